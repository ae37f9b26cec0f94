/*
 * Watches a view's on-screen visibility and reports it to a listener as visible or hidden.
 * startTracking registers this object for global-layout and scroll-change events on the view's
 * ViewTreeObserver and sends an immediate report. Every later layout or scroll event then sends a
 * fresh report. stopTracking unregisters both callbacks and clears the attached flag, so
 * isViewVisible returns false from then on.
 */
package com.dravavo.core;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class AnimatedBoxRenderer implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public ViewGroup view;
    public ViewGroup listener;
    
    /**
     * Read by isViewVisible on every callback; while false the view always counts as hidden.
     */
    public volatile boolean attached;
    
    public Rect visibleRect;
    
    /**
     * When true the visible-area test is skipped, so the view counts as visible whenever it is
     * attached and shown.
     */
    public boolean forceVisible;

    public AnimatedBoxRenderer(ViewGroup view, ViewVisibilityListener listener) {
        this.attached = false;
        this.visibleRect = new Rect();
        this.forceVisible = false;
        this.view = view;
        this.listener = (ViewGroup) listener;
    }

    public final void startTracking() {
        this.attached = true;
        if (this.view != null) {
            ViewTreeObserver vto = this.view.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(this);
                vto.addOnScrollChangedListener(this);
            }
        }
        // Sends the first report at once instead of waiting for the next layout or scroll event.
        notifyVisibility();
    }

    public final void stopTracking() {
        this.attached = false;
        if (this.view != null) {
            ViewTreeObserver vto = this.view.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.removeOnGlobalLayoutListener(this);
                vto.removeOnScrollChangedListener(this);
            }
        }
    }


    public final boolean isViewVisible() {
        if (this.view == null) {
            return false;
        }
        if (!this.forceVisible) {
            // getLocalVisibleRect fills visibleRect with the unclipped part of the view and
            // returns false when none of it is on screen.
            boolean localVisible = this.attached && this.view.isShown() && this.view.getLocalVisibleRect(this.visibleRect);
            int totalViewArea = this.view.getWidth() * this.view.getHeight();
            // A zero-area view skips the percentage test, which also avoids dividing by zero.
            if (!localVisible || totalViewArea <= 0) {
                return localVisible;
            }
            // Integer percentage, so at least 1% must be visible: a 100x100 view showing 10x10
            // gives 100*100/10000 = 1, which counts as visible, while 5x5 gives 0, which counts as
            // hidden.
            boolean localVisible2 = this.visibleRect.width() * this.visibleRect.height() * 100 / totalViewArea > 0;
            return localVisible2;
        } else if (!this.attached || !this.view.isShown()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reports on every call, not only when the state changes, so the listener can get the same
     * callback many times during a scroll.
     */
    public final void notifyVisibility() {
        ViewGroup lv = this.listener;
        boolean visible = isViewVisible();
        if (visible) {
            if (lv != null) {
                ((ViewVisibilityListener) lv).onViewVisible();
            }
        } else if (lv != null) {
            ((ViewVisibilityListener) lv).onViewHidden();
        }
    }

    @Override
    public final void onGlobalLayout() {
        notifyVisibility();
    }

    @Override
    public final void onScrollChanged() {
        notifyVisibility();
    }

    public AnimatedBoxRenderer() {}
}
