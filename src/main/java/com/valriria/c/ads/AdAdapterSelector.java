/*
 * Maps an AdNetwork value to a concrete AdAdapter once, at construction, and hands that adapter
 * out. createAdapter runs at the end of the constructor because it reads network, context and
 * placements, which must already be set. The adapter then stays fixed for the selector's lifetime.
 */
package com.valriria.c.ads;

import android.content.Context;

import com.valriria.enums.AdNetwork;

import java.util.ArrayList;

public class AdAdapterSelector {

  /* ------------------------------------------------------------
   * Attributes
   * ------------------------------------------------------------ */
  private AdAdapter adapter = null;
  private AdNetwork network;
  private Context context;
  private ArrayList placements;

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  public AdAdapterSelector(AdNetwork network, Context context, ArrayList placements) {
    this.network = network;
    this.context = context;
    this.placements = placements;
    createAdapter();
  }

  /* ------------------------------------------------------------
   * Private Function
   * ------------------------------------------------------------ */
  private void createAdapter() {

    if (this.network == AdNetwork.AdMob) { // Admob
      this.adapter = new AdMobAdapter(this.context, this.placements);
    } else if (this.network == AdNetwork.Ironsrc) {
      this.adapter = new IronSourceAdapter(this.context, this.placements);
    } else {
      // Any other network value leaves the adapter null, so getAdapter returns null for it.
      this.adapter = null;
    }
  }

  /* ------------------------------------------------------------
   * Public Function
   * ------------------------------------------------------------ */
  public AdAdapter getAdapter() {
    return this.adapter;
  }

  public void setListener(AdListener listener) {
    // Forwards straight to the adapter, so it needs a network for which createAdapter built one.
    this.adapter.setListener(listener);
  }

}
