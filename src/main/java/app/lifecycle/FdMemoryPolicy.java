/*
 * Decides whether the process has spare file descriptors and whether an image size counts as
 * large. The descriptor check keeps its counters in FdState and locks FdState.INSTANCE while it
 * works. It lists the descriptor directory only when the throttle allows and otherwise returns the
 * cached answer.
 */
package app.lifecycle;

import android.os.SystemClock;

import coil3.size.Dimension;
import coil3.size.Dimension.Pixels;
import app.geometry2.Size2;

public final class FdMemoryPolicy implements MemoryPolicy {
    @Override // app.lifecycle.MemoryPolicy
    public final boolean hasFdHeadroom() {
        boolean headroomOk;
        synchronized (FdState.INSTANCE) {
            // Re-count the open file descriptors every 30 calls or after 30 seconds.
            if (FdState.fdCheckCount++ >= 30
                    || SystemClock.uptimeMillis() > FdState.lastFdCheckMillis + 30000) {
                FdState.fdCheckCount = 0;
                FdState.lastFdCheckMillis = SystemClock.uptimeMillis();
                String[] listedFds = FdState.fdDirectory.list();
                String[] openFds;
                if (listedFds == null) {
                    openFds = new String[0];
                } else {
                    openFds = listedFds;
                }
                // Fewer than 800 open descriptors counts as headroom. A failed listing returns
                // null, becomes an empty array and so also reports headroom.
                FdState.fdHeadroomOk = openFds.length < 800;
            }
            headroomOk = FdState.fdHeadroomOk;
        }
        return headroomOk;
    }

    @Override // app.lifecycle.MemoryPolicy
    public final boolean isOversized(Size2 imageSize) {
        Dimension widthSize = imageSize.width;
        boolean isPixelWidth = widthSize instanceof Pixels;
        // A dimension that is not given in pixels counts as unbounded.
        int unbounded = Integer.MAX_VALUE;
        // Both dimensions must be over 100. For example, 200x50 is not oversized, but 200x200, or
        // an unbounded width with a height of 150, is.
        if ((isPixelWidth ? ((Pixels) widthSize).pixels : Integer.MAX_VALUE) > 100) {
            Dimension heightSize = imageSize.height;
            if ((heightSize instanceof Pixels
                    ? ((Pixels) heightSize).pixels : unbounded) > 100) {
                return true;
            }
        }
        return false;
    }
}
