/*
 * Base for adapter callbacks; it carries only load success and failure, with no details.
 */
package com.valriria.c.ads;

/**
 * All events default to no-ops, so subclasses override only the ones they need.
 */
public abstract class AdListener {

  /* ------------------------------------------------------------
   * Event
   * ------------------------------------------------------------ */
  public void onAdLoaded() {}
  public void onAdFailedToLoad() {}

}
