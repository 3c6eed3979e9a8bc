/*
 * Delivers each request's outcome to its RequestListener: success comes with the response body,
 * and failure comes with a LoadError plus an int code. A null listener makes either outcome a
 * no-op.
 */
package com.sdk.imp;

import com.sdk.api.LoadError;

/** Sends AdRequests and hands each answer (or failure) to the request's listener. */
public class AdRequestManager {

    public interface RequestListener {
        void onResponse(AdRequest request, String body);

        void onError(AdRequest request, LoadError error, int code);
    }

    void handleResponse(AdRequest request, String body, RequestListener listener) {
        if (listener != null) {
            listener.onResponse(request, body);
        }
    }

    void handleError(AdRequest request, LoadError error, int code, RequestListener listener) {
        if (listener != null) {
            listener.onError(request, error, code);
        }
    }
}
