/*
 * Immutable value holding the dbtEnabled flag; two configs are equal exactly when their flags
 * match, and the hash comes from the flag alone, so equal configs hash alike.
 */
package com.moloco.sdk.internal.services.bidtoken;

public final class BidTokenConfig {
    public final boolean dbtEnabled;

    public BidTokenConfig(boolean dbtEnabled) {
        this.dbtEnabled = dbtEnabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof BidTokenConfig)) {
            return false;
        }
        BidTokenConfig config = (BidTokenConfig) other;
        return this.dbtEnabled == config.dbtEnabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.dbtEnabled);
    }

    public final String toString() {
        // Passes the builder, the flag and ')' to a helper to finish the text.
        return androidx.appcompat.view.menu.i1lLLiILI.ILIi1L11I1l(new StringBuilder("BidTokenConfig(dbtEnabled="), this.dbtEnabled, ')');
    }
}
