/*
 * Defines the singleton route collectionDetail with no navigation arguments. Equality is by type
 * alone, with a fixed hash code to match, and toString gives CollectionDetail rather than the
 * route string.
 */
package app.startup3;

import java.util.List;

public final class CollectionDetailScreen extends Screen {
    public static final CollectionDetailScreen instance = new CollectionDetailScreen("collectionDetail",
            kotlin.collections.EmptyList.INSTANCE, 1);

    public CollectionDetailScreen(String str, List list, int i) {
        super(str, list, i);
    }

    @Override
    public final String toString() {
        return "CollectionDetail";
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof CollectionDetailScreen;
    }

    @Override
    public final int hashCode() {
        return 1814587613;
    }
}
