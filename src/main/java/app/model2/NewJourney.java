/*
 * Singleton journey intent with no fields; equals checks only the type, and the hash and text are
 * fixed.
 */
package app.model2;

import app.intent.JourneyIntent;

public final class NewJourney extends JourneyIntent {
    public static final NewJourney instance = new NewJourney();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NewJourney);
    }
    public final int hashCode() {
        return -1463191969;
    }
    public final String toString() {
        return "NewJourney";
    }
}
