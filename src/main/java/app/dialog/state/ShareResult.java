/*
 * Continuation2 value carrying a success flag. Equality compares only that flag, and hashCode
 * derives from it, so equal objects hash alike.
 */
package app.dialog.state;

public final class ShareResult extends Continuation2 {

    public final boolean success;

    public ShareResult(boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ShareResult)) return false;
            return this.success == ((ShareResult) other).success;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public String toString() {
        // toString hands the prefix, suffix and success flag to iILLIILii.IlLL1ILilL.
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("ShareResult(success=", ")", this.success);
    }
}
