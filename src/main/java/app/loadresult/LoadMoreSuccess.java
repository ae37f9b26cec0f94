/*
 * A LoadResult that carries one noMore flag and has value equality: two instances are equal
 * exactly when their flags match, and hashCode uses Boolean.hashCode so equal instances hash
 * alike.
 */
package app.loadresult;

public final class LoadMoreSuccess extends LoadResult {
    public final boolean noMore;

    public LoadMoreSuccess(final boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoadMoreSuccess)) {
            return false;
        } else {
            final LoadMoreSuccess other = (LoadMoreSuccess) obj;
            // Only the flag is compared, so any two instances with the same noMore value behave as
            // one map key.
            return noMore == other.noMore;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(noMore);
    }

    @Override
    public final String toString() {
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("LoadMoreSuccess(noMore=", ")", noMore);
    }
}
