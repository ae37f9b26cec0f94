/*
 * Load-failure state recording whether a cache was missing; equality compares only that flag.
 */
package app.model2;

public final class LoadInitFail extends JourneyLoadState {
    public final boolean noCache;

    public LoadInitFail(boolean z) {
        this.noCache = z;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadInitFail)) return false;
        LoadInitFail that = (LoadInitFail) other;
        return this.noCache == that.noCache;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(this.noCache);
    }

    public final String toString() {
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("LoadInitFail(noCache=", ")", this.noCache);
    }
}
