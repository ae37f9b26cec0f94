/*
 * Holds one string and, when accept() is called, applies it to either a BrowserPresenter or a
 * TextView through static SmaatoSdkBrowserActivity methods, so that this pairing can be passed
 * wherever a Consumer is expected.
 */
package com.smaato.sdk.core.browser;

import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;

public final class BrowserConsumer implements Consumer {

    // Selects which browser action accept() performs
    public final int kind;
    public final String value;

    public BrowserConsumer(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object it) {
        // The argument is cast to the type its branch needs, so kind 0 given a
        // non-BrowserPresenter, or any other kind given a non-TextView, throws ClassCastException.
        switch (kind) {
            case 0: SmaatoSdkBrowserActivity.applyToPresenter(value, (BrowserPresenter) it); break;
            default: SmaatoSdkBrowserActivity.applyToTextView(value, (TextView) it); break;
        }
    }
}
