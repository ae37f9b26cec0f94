/*
 * Singleton screen route named "completeScreen" with an empty marker list and a maxCnt of 1.
 * Equality is by class alone, so any CompleteRoute equals INSTANCE, and hashCode returns one fixed
 * constant to stay consistent with that.
 */
package app.startup3;

import java.util.List;

public final class CompleteRoute extends Screen {
    public static final CompleteRoute INSTANCE = new CompleteRoute("completeScreen", kotlin.collections.EmptyList.INSTANCE, 1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompleteRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1826816903;
    }

    @Override
    public final String toString() {
        return "Complete";
    }

    public CompleteRoute(String name, List markers, int maxCnt) {
        super(name, markers, maxCnt);
    }
}
