package com.dravavo.core;

/**
 * Listener interface for view visibility changes.
 */
public interface ViewVisibilityListener {
    /**
     * Called when the view becomes visible.
     */
    void onViewVisible();

    /**
     * Called when the view is hidden.
     */
    void onViewHidden();
}
