/*
 * Singleton banner intent with no data; any LoadInitList equals INSTANCE, and the hash is
 * constant.
 */
package app.model2;

import intent.BannerIntent;

public final class LoadInitList extends BannerIntent {
    public static final LoadInitList INSTANCE = new LoadInitList();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadInitList);
    }
    public final int hashCode() {
        return 2073715851;
    }
    public final String toString() {
        return "LoadInitList";
    }
}
