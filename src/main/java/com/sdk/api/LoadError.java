/*
 * Maps each material-loading failure to a fixed numeric code, and getCode returns the number
 * declared with the constant.
 */
package com.sdk.api;

/** Why loading an ad's material failed, with the error code reported to listeners. */
public enum LoadError {
    NETWORK_ERROR(115),
    NOT_WIFI_ERROR(120),
    FILE_ERROR(121);

    private final int code;

    LoadError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
