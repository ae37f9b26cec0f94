/*
 * Immutable tab UI state holding one boolean; equality and hashing depend only on that flag.
 */
package app.model2;

import app.marker.Tagged;

public final class JourneyTabUiState implements Tagged {
    public final boolean enabled;

    public JourneyTabUiState(boolean z) {
        this.enabled = z;
    }

    public static JourneyTabUiState of(JourneyTabUiState journeyTabUiState, boolean z) {
        // getClass throws NullPointerException for a null source, and the result is built from z
        // alone.
        journeyTabUiState.getClass();
        return new JourneyTabUiState(z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JourneyTabUiState)) {
            return false;
        }
        JourneyTabUiState that = (JourneyTabUiState) obj;

        return this.enabled == that.enabled;
    }

    public final int hashCode() {
        // The second term is the constant 1231*31 = 38161, so the hash is 39392 for true and 39398
        // for false.
        return Boolean.hashCode(this.enabled) + (Boolean.hashCode(true) * 31);
    }

    public final String toString() {
        return "JourneyTabUiState(enable=true, navItemGuide=" + this.enabled + ")";
    }
}
