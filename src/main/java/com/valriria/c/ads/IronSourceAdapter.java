/*
 * Supplies the AdAdapter the selector builds for the Ironsrc network; its load, show and destroy
 * overrides have empty bodies, so calling them has no effect.
 */
package com.valriria.c.ads;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public class IronSourceAdapter extends AdAdapter {

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  IronSourceAdapter(Context context, ArrayList placements) {
    // Only stores context and placements in the base class.
    super(context, placements);
  }

  /* ------------------------------------------------------------
   * Override Function
   * ------------------------------------------------------------ */
  @Override
  public void load() {

  }

  @Override
  public void show(ViewGroup vg) {

  }

  @Override
  public void destroy() {

  }

}
