/*
 * Turns playback times into pixel spans of one horizontal track, and touch positions back into
 * times, so drawing and scrubbing use the same mapping. Every setter and onLayout ends in
 * update(), which recomputes the buffered and played right edges from progressBar and invalidates;
 * onDraw only paints those rectangles. While a scrub runs, the scrub position drives the played
 * span in place of the player's position, and listeners hear start, move and stop in that order. A
 * duration of zero or less disables touch and leaves only the unplayed track drawn.
 */
package tv.cybenex.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The players' seek bar (ExoPlayer's TimeBar): draws the unplayed, buffered and played parts and
 * the ad markers, and scrubs on touch, telling its listeners. ApolloTimeline draws from its bars
 * and paints; touchCount tells the player whether a finger is on the bar.
 */
public class ApolloTimeBar extends View implements TimeBar {
    /**
     * progressBar is the whole track in view coordinates, set in onLayout; bufferedBar and
     * scrubberBar copy it and differ only in their right edge.
     */
    protected final Rect progressBar = new Rect();
    protected final Rect bufferedBar = new Rect();
    protected final Rect scrubberBar = new Rect();
    protected final Paint playedPaint = paint(0xFFFFFFFF);
    protected final Paint bufferedPaint = paint(0xCCFFFFFF);
    protected final Paint unplayedPaint = paint(0x33FFFFFF);
    protected final Paint adMarkerPaint = paint(0xB2FFFF00);
    protected final Paint playedAdMarkerPaint = paint(0x33FFFF00);
    /**
     * C.TIME_UNSET is negative, so until a real duration arrives every duration > 0 check fails
     * and the bar stays inert.
     */
    protected long duration = C.TIME_UNSET;

    /**
     * A copy-on-write set iterates over a snapshot, so a listener may remove itself inside a
     * callback, and adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final int touchTargetHeight;
    private final int adMarkerWidth;
    private final int scrubberRadius;
    private int barHeight;
    private long position;
    private long bufferedPosition;
    private long[] adGroupTimesMs = new long[0];
    private boolean[] playedAdGroups = new boolean[0];
    private int adGroupCount;
    /**
     * Holds the pointer count at ACTION_DOWN and zero after up or cancel; extra fingers don't
     * change it, because pointer-down events fall to the default branch.
     */
    private int touchCount;
    private boolean scrubbing;
    /**
     * The time under the finger during a scrub; it is reported to listeners and drawn in place of
     * position.
     */
    private long scrubPosition;

    public ApolloTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        touchTargetHeight = dpToPx(metrics, 26);
        adMarkerWidth = dpToPx(metrics, 4);
        scrubberRadius = dpToPx(metrics, 6);
        barHeight = dpToPx(metrics, 4);
    }

    private static Paint paint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 26 dp gives 71.5 + 0.5 = 72 px and 6 dp gives
     * 16.5 + 0.5 = 17 px.
     */
    public static int dpToPx(DisplayMetrics displayMetrics, int dps) {
        return (int) (dps * displayMetrics.density + 0.5f);
    }

    /**
     * The new height reaches progressBar only at the next onLayout, since update() here reuses the
     * current track rectangle.
     */
    public void setBarHeight(int height) {
        barHeight = height;
        update();
    }

    public int getTouchCount() {
        return touchCount;
    }

    public int getAdMarkerWidth() {
        return adMarkerWidth;
    }

    public int getAdGroupCount() {
        return adGroupCount;
    }

    public long[] getAdGroupTimesMs() {
        return adGroupTimesMs;
    }

    public boolean[] getPlayedAdGroups() {
        return playedAdGroups;
    }

    public long getDuration() {
        return duration;
    }

    @Override public void addListener(OnScrubListener listener) { listeners.add(listener); }

    @Override public void removeListener(OnScrubListener listener) { listeners.remove(listener); }

    @Override public void setKeyTimeIncrement(long time) { }

    @Override public void setKeyCountIncrement(int count) { }

    @Override
    public void setPosition(long position) {
        this.position = position;
        update();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        update();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        // A scrub has nothing to map against without a duration, so it ends as canceled before the
        // redraw.
        if (scrubbing && duration <= 0) stopScrubbing(true);
        update();
    }

    @Override
    public long getPreferredUpdateDelay() {
        int width = progressBar.width();
        // Milliseconds per pixel, so the player refreshes about once per pixel of movement: 60000
        // ms over 1000 px gives 60 ms. With no width or no duration it returns Long.MAX_VALUE.
        return width == 0 || duration <= 0 ? Long.MAX_VALUE : duration / width;
    }

    @Override
    public void setAdGroupTimesMs(@Nullable long[] adGroupTimesMs, @Nullable boolean[] playedAdGroups, int adGroupCount) {
        this.adGroupCount = adGroupCount;
        // With no ad groups both arrays become empty, so the getters return empty arrays rather
        // than what was passed in.
        this.adGroupTimesMs = adGroupCount > 0 ? adGroupTimesMs : new long[0];
        this.playedAdGroups = adGroupCount > 0 ? playedAdGroups : new boolean[0];
        update();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        // Centers the track vertically: a 72 px view with an 11 px bar (4 dp at density 2.75)
        // gives top = (72 - 11) / 2 = 30.
        int barTop = (height - barHeight) / 2;
        progressBar.set(getPaddingLeft(), barTop, right - left - getPaddingRight(), barTop + barHeight);
        update();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY takes the given height and UNSPECIFIED takes the touch target; AT_MOST caps the
        // touch target, so a 40 px limit with a 72 px target gives 40. The width always comes from
        // the spec.
        int height = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : mode == MeasureSpec.AT_MOST ? Math.min(touchTargetHeight, MeasureSpec.getSize(heightMeasureSpec))
                : touchTargetHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or without a duration lets the event reach other views.
        if (!isEnabled() || duration <= 0) return false;
        long touched = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCount = event.getPointerCount();
                scrubbing = true;
                scrubPosition = touched;
                for (OnScrubListener l : listeners) l.onScrubStart(this, scrubPosition);
                update();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding down on this view is not consumed.
                if (!scrubbing) return false;
                scrubPosition = touched;
                for (OnScrubListener l : listeners) l.onScrubMove(this, scrubPosition);
                update();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset before the scrubbing check, so touchCount reaches zero even for an up that
                // ends no scrub.
                touchCount = 0;
                if (!scrubbing) return false;
                // Up commits the scrub; cancel reports canceled = true so that listeners can
                // discard it.
                stopScrubbing(event.getActionMasked() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return false;
        }
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        for (OnScrubListener l : listeners) l.onScrubStop(this, scrubPosition, canceled);
        update();
    }

    private long positionAt(float x) {
        int width = progressBar.width();
        // x - left is clamped to [0, width]. With width 1000 and duration 60000, a touch 250 px
        // right of left gives 250 * 60000 / 1000 = 15000 ms. A touch left of the track gives 0 and
        // one right of it gives the full duration.
        if (width <= 0 || duration <= 0) return 0;
        float offset = Util.constrainValue(x - progressBar.left, 0f, width);
        return (long) (offset * duration / width);
    }

    private int xAt(long timeMs) {
        int width = progressBar.width();
        if (duration <= 0) return progressBar.left;
        // timeMs is clamped to [0, duration] so the edge stays on the track, and width * time is
        // computed as a long before the int cast: 1000 * 15000 / 60000 = 250 px from left.
        return progressBar.left + (int) (width * Util.constrainValue(timeMs, 0, duration) / duration);
    }

    private void update() {
        // Both rows are reset from progressBar every time, so a layout change carries into them.
        bufferedBar.set(progressBar);
        scrubberBar.set(progressBar);
        bufferedBar.right = xAt(bufferedPosition);
        scrubberBar.right = xAt(scrubbing ? scrubPosition : position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = progressBar.top, bottom = progressBar.bottom;
        canvas.drawRect(progressBar.left, top, progressBar.right, bottom, unplayedPaint);
        if (duration > 0) {
            // Buffered paint only covers what lies ahead of the played edge; when the buffered
            // edge is behind it, max makes this rectangle empty.
            canvas.drawRect(scrubberBar.right, top, Math.max(bufferedBar.right, scrubberBar.right), bottom, bufferedPaint);
            // Drawn after the buffered span, the played paint runs from the track start to the
            // current edge.
            canvas.drawRect(progressBar.left, top, scrubberBar.right, bottom, playedPaint);
            for (int i = 0; i < adGroupCount; i++) {
                // Each marker is centered on its time and then clamped inside the track. With an
                // 11 px marker, a time of 0 gives left - 5, which is raised to progressBar.left; a
                // time at the full duration gives right - 5, which is pulled back to right - 11.
                int left = Math.min(progressBar.right - adMarkerWidth, Math.max(progressBar.left, xAt(adGroupTimesMs[i]) - adMarkerWidth / 2));
                canvas.drawRect(left, top, left + adMarkerWidth, bottom, playedAdGroups[i] ? playedAdMarkerPaint : adMarkerPaint);
            }
            // The thumb grows by half while a scrub runs.
            canvas.drawCircle(scrubberBar.right, progressBar.centerY(), scrubbing ? scrubberRadius * 1.5f : scrubberRadius, playedPaint);
        }
    }
}
