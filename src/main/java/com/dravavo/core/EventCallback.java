/*
 * Callbacks for the lifecycle of a displayed item: show, progress, size and position changes,
 * messages, state changes, clicks, pause and resume, completion and close.
 */
package com.dravavo.core;

public interface EventCallback {
    void onShow();

    void onProgress(int i);

    void onSizeChanged(int w, int h);

    void onMessage(String msg);

    void onClose();

    void onStateChanged(int stateState);

    void onPositionChanged(int x, int y);

    void onClick();

    void onPause();

    void onResume();

    void onComplete();
}
