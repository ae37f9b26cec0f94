/*
 * Zero-argument callback that reads a boolean state and runs the wrapped action only when that
 * value is true. The mode picks a switch branch. Modes other than 0, 1 and 2 also read
 * WebViewScreenKt.defaultDp before the check.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import app.flow.BooleanState;
import app.flow.JourneyMutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final BooleanState stateRef;

    public ConditionalInvokeAction(BooleanState state, Function0 action, int mode) {
        this.mode = mode;
        this.stateRef = state;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if(this.mode != 0) {
            // The state value must be a Boolean. A different type throws ClassCastException, and
            // null throws NullPointerException when unboxed.
            Object value = ((JourneyMutableState)this.stateRef).getValue();
            Function0 action = this.action;
            switch(this.mode) {
                case 1: {
                    if(((Boolean)value).booleanValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    if(((Boolean)value).booleanValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Reading the field makes sure WebViewScreenKt is initialized.
                    float dp = WebViewScreenKt.defaultDp;
                    if(((Boolean)value).booleanValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // The default branch covers every mode that is not 0 to 3, negative values
                // included, and behaves like mode 3.
                default: {
                    float dp = WebViewScreenKt.defaultDp;
                    if(((Boolean)value).booleanValue()) {
                        action.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Mode 0 skips the switch and reads the state directly, with the same true-only rule.
        if(((Boolean)((JourneyMutableState)this.stateRef).getValue()).booleanValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
