/*
 * Result of a successful load-more step that carries one flag, noMore, which alone decides
 * equality and hash.
 */
package app.ui.loadstate;

public final class LoadMoreSuccess extends ListLoadResult {
    /**
     * Holds the constructor's noMore argument.
     */
    public final boolean value;

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be a
        // LoadMoreSuccess with the same flag, so null or any other type gives false.
        if (this != o) {
            if (!(o instanceof LoadMoreSuccess)) {
                return false;
            }
            if (this.value != ((LoadMoreSuccess) o).value) {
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
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("LoadMoreSuccess(noMore=", ")", this.value);
    }

    public LoadMoreSuccess(boolean noMore) {
        super();
        this.value = noMore;
    }
}
