/*
 * Plays an animated GIF by seeking the movie to the uptime elapsed since construction, wrapped by
 * its duration, so playback loops. Each draw seeks, paints at the origin and starts the redraw
 * loop. Then run invalidates and reschedules itself every frameDelayMs until stop unschedules it.
 * A movie without a positive duration always shows frame time 0 and never loops.
 */
package com.dravavo.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 播放gif图片
 */
public final class MovieDrawable extends Drawable implements Runnable, Animatable {

    public final int frameDelayMs = 100;
    public final Movie movie;//GIF
    public final long startTime;
    public volatile boolean started;

    /**
     * 播放一遍需要的总时间（毫秒）
     */
    public final int duration;

    public MovieDrawable(Movie movie) {
        this.movie = movie;
        startTime = SystemClock.uptimeMillis();
        duration = movie.duration();
    }

    @Override
    public final void draw(Canvas canvas) {
        Movie movie = this.movie;
        int time = this.duration;
        try {
            if (time <= 0) {
                time = 0;
            } else {
                // E.g. 2350 ms elapsed on a 1000 ms movie seeks to 350.
                time = (int) (SystemClock.uptimeMillis() - startTime) % time;
            }
            movie.setTime(time);
            movie.draw(canvas, 0f, 0f);
            // Lets the first draw begin the loop; later draws find isRunning true and schedule
            // nothing extra.
            start();
        } catch (Throwable th) {
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.movie.height();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.movie.width();
    }

    @Override
    public final int getOpacity() {
        return this.movie.isOpaque() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        return this.started && this.duration > 0;
    }

    @Override
    public final void run() {
        if (this.duration > 0) {
            invalidateSelf();
            // Each tick only requests a redraw, and that draw picks the frame from the clock, so a
            // late tick skips frames rather than slowing playback.
            scheduleSelf(this, SystemClock.uptimeMillis() + ((long) this.frameDelayMs));
        }
    }

    @Override
    public final void setAlpha(int val) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void start() {
        // Guarding on isRunning keeps repeated start calls from posting more than one pending
        // runnable.
        if (!isRunning()) {
            this.started = true;
            run();
        }
    }

    @Override
    public final void stop() {
        if (isRunning()) {
            this.started = false;
            unscheduleSelf(this);
        }
    }

}
