/*
 * A two-step callback that signals readiness and then a finish.
 */
package com.dravavo.core;

public interface SimpleCallback {
    void onReady();
    void onFinish();
}
