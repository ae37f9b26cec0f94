/*
 * Wraps a single int version, accepted without checks, in an immutable object.
 */
package app.share;

public final class ShareProtocolVersion {
    public final int version;

    public ShareProtocolVersion(int i) {
        this.version = i;
    }
}
