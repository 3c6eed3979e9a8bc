/*
 * Default methods leave only the two load-result callbacks required; the rest are optional hooks.
 */
package com.valriria;

/**
 * Callbacks of the SDK's ads. Kotlin callers implement it directly and ValririaADListenerAdapter
 * implements it for Java subclasses; only the load callbacks must be written.
 */
public interface ValririaADListener {

  void onAdLoaded(String message);

  void onAdFailLoaded(String error);

  default void onAdImpression() {
  }

  default void onAdClicked() {
  }

  default void onAdClosed() {
  }

  default void onFinish() {
  }
}
