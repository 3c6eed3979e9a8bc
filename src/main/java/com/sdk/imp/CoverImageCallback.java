/*
 * Image-load callback that stores the decoded cover image in the activity's coverBitmapRef. A load
 * failure or an undecodable file sets the field to null.
 */
package com.sdk.imp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sdk.api.LoadError;
import com.sdk.api.temp.ImageLoader;

import java.lang.ref.WeakReference;

class CoverImageCallback implements ImageLoader.ImageLoadCallback
{
    final VideoAdDetailActivity activity;

    CoverImageCallback(VideoAdDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(String url, LoadError error)
    {
        activity.coverBitmapRef = null;
    }

    @Override
    public void onLoaded(String url, String path, boolean isFromCache)
    {
        try
        {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // A WeakReference lets the bitmap be collected once nothing else holds it. A throwable
            // while decoding is swallowed and leaves the previous value.
            if (bitmap != null)
                activity.coverBitmapRef = new WeakReference<Bitmap>(bitmap);
            else
                activity.coverBitmapRef = null;
        }
        catch (Throwable localThrowable)
        {
        }
    }
}
