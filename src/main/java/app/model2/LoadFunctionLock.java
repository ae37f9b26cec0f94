/*
 * Journey event carrying a target count; two instances are equal when their counts match.
 */
package app.model2;

public final class LoadFunctionLock extends JourneyEvent {
    public final int targetCount;

    public LoadFunctionLock(int i) {
        this.targetCount = i;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadFunctionLock)) return false;
        LoadFunctionLock that = (LoadFunctionLock) other;
        return this.targetCount == that.targetCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.targetCount);
    }

    public final String toString() {
        // Text comes from a helper given the count and the prefix and suffix strings.
        return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.targetCount, "LoadFunctionLock(targetCount=", ")");
    }
}
