/*
 * Message event kinds, each with an explicit numeric code returned by getNumber; UNKNOWN_EVENT is
 * 0, and the codes match declaration order.
 */
package app.purchase.model;

import app.encoder.RewardType;

public enum EventType implements RewardType {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
