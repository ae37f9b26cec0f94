/*
 * Immutable intent carrying one boolean; two instances are equal exactly when their selected flags
 * match, and the hash follows the same flag.
 */
package app.settings;

public final class ContentMatching extends ComposableLambdas {

    public final boolean selected;

    public ContentMatching(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentMatching)) {
            return false;
        }
        ContentMatching contentMatching = (ContentMatching) obj;
        return this.selected == contentMatching.selected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        // The text is built by an external helper from a prefix, a closing parenthesis and the
        // flag.
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("ContentMatching(selected=", ")", this.selected);
    }
}
