/*
 * Re-invokes one of four dialog composables when Compose recomposes the scope. Each receives the
 * same two states and two callbacks in the same order. Mode selects the target: 0 is the reward
 * popup, 1 the share-and-save dialog, 2 the share dialog, and any other value the reward dialog.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dailytask2.RewardDialogKt;
import app.dialog.GiftSheetHost;
import app.gift.ui.GiftDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda; the mode selects which dialog composable is invoked again.
 */
public final class ScreenDispatchLambda implements Function2 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;
    public final androidx.compose.runtime.MutableState secondState;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDismiss;

    /**
     * The changed argument is not stored; the id argument becomes mode and fixes the target
     * composable for this instance's lifetime.
     */
    public ScreenDispatchLambda(androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState secondState,
        kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDismiss, int changed, int id) {
        this.mode = id;
        this.state = state;
        this.secondState = secondState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch ignores the incoming changed value and passes updateChangedFlags(55), so
        // the dialogs get the same flag word whatever the caller supplied.
        switch (mode) {
            case 0: {
                final int $$flags = RecomposeScopeImplKt.updateChangedFlags(55);
                RewardComposables.RewardPopup(state, secondState, onSelect, onDismiss, (Composer) composer, $$flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final int $$flags = RecomposeScopeImplKt.updateChangedFlags(55);
                GiftSheetHost.ShowShareSaveDialog(state, secondState, onSelect, onDismiss, (Composer) composer, $$flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final int $$flags = RecomposeScopeImplKt.updateChangedFlags(55);
                GiftDialogs.ShowShareDialog(state, secondState, onSelect, onDismiss, (Composer) composer, $$flags);
                return Unit.INSTANCE;
            }
            default: {
                final int $$flags = RecomposeScopeImplKt.updateChangedFlags(55);
                RewardDialogKt.RewardDialog(state, secondState, onSelect, onDismiss, (Composer) composer, $$flags);
                return Unit.INSTANCE;
            }
        }
    }
}
