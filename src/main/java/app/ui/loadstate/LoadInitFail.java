/*
 * Result of a failed initial list load that carries one flag, noCache, which alone decides
 * equality and hash.
 */
package app.ui.loadstate;

public final class LoadInitFail extends ListLoadResult {
    /**
     * Holds the constructor's noCache argument.
     */
    public final boolean value;

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be a LoadInitFail
        // with the same flag, so null or any other type gives false.
        if (this != o) {
            if (!(o instanceof LoadInitFail)) {
                return false;
            }
            if (this.value != ((LoadInitFail) o).value) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("LoadInitFail(noCache=", ")", this.value);
    }

    public LoadInitFail(boolean noCache) {
        super();
        this.value = noCache;
    }
}
