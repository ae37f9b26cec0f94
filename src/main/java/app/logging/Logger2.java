package app.logging;

import com.fyber.inneractive.sdk.ignite.k;

/**
 * Static warn and debug forward a format string and its arguments to the shared instance's
 * sdkLogger. Both do nothing while that field is null.
 */
public final class Logger2
{

    // 单例
    public static final Logger2 shared = new Logger2();

    // SDK 实例
    public k sdkLogger;



    public static void warn(String fmt, Object... args) {
        // The field is read once into a local, so it cannot change between the null check and the
        // call.
        k logger = shared.sdkLogger;
        if (logger == null) return;
        logger.w(fmt, args);
    }

    public static void debug(String fmt, Object... args) {
        k logger = shared.sdkLogger;
        if (logger == null) return;
        logger.d(fmt, args);
    }

}
