/*
 * Value object holding one showLoading flag. Two instances are equal exactly when their flags
 * match, and the hash follows the flag, so equal objects hash alike.
 */
package app.dialog.state;

import app.marker.Tagged;

public final class GlobalUiState implements Tagged {

    public final boolean showLoading;

    public GlobalUiState(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GlobalUiState)) return false;
            return showLoading == ((GlobalUiState) other).showLoading;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(showLoading);
    }

    @Override
    public String toString() {
        // The prefix, suffix and flag are handed to iILLIILii.IlLL1ILilL to build the text.
        return com.amazon.device.ads.iILLIILii.IlLL1ILilL("GlobalUiState(showLoading=", ")", showLoading);
    }
}
