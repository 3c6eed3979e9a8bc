/*
 * Gives the SDK one static entry point for info, error and exception logging, each message keyed
 * by a tag.
 */
package com.valriria.util;

/**
 * Every method has an empty body, so messages and exceptions passed here are dropped.
 */
public class Logger {

  public static void logInfo(String tag, String message) {
  }

  public static void logError(String tag, String message) {
  }

  public static void logException(Exception e) {
  }

}
