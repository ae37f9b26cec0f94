/*
 * One Function2 type serves four composable restarts. Each constructor records a kind code, two
 * object slots, a boolean and an int. invoke switches on kind, casts the slots back to their
 * types, and calls FinishedImage, RewardCoinsDialog, ContextMenuArea or TextFieldSelectionHandle
 * with the Composer it is given. The second invoke argument is unboxed as an Integer but reaches
 * none of these calls. Kinds 0, 2 and 3 derive their change flags from the stored int, while kind
 * 1 passes that int as an ordinary argument.
 */
package SYTEDOR;

import app.ui.animation.RewardDialogs;

import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    // Selects which composable invoke() calls again.
    public final int kind;
    /**
     * Holds a Modifier, Function0, TextFieldSelectionState or ResolvedTextDirection, depending on
     * kind. invoke casts it back, so it must match the constructor that set it.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * For kinds 0, 2 and 3 this holds the caller's change flags. For kind 1 it is a plain int that
     * becomes RewardCoinsDialog's second argument.
     */
    public final int changed;

    /**
     * Kind 0 restarts FinishedImage, and the trailing int becomes the change flags.
     */
    public ComposeLambda(final Modifier modifier, final JigsawDetail jigsawDetail, final boolean showConfetti, final int n) {
        this.kind = 0;
        this.first = modifier;
        this.second = jigsawDetail;
        this.flag = showConfetti;
        this.changed = n;
    }

    /**
     * Kind 1 keeps both callbacks in the object slots, first then second, in the order
     * RewardCoinsDialog receives them.
     */
    public ComposeLambda(final boolean showCoinAnimation, final int changed, final Function0 function0, final Function0 function2, final int n) {
        this.kind = 1;
        this.flag = showCoinAnimation;
        this.changed = changed;
        this.first = function0;
        this.second = function2;
    }

    /**
     * Kind 2 restarts ContextMenuArea around the given composable content.
     */
    public ComposeLambda(final TextFieldSelectionState first, final boolean b, final ComposableLambdaImpl second, final int changed) {
        this.kind = 2;
        this.first = first;
        this.flag = b;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Kind 3 restarts one selection handle, with the boolean passed as its first argument.
     */
    public ComposeLambda(final boolean flag, final ResolvedTextDirection resolvedTextDirection, final TextFieldSelectionManager textFieldSelectionManager, final int changed) {
        this.kind = 3;
        this.flag = flag;
        this.first = resolvedTextDirection;
        this.second = textFieldSelectionManager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            // Kind 0 is handled by the default branch, so any kind outside 1 to 3 would also land
            // here and cast the slots as Modifier and JigsawDetail.
            default: {
                final Modifier modifier = (Modifier)this.first;
                final JigsawDetail jigsawDetail = (JigsawDetail)this.second;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // The low bit is set on the stored flags before updateChangedFlags, the same way
                // as in kinds 2 and 3.
                FinishedImageKt.FinishedImage(modifier, jigsawDetail, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final boolean flag = this.flag;
                final int changed = this.changed;
                final Function0 function0 = (Function0) this.first;
                final Function0 function2 = (Function0) this.second;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                // Unlike the other kinds, the flags here are the fixed value 3073 passed through
                // updateChangedFlags, not derived from the stored int.
                RewardDialogs.RewardCoinsDialog(flag, changed, function0, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 2: {
                final TextFieldSelectionState textFieldSelectionState = (TextFieldSelectionState)this.first;
                final boolean b = this.flag;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.second;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                ContextMenu_androidKt.ContextMenuArea(textFieldSelectionState, b, composableLambdaImpl, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean flag2 = this.flag;
                final ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection)this.first;
                final TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager)this.second;
                final Composer composer4 = (Composer)o;
                ((Integer)o2).intValue();
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(flag2, resolvedTextDirection, textFieldSelectionManager, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
