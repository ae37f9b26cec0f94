/*
 * A restart lambda for JourneyLevelKt.GameContent. It holds every argument GameContent needs and,
 * on each call with a Composer and flags, calls GameContent again with them and with fixed flags.
 * Unlike the other lambdas here, it has no variant and never skips.
 */
package app.game.events;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.hints.HintViewModel;
import app.ui.compose.HintTipController;
import game.hint.HintController;
import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final LevelActions kind;
    public final DragLayerManager levelRepo;
    public final State timer;
    public final HintController gameState;
    public final HintTipController listener;
    public final SnapshotStateList itemsA;
    public final SnapshotStateList itemsB;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    public final MutableState flagD;
    public final HintViewModel viewModel;

    public ScreenComposable(LevelActions kind, HintViewModel viewModel, DragLayerManager levelRepo, HintController gameState, State timer, HintTipController listener, SnapshotStateList itemsA, SnapshotStateList itemsB, MutableState flagA, MutableState flagB, MutableState flagC, MutableState flagD, int switchingId) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.levelRepo = levelRepo;
        this.gameState = gameState;
        this.timer = timer;
        this.listener = listener;
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // getClass throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are ignored. The flags passed always come from
        // updateChangedFlags(920150017), which is odd, so bit 0 is set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(920150017);
        // The arguments follow GameContent's order, which differs from the order the fields are
        // declared in: viewModel is passed second though it is declared last.
        JourneyLevelKt.GameContent(this.kind, this.viewModel, this.levelRepo, this.gameState, this.timer, this.listener, this.itemsA, this.itemsB, this.flagA, this.flagB, this.flagC, this.flagD, composer, flags);
        return Unit.INSTANCE;
    }
}
