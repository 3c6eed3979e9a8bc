/*
 * Draws a decoded GIF in place of the ImageView's own content. setGifStream decodes the movie and
 * resets its clock, onDraw picks the frame by elapsed time and redraws continuously, and
 * setImageBitmap drops the movie so a bitmap shows again.
 */
package com.sdk.imp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/** An ImageView that can also play an animated GIF given as a stream. */
public class GifImageView extends ImageView {
    private Movie movie;
    private long movieStart;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifStream(InputStream stream) {
        movie = Movie.decodeStream(stream);
        movieStart = 0;
        invalidate();
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm) {
        movie = null;
        super.setImageBitmap(bm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A movieStart of 0 means no frame has been drawn yet, so the first draw starts the clock.
        if (movieStart == 0) movieStart = now;
        // A movie without a duration loops on a 1000ms cycle, so the modulo never divides by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        // Example: a 300x200 view and a 150x150 movie give scale min(2, 1.33) = 1.33, and the
        // frame is centered at x 37.5, y 0 in scaled units.
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, (getWidth() / scale - movie.width()) / 2, (getHeight() / scale - movie.height()) / 2);
        canvas.restore();
        // Invalidating on every draw keeps the animation running for as long as a movie is set.
        invalidate();
    }
}
