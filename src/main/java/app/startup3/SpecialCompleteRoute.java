/*
 * Singleton screen route named "specialCompleteScreen" with an empty marker list and a maxCnt of
 * 1. Any SpecialCompleteRoute equals any other, a fixed hashCode keeps hashing consistent with
 * that, and toString gives "SpecialComplete".
 */
package app.startup3;

import java.util.List;

public final class SpecialCompleteRoute extends Screen {
    public static final SpecialCompleteRoute INSTANCE = new SpecialCompleteRoute("specialCompleteScreen", kotlin.collections.EmptyList.INSTANCE, 1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialCompleteRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1563777276;
    }

    @Override
    public final String toString() {
        return "SpecialComplete";
    }

    public SpecialCompleteRoute(String name, List markers, int maxCnt) {
        super(name, markers, maxCnt);
    }
}
