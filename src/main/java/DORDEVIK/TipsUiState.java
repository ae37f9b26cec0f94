/*
 * Immutable snapshot of the tips UI: the total tips, the count currently displayed, and whether an
 * animation is running. Equality compares all three fields. copy$default builds a new state in
 * which each set mask bit keeps the matching old field.
 */
package DORDEVIK;

import app.marker.Tagged;
import app.util.LerpUtils;

public final class TipsUiState implements Tagged {
    public final boolean isAnimating;
    public final int displayTips;
    public final int totalTips;

    /**
     * The argument order is total, displayed, animating, which differs from the field declaration
     * order.
     */
    public TipsUiState(int i, int i2, boolean z) {
        this.totalTips = i;
        this.displayTips = i2;
        this.isAnimating = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TipsUiState)) {
            return false;
        }
        TipsUiState tipsUiState = (TipsUiState) obj;
        return this.totalTips == tipsUiState.totalTips && this.displayTips == tipsUiState.displayTips && this.isAnimating == tipsUiState.isAnimating;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isAnimating) + androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.displayTips, Integer.hashCode(this.totalTips) * 31, 31);
    }

    @Override
    public final String toString() {
        return LerpUtils.concatBoolean(androidx.appcompat.view.menu.i1lLLiILI.IiiiiI1li(this.totalTips,
                this.displayTips, "TipsUiState(totalTips=", ", displayTips=", ", isAnimating="), this.isAnimating, ")");
    }

    // Bits of the mask select which values are taken from the given state; isAnimating otherwise becomes false.
    public static TipsUiState copy$default(TipsUiState tipsUiState, int i, int i2, int i3) {
        // Example: mask 1 keeps totalTips, takes i2 as displayTips and sets isAnimating to false;
        // mask 7 returns an equal copy whatever i and i2 are.
        if ((i3 & 1) != 0) {
            i = tipsUiState.totalTips;
        }
        if ((i3 & 2) != 0) {
            i2 = tipsUiState.displayTips;
        }
        boolean z = false;
        if ((i3 & 4) != 0) {
            z = tipsUiState.isAnimating;
        }
        return new TipsUiState(i, i2, z);
    }
}
