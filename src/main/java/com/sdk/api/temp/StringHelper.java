/*
 * Wraps the string in a new StringBuilder; a null string throws.
 */
package com.sdk.api.temp;

public class StringHelper {
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
