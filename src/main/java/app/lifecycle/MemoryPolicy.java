/*
 * Contract for two checks: descriptor headroom and oversized image size.
 */
package app.lifecycle;

import app.geometry2.Size2;

public interface MemoryPolicy {
    boolean hasFdHeadroom();

    boolean isOversized(Size2 imageSize);
}
