/*
 * A Function2 that holds a modifier, a controller, steps, track and thumb slots and two flag ints.
 * When invoked with a composer, it calls ScrollContainerUi.VerticalScrollBox with those same
 * arguments, so a repeat call matches the original one.
 */
package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollControllerComposable implements Function2 {
    public final Modifier modifier;
    public final ScrollController state;
    public final Integer steps;
    public final Function2 track;
    public final Function2 thumb;
    public final int changedFlags;
    public final int defaultFlags;

    public ScrollControllerComposable(Modifier modifier, ScrollController state, Integer steps, 
                      Function2 track, Function2 thumb, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.steps = steps;
        this.track = track;
        this.thumb = thumb;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // ORs in 1, which Compose's changed-flag convention uses to force the call to run again,
        // then lets updateChangedFlags adjust the word.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ScrollContainerUi.VerticalScrollBox(
            this.modifier, this.state, this.steps, this.track, this.thumb, 
            (Composer) composer, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
