/*
 * Implements MemoryPolicy with both answers equal to one stored flag, which is false after the
 * no-argument constructor; it checks no files and no sizes.
 */
package app.lifecycle;

import app.geometry2.Size2;

public final class FixedMemoryPolicy implements MemoryPolicy {
    public boolean enabled;

    public FixedMemoryPolicy(boolean z) {
        this.enabled = z;
    }

    @Override // app.lifecycle.MemoryPolicy
    public boolean hasFdHeadroom() {
        return this.enabled;
    }

    @Override // app.lifecycle.MemoryPolicy
    public boolean isOversized(Size2 imageSize) {
        return this.enabled;
    }

    public FixedMemoryPolicy() {}
}
