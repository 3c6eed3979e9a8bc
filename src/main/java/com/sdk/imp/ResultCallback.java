/*
 * Routes network results for one AdRequest back to its AdRequestManager, passing the listener
 * through unchanged. Whatever the response code, the body is read as text with the reported
 * encoding and goes to handleResponse. Errors go to handleError with code 301.
 */
package com.sdk.imp;

import com.sdk.api.LoadError;
import com.sdk.api.temp.TrackingUtils;

import java.io.InputStream;
import java.util.HashMap;

class ResultCallback implements TrackingUtils.ResponseListener
{
    final AdRequestManager owner;
    final AdRequest request;
    final AdRequestManager.RequestListener callback;

    ResultCallback(AdRequestManager owner, AdRequest request, AdRequestManager.RequestListener callback)
    {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(int responseCode, HashMap<String, String> headers, InputStream stream, String encoding, int extra)
    {
        this.owner.handleResponse(this.request, TrackingUtils.readStream(stream, encoding), this.callback);
    }

    @Override
    public void onError(int responseCode, LoadError error)
    {
        this.owner.handleError(this.request, error, 301, this.callback);
    }
}
