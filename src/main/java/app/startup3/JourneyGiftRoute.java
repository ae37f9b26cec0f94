/*
 * Singleton screen route named "journeyGift" with an empty marker list and a maxCnt of 1. Any
 * JourneyGiftRoute equals any other, a fixed hashCode keeps hashing consistent with that, and
 * toString gives "JourneyGift".
 */
package app.startup3;

import java.util.List;

public final class JourneyGiftRoute extends Screen {
    public static final JourneyGiftRoute INSTANCE = new JourneyGiftRoute("journeyGift", kotlin.collections.EmptyList.INSTANCE, 1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JourneyGiftRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 872747010;
    }

    @Override
    public final String toString() {
        return "JourneyGift";
    }

    public JourneyGiftRoute(String name, List markers, int maxCnt) {
        super(name, markers, maxCnt);
    }
}
