/*
 * Serves as a caller-owned holder, one per call. setError ignores a null holder, so callers that
 * don't need the code can pass null.
 */
package com.sdk.imp.internal.loader;

/** Carries an error code out of a parse or cache read; 0 means no error. */
public class JsonFields {
    public int errorCode = 0;

    public static void setError(JsonFields fields, int errorCode) {
        if (fields != null) {
            fields.errorCode = errorCode;
        }
    }
}
