/*
 * Defers a detail-based callback until invoke, choosing by mode whether the callback receives
 * DialogData wrapping the detail or the detail itself, so the callback's parameter type must match
 * the mode it was built with.
 */
package app.lazylist;

import app.dialog.data.DialogData;
import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Callback wrapper over a detail: modes 0 and 1 pass dialog data built from the detail
// (with false and true respectively), any other mode passes the detail itself.
public final class DetailAction implements Function0 {
    public final int mode;
    public final JigsawDetail detail;
    /**
     * Its parameter type is erased, so a callback that does not match the mode is only caught when
     * it actually uses its argument.
     */
    public final Function1<?, Unit> callback;

    public DetailAction(JigsawDetail detail, Function1<?, Unit> callback, int mode) {
        this.mode = mode;
        this.detail = detail;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode other than 0 or 1, for example 5, takes the default branch and receives the raw
        // detail.
        switch (mode) {
            case 0:
                Function1<? super DialogData, Unit> onConfirm = (Function1<? super DialogData, Unit>) this.callback;
                DialogData data = new DialogData(this.detail, false);
                onConfirm.invoke(data);
                return Unit.INSTANCE;
            case 1:
                Function1<? super DialogData, Unit> onGivingUp = (Function1<? super DialogData, Unit>) this.callback;
                DialogData data2 = new DialogData(this.detail, true);
                onGivingUp.invoke(data2);
                return Unit.INSTANCE;
            default:
                Function1<? super JigsawDetail, Unit> onEnter = (Function1<? super JigsawDetail, Unit>) this.callback;
                onEnter.invoke(this.detail);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode at 2, so invoke always hands over the detail unchanged to onEnter.
     */
    public DetailAction(Function1<? super JigsawDetail, Unit> onEnter, JigsawDetail detail) {
        this.mode = 2;
        this.callback = onEnter;
        this.detail = detail;
    }
}
