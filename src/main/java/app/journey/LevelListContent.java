/*
 * Composable body that shows the gift animation dialog for a list of items and passes it two
 * remembered callbacks. The select callback is rebuilt whenever the items list instance or the
 * onSelect function changes, so it never dispatches against a stale list or handler. The state
 * callback is created once and kept for the life of the composition. Both callbacks share the
 * selected state, and the state callback also holds the expanded state.
 */
package app.journey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import ALBEVIA.DispatchLambda;
import ALBEVIA.NotificationActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelListContent implements Function2 {
    public final List items;
    public final long delay;
    public final Function1 onSelect;
    public final MutableState selected;
    public final MutableState expanded;

    public LevelListContent(List items, long delay, Function1 onSelect, MutableState selected, MutableState expanded) {
        this.items = items;
        this.delay = delay;
        this.onSelect = onSelect;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        // The low two bits hold the caller's change state; when they equal 2, shouldExecute may
        // skip the body, and skipToGroupEnd then keeps the previous output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean itemsChanged = composer.changedInstance(this.items);
            List list = this.items;
            Function1 onSelect = this.onSelect;
            boolean changed = itemsChanged | composer.changed(onSelect);
            Object selectCallback = composer.rememberedValue();
            MutableState selected = this.selected;
            Object empty = Composer.Companion.getEmpty();
            if (changed || selectCallback == empty) {
                DispatchLambda dispatchLambda = new DispatchLambda(selected, list, onSelect, false, 12);
                composer.updateRememberedValue(dispatchLambda);
                selectCallback = dispatchLambda;
            }
            Function0 selectAction = (Function0) selectCallback;
            Object stateCallback = composer.rememberedValue();
            // Only the empty sentinel triggers creation, so later values of selected or expanded
            // never replace this callback.
            if (stateCallback == empty) {
                stateCallback = new NotificationActionLambda(selected, this.expanded, 8);
                composer.updateRememberedValue(stateCallback);
            }
            GiftClaimComponents.GiftAnimationDialog(list, this.delay, selectAction, (Function0) stateCallback, composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
