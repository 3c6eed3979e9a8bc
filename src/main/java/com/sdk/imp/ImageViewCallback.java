/*
 * Image-load callback that decodes the downloaded file into the given ImageView. Load failures are
 * ignored, and a file that fails to decode passes null to setImageBitmap.
 */
package com.sdk.imp;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.sdk.api.LoadError;
import com.sdk.api.temp.ImageLoader;

final class ImageViewCallback implements ImageLoader.ImageLoadCallback
{
    final ImageView imageView;

    ImageViewCallback(ImageView paramImageView)
    {
        this.imageView = paramImageView;
    }

    @Override
    public void onLoadFailed(String url, LoadError error)
    {
    }

    @Override
    public void onLoaded(String url, String path, boolean isFromCache)
    {
        this.imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
