/*
 * Adapts a captured flag and target object into a Compose content lambda. invoke takes a Composer
 * and an Integer, picks one of four composable calls by variant, and passes the flag and target
 * through with fixed changed-flag values. The variant is fixed at construction. The
 * TextFieldSelectionManager constructor always gives variant 2, while the other constructor takes
 * the variant from its last argument. The Integer argument must be non-null, because getClass
 * throws otherwise, but its value is never used.
 */
package ALBEVIA;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.compose.internal.NavComposeUtils_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyTag;

public final class ComposeLambda implements Function2 {
    /**
     * Cast to a different type in each branch: Function1 for variant 0, Function2 for 1,
     * TextFieldSelectionManager for 2, and ComposableLambdaImpl for anything else.
     */
    public final Object target;
    public final boolean flag;
    public final int variant;

    public ComposeLambda(TextFieldSelectionManager textFieldSelectionManager, boolean z, int i) {
        this.variant = 2;
        this.target = textFieldSelectionManager;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = this.flag;
        // Any variant other than 0, 1 or 2 falls through to the default branch.
        switch (i) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SwitchItems.SwitchContent(z, function1, composer, RecomposeScopeImplKt.updateChangedFlags(391));
                return Unit.INSTANCE;
            case 1:
                Function2 function2 = (Function2) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                NavComposeUtils_androidKt.PredictiveBackHandler(z, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CoreTextFieldKt.SelectionToolbarAndHandles(textFieldSelectionManager, z, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.IIILLlIi1IilI_2.i1lLLiILI(z, composableLambdaImpl, composer4, 49);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the flag and LazyTag as given; i1 becomes the variant that invoke switches on, and i
     * is not kept.
     */
    public ComposeLambda(boolean z, LazyTag lazyTag, int i, int i1) {
        this.variant = i1;
        this.flag = z;
        this.target = lazyTag;
    }
}
