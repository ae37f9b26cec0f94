/*
 * A callback that reports a start, then either success with a path or failure.
 */
package com.dravavo.core;

public interface StatusCallback {
    void onStart();

    void onSuccess(String path);

    void onFailure();
}
