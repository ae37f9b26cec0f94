/*
 * Receives lifecycle events and the result or error of an identity lookup.
 */
package com.dravavo.core;

public interface IdentityCallback {
    void onStart();
    void onResult(String result);
    void onStop();
    void onError(String error);
    void onReset();
}
