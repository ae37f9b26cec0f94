/*
 * Registers an Android back handler from inside a composable body. When Compose has work to do, it
 * remembers a single NotificationActionLambda built from the two captured states and passes it to
 * BackHandler, which is always enabled. When the changed bits allow skipping, it keeps the
 * previous output instead. The kind tag only picks the last constructor argument of that
 * NotificationActionLambda: 2 for kind 0 and 3 for any other value.
 */
package app.compose.lambdas;

import ALBEVIA.NotificationActionLambda;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerContent implements Function2 {
    /**
     * Only 0 takes the first branch; every other value, including negatives, takes the default
     * branch.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public BackHandlerContent(MutableState receiver, MutableState second, int tag) {
        this.kind = tag;
        this.firstState = receiver;
        this.secondState = second;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                // When the two low bits of changed equal 2 and the composer permits skipping, the
                // body is not re-run and skipToGroupEnd keeps the group emitted last time.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean canGoBack = true;
                    // changed(true) is true on first composition or when the slot held something
                    // else, so the callback is rebuilt only then and reused after.
                    boolean invalidateCapture = composer.changed(canGoBack);
                    // remembered back callback, created once per composition
                    Object onBackToggle = composer.rememberedValue();
                    // Empty marks a slot with nothing stored yet; either condition builds a new
                    // callback and saves it so later passes reuse one instance.
                    if (invalidateCapture || onBackToggle == Composer.Companion.getEmpty()) {
                        onBackToggle = new NotificationActionLambda(this.firstState, this.secondState, 2);
                        composer.updateRememberedValue(onBackToggle);
                    }
                    // The remembered object is cast to Function0, so NotificationActionLambda must
                    // implement it or this line throws ClassCastException.
                    BackHandlerKt.BackHandler(canGoBack, (Function0) onBackToggle, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean canGoBack = true;
                    boolean invalidateCapture = composer.changed(canGoBack);
                    Object onBackToggle = composer.rememberedValue();
                    if (invalidateCapture || onBackToggle == Composer.Companion.getEmpty()) {
                        // Only this tag differs from case 0: 3 here, 2 there.
                        onBackToggle = new NotificationActionLambda(this.firstState, this.secondState, 3);
                        composer.updateRememberedValue(onBackToggle);
                    }
                    BackHandlerKt.BackHandler(canGoBack, (Function0) onBackToggle, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
