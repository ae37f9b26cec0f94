/*
 * Immutable level event carrying the number of the next level to continue to. Two instances are
 * equal exactly when their nextLevel values match, and the hash comes from that value alone, so
 * equal events also hash alike.
 */
package app.journey;

public final class ContinueLevel implements LevelEvent {
    public final int nextLevel;

    public ContinueLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(other instanceof ContinueLevel)) {
            return false;
        }
        ContinueLevel continueLevel = (ContinueLevel) other;
        return this.nextLevel == continueLevel.nextLevel;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.nextLevel);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.nextLevel,
                "Continue(nextLevel=", ")");
    }
}
