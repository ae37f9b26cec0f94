/*
 * Wraps a single pauseTime value as a LibraryEvent. Two instances are equal exactly when their
 * pauseTime values match, and hashCode uses Long.hashCode so equal events hash alike.
 */
package app.startup3;

public final class ResumeFromBackground extends LibraryEvent {
    public final long pauseTime;

    public ResumeFromBackground(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ResumeFromBackground && this.pauseTime == ((ResumeFromBackground) other).pauseTime);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.pauseTime);
    }

    @Override
    public final String toString() {
        return "ResumeFromBg(pauseTime=" + this.pauseTime + ")";
    }
}
