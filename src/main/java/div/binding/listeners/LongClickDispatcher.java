/*
 * Holds a target object and an integer kind, and on each long click passes the target and view to
 * one of two static handlers.
 */
package div.binding.listeners;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

// One long-click listener for two sources; kind picks the handler for target.
public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Any kind other than 0 casts the target to BrowserActivity, so a target of the wrong type
        // for its kind throws ClassCastException on the first long click.
        switch (this.kind) {
            case 0:
                return DivActionBinder.IlLL11iiiIlLL((Function1) this.target, view);
            default:
                return BrowserActivity.i1lLLiILI((BrowserActivity) this.target, view);
        }
    }
}
