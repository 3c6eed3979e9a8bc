/*
 * Image-load callback that stores the decoded icon in the activity's iconBitmapRef. A load failure
 * or an undecodable file sets the field to null.
 */
package com.sdk.imp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sdk.api.LoadError;
import com.sdk.api.temp.ImageLoader;

import java.lang.ref.WeakReference;

class ThumbnailCallback implements ImageLoader.ImageLoadCallback
{
    final VideoAdDetailActivity activity;

    ThumbnailCallback(VideoAdDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(String url, LoadError error)
    {
        activity.iconBitmapRef = null;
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
                activity.iconBitmapRef = new WeakReference<Bitmap>(bitmap);
            else
                activity.iconBitmapRef = null;
        }
        catch (Throwable localThrowable)
        {
        }
    }
}
