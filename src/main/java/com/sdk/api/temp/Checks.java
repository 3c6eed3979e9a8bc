/*
 * Throws NullPointerException on null; otherwise returns the argument, so it can be used inline.
 */
package com.sdk.api.temp;

public class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
