/*
 * Pairs each load failure with a fixed text that getMessage() returns. The text is set once per
 * constant, so every failure of one kind reports the same words.
 */
package com.valriria.enums;

/**
 * Load errors; their message is what the ValririaADListener's onAdFailLoaded receives.
 */
public enum AdError {
  ERROR_ID_NULL("Ad unit or id is empty"),
  ERROR_CONNECTION("No network connection"),
  ERROR_SERVICE("Ad server answered with an error"),
  ERROR_JSON_EMPTY("Ad server answered with an empty body"),
  ERROR_UUID_EMPTY("Advertising id is not available");

  private final String message;

  AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
