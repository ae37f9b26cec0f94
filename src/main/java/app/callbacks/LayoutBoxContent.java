/*
 * Restart lambda shared by five composables that each take a modifier. classId picks which one
 * invoke calls again, passing it the captured modifier and a flag value. Cases 0, 1 and 3 send
 * changedFlags through updateChangedFlags with the low bit set. The default case and case 2 pass
 * updateChangedFlags(1) and hand changedFlags over as a separate argument.
 */
package app.callbacks;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.daily.CalendarItemKt;
import app.lazylist.PieceSelectionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes one of several modifier-based composables,
 * chosen by {@link #classId}.
 */
public final class LayoutBoxContent implements Function2 {
    public final int classId;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The argument order differs from the other constructor: here n is the flag value and n2 is
     * classId, and the trailing byte is not stored.
     */
    public LayoutBoxContent(Modifier modifier, int n, int n2, byte by) {
        this.classId = n2;
        this.modifier = modifier;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        Integer n = (Integer) p1;
        int n2;
        switch (this.classId) {
            case 1: {
                n.intValue();
                n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BoxKt.Box(this.modifier, composer, n2);
                break;
            }
            // Reached for classId 4 and for any value outside 0 to 3. For example, classId 4 from
            // the constructor ending in an int keeps that constructor's first int as changedFlags,
            // and it arrives here as CalendarItem's first argument.
            default: {
                n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarItemKt.CalendarItem(this.changedFlags, n2, composer, this.modifier);
                break;
            }
            case 3: {
                n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PieceSelectionBar.PieceSelectionHeader(this.modifier, composer, n2);
                break;
            }
            case 2: {
                n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AndroidCursorHandle_androidKt.DefaultCursorHandle(n2, this.changedFlags, composer, this.modifier);
                break;
            }
            case 0: {
                n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EmptyStateKt.EmptyState(this.modifier, composer, n2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public LayoutBoxContent(Modifier modifier, int n, int n2, int n3) {
        this.classId = n3;
        this.modifier = modifier;
        switch (n3) {
            case 4:
                this.changedFlags = n;
                return;
            default:
                this.changedFlags = n2;
                return;
        }
    }
}
