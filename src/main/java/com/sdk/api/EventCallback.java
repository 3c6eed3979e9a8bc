/*
 * Receives analytics reports in two shapes, with or without an event string.
 */
package com.sdk.api;

public interface EventCallback {
    void onReport(String s, int i, long l, String event, int i1);

    void onReportAlt(String s, int i, long l, int i1);
}
