/*
 * Replays one of three composable calls from stored arguments. The kind field chooses the call and
 * how the untyped first, second and third fields are cast. The first constructor always sets kind
 * 0, for TipsPopup.RequesterTips. The second constructor accepts any kind: 1 selects MaterialTheme
 * and any other value the default branch. How flags and changed are used also depends on kind.
 */
package app.callbacks;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeSlotAdapter implements Function2 {
    public final int kind;
    /**
     * Typed only as Object, like second and third, and its real type depends on kind. A mismatch
     * fails with ClassCastException inside invoke, not at construction.
     */
    public final Object first;
    public final ComposableLambdaImpl content;
    public final int flags;
    public final Object second;
    public final Object third;
    public final int changed;

    public ThemeSlotAdapter(Modifier modifier, ComposableLambdaImpl content, int flags, Function0 action, State state,
            int changed) {
        this.kind = 0;
        this.first = modifier;
        this.content = content;
        this.flags = flags;
        this.second = action;
        this.third = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    Function0 action = (Function0) this.second;
                    State state = (State) this.third;
                    Composer composer2 = (Composer) composer;
                    // Bit 0 is set before updateChangedFlags, so changed = 6 is passed in as 7.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TipsPopup.RequesterTips(modifier, this.content, this.flags, action, state, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Colors colors = (Colors) this.first;
                    Typography typography = (Typography) this.second;
                    Shapes shapes = (Shapes) this.third;
                    Composer composer2 = (Composer) composer;
                    // In this branch flags gets bit 0 and the update, while changed goes to
                    // MaterialTheme unaltered as its last argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    MaterialThemeKt.MaterialTheme(colors, typography, shapes, this.content, composer2, changed,
                            this.changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IIILLlIi1IilI_2 service = (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IIILLlIi1IilI_2) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer2 = (Composer) composer;
                    // Unlike the other branches, bit 0 is set without updateChangedFlags. flags =
                    // 4 becomes 5 and is passed on as is, followed by changed.
                    int changed = this.flags | 1;
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Il1LL1lLLIl_2.i1lLLiILI(modifier,
                            service, callback, this.content, composer2, changed, this.changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public ThemeSlotAdapter(Object first, Object second, Object third, ComposableLambdaImpl content, int flags,
            int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }
}
