/*
 * Stateless value type: every ChannelInfo equals every other, so the constant hash and fixed text
 * agree with equals.
 */
package app.channel2;

public final class ChannelInfo {
    public final boolean equals(Object other) {
        return this == other || other instanceof ChannelInfo;
    }
    public final int hashCode() {
        return 3305;
    }
    public final String toString() {
        return "ChannelInfo(channel=gp)";
    }
}
