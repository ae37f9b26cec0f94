/*
 * Adapts a Compose call of (composer, changed) into one of three layout composables, each
 * receiving the captured modifier and content lambda. The kind fixed at construction selects the
 * target: 0 calls BottomNavBar.BottomNavContainer, 1 calls IIILLlIi1IilI_2.iL1IlIiI, and any other
 * value calls ContentLayouts.ContentBox.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ComposeSwitchLambda(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Dereferences the second argument so that a null changed value fails with
        // NullPointerException before any composable runs.
        p2.getClass();
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                // Each branch passes its own fixed constant through updateChangedFlags rather than
                // the incoming p2, so the target's changed flags do not depend on the caller's
                // value.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                app.home.ui.BottomNavBar.BottomNavContainer(this.modifier, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iL1IlIiI(this.modifier, this.content, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) p1;
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                app.layout.ContentLayouts.ContentBox(this.modifier, this.content, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
