/*
 * Holds the target URL and body of one request; both fields are fixed at construction.
 */
package com.sdk.imp;

/** One request AdRequestManager sends: where to and with what body. */
public class AdRequest {
    final String url;
    final String body;

    public AdRequest(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
