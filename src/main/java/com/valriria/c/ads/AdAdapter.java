/*
 * Defines the base that each ad network adapter extends. It keeps the context and placement list
 * given at construction, plus a listener set later, and leaves loading, showing into a ViewGroup
 * and teardown to subclasses.
 */
package com.valriria.c.ads;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AdAdapter {

  /* ------------------------------------------------------------
   * Attributes
   * ------------------------------------------------------------ */
  Context context;
  AdListener listener;
  ArrayList placements;

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  AdAdapter(Context context, ArrayList placements) {
    // Package-private, so only classes in this package can subclass it; the placements reference
    // is stored as given.
    this.context = context;
    this.placements = placements;
  }

  /* ------------------------------------------------------------
   * Public Function
   * ------------------------------------------------------------ */
  public void setListener(AdListener listener) {
    this.listener = listener;
  }

  public abstract void load();
  public abstract void show(ViewGroup vg);
  public abstract void destroy();

}
