/*
 * Value object carrying a change in the gems count, with equality, hash and text form all based on
 * that single int. Two instances are equal exactly when their counts match. The hash is
 * Integer.hashCode of the count, which keeps equals and hashCode consistent.
 */
package DORDEVIK;

import com.facebook.appevents.iLIIIIilI1ilI;

public final class GainStartDataChange extends iLIIIIilI1ilI {
    public final int changeGemsCount;

    public GainStartDataChange(int i) {
        this.changeGemsCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GainStartDataChange)) {
            return false;
        }
        GainStartDataChange gainStartDataChange = (GainStartDataChange) obj;
        return this.changeGemsCount == gainStartDataChange.changeGemsCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.changeGemsCount);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.changeGemsCount,
                "GainStartDataChange(changeGemsCount=", ")");
    }
}
