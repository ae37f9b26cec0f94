/*
 * Callback for ad state changes, adding status messages, visibility, show, hide, dismiss and retry
 * events.
 */
package com.dravavo.core;

public interface AdStateCallback extends StatusCallback {
    void onStatus(int status);

    void onStatusMessage(int status, String msg);

    void onToggle(boolean visible);

    void onShow();

    void onHide();

    void onDismiss();

    void onRetry();
}
