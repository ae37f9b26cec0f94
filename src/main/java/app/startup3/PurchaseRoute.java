/*
 * Singleton screen route named "purchase" with an empty marker list and a maxCnt of 1. Equality is
 * by class alone, so any PurchaseRoute equals INSTANCE, and hashCode returns one fixed constant to
 * match.
 */
package app.startup3;

import java.util.List;

public final class PurchaseRoute extends Screen {
    public static final PurchaseRoute INSTANCE = new PurchaseRoute("purchase", kotlin.collections.EmptyList.INSTANCE, 1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -125380785;
    }

    @Override
    public final String toString() {
        return "Purchase";
    }

    public PurchaseRoute(String name, List markers, int maxCnt) {
        super(name, markers, maxCnt);
    }
}
