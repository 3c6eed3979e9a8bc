/*
 * Two dismissal reasons, each carrying an integer code equal to its declaration position: NORMAL
 * is 0 and ABANDON is 1.
 */
package com.sdk.api;

public enum DismissReason {
    NORMAL(0),
    ABANDON(1);

    //Dismiss code
    public int code;

    DismissReason(int code) {
        this.code = code;
    }
}
