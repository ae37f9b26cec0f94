/*
 * Defines the singleton question route with no navigation arguments. Any two QuestionScreen
 * objects compare equal, the hash code is constant, and toString returns Question.
 */
package app.startup3;

import java.util.List;

public final class QuestionScreen extends Screen {
    public static final QuestionScreen instance = new QuestionScreen("question",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public QuestionScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "Question";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof QuestionScreen;
    }

    @Override
    public final int hashCode() {
        return 1260391988;
    }
}
