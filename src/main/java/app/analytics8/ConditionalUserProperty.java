/*
 * Mutable holder for a conditional user property: name, value, origin, long timestamps and
 * durations, and event names with Bundle parameters for trigger, timeout and expiry; it has no
 * logic.
 */
package app.analytics8;

import android.os.Bundle;

public final class ConditionalUserProperty {

    public boolean active;
    public String timedOutEventName;
    public Bundle timedOutEventParams;
    public long lastActiveTimestamp;
    public String name;
    public long creationTimestamp;
    public String expiredEventName;
    public Bundle expiredEventParams;
    public long timeToLive;
    public String origin;
    public Object value;
    public String packageName;
    public long triggerTimeout;
    public String triggerEventName;
    public Bundle triggerParams;

}
