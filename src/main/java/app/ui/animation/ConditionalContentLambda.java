/*
 * Re-invokes a dialog composable with the captured states and toggle callback when Compose
 * recomposes the scope. Mode 0 goes to the reward dialog host; any other mode goes to the delete
 * confirmation dialog.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.DeleteDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda shared by the reward dialog host and the delete confirmation dialog.
 */
public final class ConditionalContentLambda implements Function2 {
    public final int mode;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;
    public final kotlin.jvm.functions.Function1 onToggle;

    /**
     * The changed argument is accepted but not kept; invoke derives its flag word from constants
     * instead.
     */
    public ConditionalContentLambda(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, kotlin.jvm.functions.Function1 onToggle, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is not read; each branch rebuilds its flag word with
        // updateChangedFlags from its own constant, 55 or 439.
        switch (mode) {
            case 0: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(55);
                RewardDialogs.RewardDialogHost(first, second, onToggle, (Composer) composer, $$changed);
                break;
            }
            default: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(439);
                DeleteDialogs.DeleteConfirmDialog(first, second, onToggle, (Composer) composer, $$changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
