/*
 * Implements Request.Body over a fixed byte array, so writing the body means handing those bytes
 * and the target stream to a static writer chosen by kind.
 */
package com.smaato.sdk.core.network;

import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;

import java.io.IOException;
import java.io.OutputStream;

public final class RequestBodyWriter implements Request.Body {

    // Selects which writer handles the bytes
    public final int kind;
    public final byte[] bytes;

    public RequestBodyWriter(byte[] bytes, int kind) {
        this.kind = kind;
        this.bytes = bytes;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // kind 0 uses Request.writeBytes and any other value uses LoggingInterceptor.writeBytes;
        // an IOException from either one propagates to the caller of writeTo.
        switch (kind) {
            case 0: Request.writeBytes(bytes, outputStream); break;
            default: LoggingInterceptor.writeBytes(bytes, outputStream); break;
        }
    }
}
