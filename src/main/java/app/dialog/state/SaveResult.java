/*
 * Continuation2 result carrying one success flag. Two results are equal exactly when their flags
 * match, and the hash comes from the same flag.
 */
package app.dialog.state;

public final class SaveResult extends Continuation2 {

    public final boolean success;

    public SaveResult(boolean success) {
        this.success = success;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SaveResult)) return false;
            return this.success == ((SaveResult) other).success;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public String toString() {
        // The text is built by passing the prefix, suffix and flag to iILLIILii.IlLL1ILilL.
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("SaveResult(success=", ")", this.success);
    }
}
