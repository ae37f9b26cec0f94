/*
 * Kinds of push message, each holding a fixed number returned by getNumber, from 0 for UNKNOWN up
 * to 3 for DISPLAY_NOTIFICATION.
 */
package app.purchase.model;

import app.encoder.RewardType;

public enum MessageType implements RewardType {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
