/*
 * Wraps a single call to BottomNavBar.BottomNavItem as a Compose Function2. It holds the modifier,
 * two indexes and three boolean flags given at construction and forwards them unchanged on each
 * invocation.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedComposeLambda implements Function2 {
    public final Modifier modifier;

    public final int primaryIndex;
    public final int secondaryIndex;
    public final boolean showLabel;
    public final boolean showIcon;
    public final boolean enabled;

    public FlaggedComposeLambda(final Modifier modifier, final int primaryIndex, final int secondaryIndex, final boolean showLabel, final boolean showIcon, final boolean enabled, final int kind) {
        this.modifier = modifier;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
        this.showLabel = showLabel;
        this.showIcon = showIcon;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fails with NullPointerException if the changed argument is null, before the composer
        // cast.
        p2.getClass();
        final Composer composer = (Composer) p1;
        // The changed flags come from the constant 1, not from p2, so every invocation reports the
        // same flags to BottomNavItem.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNavBar.BottomNavItem(this.modifier, this.primaryIndex, this.secondaryIndex, this.showLabel, this.showIcon, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
