package com.valriria;

/**
 * Listener base class with an extra no-op callback that subclasses may override.
 */
public abstract class ValririaADListenerAdapter implements ValririaADListener {

  /**
   * Does nothing by default, so subclasses override it only when they need it.
   */
  public void onAdEvent() {
  }
}
