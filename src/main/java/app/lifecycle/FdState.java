/*
 * Holds the shared state for the descriptor-count throttle, guarded by locking INSTANCE. The
 * counter starts at 30, so the first check lists the directory at once.
 */
package app.lifecycle;

import android.os.SystemClock;

import java.io.File;

public final class FdState {
    public static final FdState INSTANCE = new FdState();
    public static final File fdDirectory = new File("/proc/self/fd");
    public static int fdCheckCount = 30;
    public static long lastFdCheckMillis = SystemClock.uptimeMillis();
    public static boolean fdHeadroomOk = true;
}
