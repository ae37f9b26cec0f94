/*
 * A LoadResult that carries one noCache flag and has value equality: two instances are equal
 * exactly when their flags match, and hashCode uses Boolean.hashCode so equal instances hash
 * alike.
 */
package app.loadresult;

public final class LoadInitFail extends LoadResult {
    public final boolean noCache;

    public LoadInitFail(final boolean noCache) {
        this.noCache = noCache;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoadInitFail)) {
            return false;
        } else {
            final LoadInitFail other = (LoadInitFail) obj;
            // Only the flag is compared, so any two instances with the same noCache value behave
            // as one map key.
            return noCache == other.noCache;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(noCache);
    }

    @Override
    public final String toString() {
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("LoadInitFail(noCache=", ")", noCache);
    }
}
