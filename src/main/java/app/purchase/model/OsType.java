/*
 * Client platforms with stored numeric codes: UNKNOWN_OS 0, ANDROID 1, IOS 2 and WEB 3.
 */
package app.purchase.model;

import app.encoder.RewardType;

public enum OsType implements RewardType {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    OsType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
