/*
 * A deferred action that hands a LayoutConstraints, built from a stored count, to a LevelActions
 * callback. The variant picks how the count is scaled and what the last flag is.
 */
package app.game.events;

import jigsaw.ui.layout.LayoutConstraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioConfigAction implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final LevelActions callback;
    public final int count;

    /**
     * The argument order differs from the field order: count comes first, then callback, then
     * variant.
     */
    public AudioConfigAction(int i, LevelActions levelActions, int i2) {
        this.variant = i2;
        this.count = i;
        this.callback = levelActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Integer division by 9 rounds down: a count of 27 gives 3, 20 gives 2, and any
                // count below 9 gives 0.
                this.callback.apply(new LayoutConstraints(this.count / 9, true, true));
                return Unit.INSTANCE;
            case 1:
                this.callback.apply(new LayoutConstraints(this.count, true, true));
                return Unit.INSTANCE;
            default:
                // Scales the count as variant 0 does, but passes false as the last flag.
                this.callback.apply(new LayoutConstraints(this.count / 9, true, false));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1, which passes the count unscaled.
     */
    public AudioConfigAction(LevelActions levelActions, int i) {
        this.variant = 1;
        this.callback = levelActions;
        this.count = i;
    }
}
