/*
 * Carries the SDK's build mode as one constant, whose string callers read through getValue.
 */
package com.valriria.enums;

/**
 * Build environment of the SDK; stack traces of request errors are printed only in "dev".
 */
public enum Environment {
  MODE("release");

  private final String value;

  Environment(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
