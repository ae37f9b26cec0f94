// Written from its callers: one of R8's outline classes of the build (the ad SDK's package only holds
// it by R8's placement; no library has it). Its one member is the toString of a one-boolean value class:
// prefix, value, suffix (LoadInitFail, LoadMoreSuccess, SaveResult, ShareResult, the settings switches).
package com.amazon.device.ads;

public final class iILLIILii {
    private iILLIILii() {
    }

    public static String IlLL1ILilL(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }
}
