/*
 * Wraps a SparseBooleanArray to give it equality and hashing. Below SDK 24 both are computed by
 * hand from the keys alone, in index order, and from SDK 24 on they delegate to the array's own
 * methods.
 */
package app.telephony;

import android.util.SparseBooleanArray;

public final class SparseBoolArrayWrapper {
    public final SparseBooleanArray keys;

    public SparseBoolArrayWrapper(SparseBooleanArray keys) {
        this.keys = keys;
    }

    public int keyAt(int i) {
        Condition2.checkIndex(i, this.keys.size());
        return this.keys.keyAt(i);
    }

    @Override
    public int hashCode() {
        if (VersionInfo.sdkVersion < 24) {
            // Seeds the hash with the size and then folds in each key in index order. For example,
            // keys 1 and 4 give 2*31+1 = 63, then 63*31+4 = 1957.
            int hashCode = this.keys.size();
            for (int i = 0; i < this.keys.size(); i++) {
                hashCode = (hashCode * 31) + keyAt(i);
            }
            return hashCode;
        }
        return this.keys.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparseBoolArrayWrapper)) {
            return false;
        }
        SparseBoolArrayWrapper sparseBoolArrayWrapper = (SparseBoolArrayWrapper) obj;
        SparseBooleanArray sparseBooleanArray = sparseBoolArrayWrapper.keys;
        if (VersionInfo.sdkVersion < 24) {
            // Arrays of different sizes never match. Arrays of equal size are compared key by key
            // at each index, and the stored booleans are ignored.
            if (this.keys.size() != sparseBooleanArray.size()) {
                return false;
            }
            for (int i = 0; i < this.keys.size(); i++) {
                if (keyAt(i) != sparseBoolArrayWrapper.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.keys.equals(sparseBooleanArray);
    }
}
