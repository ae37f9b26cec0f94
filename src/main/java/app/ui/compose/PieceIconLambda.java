/*
 * Draws a clickable image icon as composable content. Kinds 0 and 1 read a Boolean MutableState to
 * choose between an active and an idle icon from the ThemeBundle, and clicking runs a remembered
 * MutableStateAction built on that state. The default kind shows the fixed action icon and runs
 * the captured Function0, wrapped in a remembered ThunkAction0. Every branch first asks the
 * Composer whether to run and otherwise skips to the group end, keeping what was drawn before.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.callbacks.JigsawImageKt;
import app.compose.ThunkAction0;
import app.compose.modifier.ModifierExtensions;
import app.compose.state.MutableStateAction;
import app.theme3.ThemeBundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content drawing a clickable icon image.
 * kind=0 and kind=1: icon chosen and toggled by the captured state; other kinds: fixed icon running the captured action.
 */
public final class PieceIconLambda implements Function2 {
    /**
     * 0 picks the primary icon pair and 1 the secondary pair, both set through the first
     * constructor. The second constructor always sets 2, which takes the default branch.
     */
    public final int kind;
    public final ThemeBundle config;
    /**
     * Passed as the first of four padding values, with the other three at 0. The default branch
     * doubles it, so 4f becomes 8f.
     */
    public final float padding;
    public final float size;
    /**
     * A MutableState for kinds 0 and 1, and a Function0 for the default kind.
     */
    public final Object captured;

    /**
     * Any kind other than 0 or 1 given here also reaches the default branch.
     */
    public PieceIconLambda(MutableState captured, ThemeBundle config, float padding, float size, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.config = config;
        this.padding = padding;
        this.size = size;
    }

    public PieceIconLambda(float padding, float size, Function0 captured, ThemeBundle config) {
        this.kind = 2;
        this.padding = padding;
        this.size = size;
        this.captured = captured;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) this.captured;
                Composer c = (Composer) p1;
                // shouldExecute receives whether the low two bits of p2 differ from 2, together
                // with bit 0 of p2. With p2 = 2 it gets false and 0; with p2 = 3 it gets true and
                // 1.
                if (c.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
                    // The state must hold a non-null Boolean. Another type throws
                    // ClassCastException, and null fails on unboxing.
                    int resId = ((Boolean) state.getValue()).booleanValue()
                            ? this.config.icons.primaryActiveIcon : this.config.icons.primaryIdleIcon;
                    // The click action is rebuilt only when the state object changed or nothing
                    // has been remembered yet. Otherwise the same action object is reused across
                    // recompositions.
                    boolean changed = c.changed(state);
                    Object rem = c.rememberedValue();
                    if (changed || rem == Composer.Companion.getEmpty()) {
                        rem = new MutableStateAction(state, 14);
                        c.updateRememberedValue(rem);
                    }
                    // The chain here is clickable, then padding, then size. The default branch
                    // builds padding, size, then clickable, so the two paths wrap the padding
                    // differently.
                    Modifier modifier = PaddingKt.padding(
                            ModifierExtensions.clickable(
                                    Modifier.Companion, 500L, true,
                                    (Function0) rem),
                            this.padding, 0.0f, 0.0f, 0.0f, 14);
                    JigsawImageKt.ResourceImage(resId,
                            SizeKt.size(modifier, this.size),
                            ContentScale.Companion.getFit(), c, 384, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState state = (MutableState) this.captured;
                Composer c = (Composer) p1;
                if (c.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
                    int resId = ((Boolean) state.getValue()).booleanValue()
                            ? this.config.icons.secondaryActiveIcon : this.config.icons.secondaryIdleIcon;
                    boolean changed = c.changed(state);
                    Object rem = c.rememberedValue();
                    if (changed || rem == Composer.Companion.getEmpty()) {
                        // Same pattern as kind 0, but the MutableStateAction gets 13 instead of 14
                        // and the secondary icons are used.
                        rem = new MutableStateAction(state, 13);
                        c.updateRememberedValue(rem);
                    }
                    Modifier modifier = PaddingKt.padding(
                            ModifierExtensions.clickable(
                                    Modifier.Companion, 500L, true,
                                    (Function0) rem),
                            this.padding, 0.0f, 0.0f, 0.0f, 14);
                    JigsawImageKt.ResourceImage(resId,
                            SizeKt.size(modifier, this.size),
                            ContentScale.Companion.getFit(), c, 384, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                if (c.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
                    // The padding is doubled here, unlike in kinds 0 and 1.
                    Modifier modifier = PaddingKt.padding(
                            Modifier.Companion, this.padding * 2, 0.0f, 0.0f, 0.0f, 14);
                    modifier = SizeKt.size(modifier, this.size);
                    // The ThunkAction0 is remembered and keyed on the captured Function0, so a new
                    // Function0 instance produces a new click action.
                    boolean changed = c.changed(this.captured);
                    Object rem = c.rememberedValue();
                    if (changed || rem == Composer.Companion.getEmpty()) {
                        rem = new ThunkAction0(21, this.captured);
                        c.updateRememberedValue(rem);
                    }
                    modifier = ModifierExtensions.clickable(modifier, 500L, true, (Function0) rem);
                    // The icon is fixed and does not depend on any state.
                    JigsawImageKt.ResourceImage(this.config.icons.actionIcon, modifier,
                            ContentScale.Companion.getFit(), c, 384, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
