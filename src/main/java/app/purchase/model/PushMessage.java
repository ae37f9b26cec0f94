/*
 * Immutable record of one push message's text, type, routing, timing, priority and link fields.
 */
package app.purchase.model;

public final class PushMessage {
    public final String body;
    public final String collapseKey;
    public final int priority;
    public final long timestamp;
    public final String title;
    public final MessageType type;
    public final String subtitle;
    public final int ttl;
    public final String topic;
    public final String imageUrl;
    public final String actionUrl;

    /**
     * Argument order differs from field order: timestamp and topic come first and collapseKey
     * last, so positional callers must follow this parameter list, not the field declarations.
     */
    public PushMessage(long timestamp, String topic, String body, MessageType type, String title, String subtitle, int priority, int ttl, String imageUrl, String actionUrl, String collapseKey) {
        this.timestamp = timestamp;
        this.topic = topic;
        this.body = body;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.priority = priority;
        this.ttl = ttl;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
        this.collapseKey = collapseKey;
    }
}
