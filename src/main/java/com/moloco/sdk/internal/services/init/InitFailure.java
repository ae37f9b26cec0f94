/*
 * Failure outcome of initialization, holding an int code fixed at construction.
 */
package com.moloco.sdk.internal.services.init;

public final class InitFailure extends InitResult {
    public final int code;

    public InitFailure(int code) {
        this.code = code;
    }
}
