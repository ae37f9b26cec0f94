/*
 * Holds exactly one PushMessage in a final field; nothing here rejects null.
 */
package app.purchase.model;

public final class MessageWrapper {
    public final PushMessage message;

    public MessageWrapper(PushMessage message) {
        this.message = message;
    }
}
