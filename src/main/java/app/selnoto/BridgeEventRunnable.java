/*
 * Defers one of two BridgeEventHandler callbacks to whichever thread runs it. kind 0 calls
 * onAdSkipped, and any other kind calls onAdStopped.
 */
package app.selnoto;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

public final class BridgeEventRunnable implements Runnable {

    public final int kind;
    public final BridgeEventHandler handler;

    public BridgeEventRunnable(BridgeEventHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                handler.onAdSkipped();
                return;
            default:
                handler.onAdStopped();
        }
    }
}
