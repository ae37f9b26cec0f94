/*
 * Wraps one of three cleanup calls in a Disposable, chosen by kind. close passes the stored target
 * and argument to the matching static method.
 */
package app.dranenor;

import android.view.View;

import com.yandex.div.core.Disposable;
import com.yandex.div.core.view2.SightActionIsEnabledObserver;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.core.view2.errors.ErrorModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisposeAction implements Disposable {
    public final int kind;
    // 0 -> SightActionIsEnabledObserver
    // 1 -> ErrorCollector
    // 2 -> ErrorModel
    public final Object target;
    /**
     * Must match kind: a View for 0, a Function2 for 1 and a Function1 otherwise. A mismatch
     * throws ClassCastException when close runs.
     */
    public final Object argument;

    public DisposeAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                SightActionIsEnabledObserver.i1lLLiILI((SightActionIsEnabledObserver) target, (View) argument);
                return;
            case 1:
                ErrorCollector.i1lLLiILI((ErrorCollector) target, (Function2) argument);
                return;
            // Every kind other than 0 and 1, including negative values, ends up here.
            default:
                ErrorModel.i1lLLiILI((ErrorModel) target, (Function1) argument);
        }
    }
}
