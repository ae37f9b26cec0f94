package com.dravavo.core;

/**
 * Mutable state flags for ad view lifecycle management.
 */
public final class AdStateFlags {

    /** Pending update flag */
    public boolean pendingUpdate = false;

    /** Last visibility status, -1 until set */
    public int lastStatus = -1;

    /** Whether ad view is attached to window */
    public boolean attached = false;

    /** Whether an ad has been loaded */
    public boolean loaded = false;

    /** Whether ad is currently hidden */
    public boolean hidden = false;

    /** Whether size has changed */
    public boolean sizeChanged = false;

    /** Whether ad is closing */
    public boolean closing = false;

    /** Whether ad is expanded */
    public boolean expanded = false;

    /** Whether reset is needed */
    public boolean resetNeeded = false;

    /** Whether ad view is ready */
    public boolean ready = false;

    /** Cached active state */
    public Boolean state;

    /**
     * Clears the pending update and reset flags.
     */
    public final void reset() {
        // Only pendingUpdate and resetNeeded are cleared; attached, loaded, hidden, lastStatus,
        // state and the other flags keep their values across a reset.
        pendingUpdate = false;
        resetNeeded = false;
    }
}
