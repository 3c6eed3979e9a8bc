/*
 * Plain result holder filled by the redirect follower and handed to the listeners.
 */
package com.sdk.imp.webview;

/** Where a click URL's redirects ended: the last URL, its HTTP code and an error code (0 = none). */
public class UrlFetchResult {
    public String url;
    public int code;
    public int errorCode;
}
