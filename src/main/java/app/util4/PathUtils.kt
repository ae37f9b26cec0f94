/*
 * Keeps a set of lazily created values from ServiceProvider in the companion object. It also
 * offers a helper that makes sure a path ends in the platform file separator.
 */
package app.util4

import ads.core.ServiceProvider
import java.io.File

public abstract class PathUtils {

    public companion object {

        public val configKey: Lazy<Any?>

        public val storageKey: Lazy<Any?>

        public val cacheDirKey: Lazy<Any?>

        public val tempDirKey: Lazy<Any?>

        public val networkKey: Lazy<Any?>

        public val loggerKey: Lazy<Any?>

        public val sessionKey: Lazy<Any?>

        /**
         * Each initializer runs only when that Lazy's value is first read, not when the companion
         * loads.
         */
        init {
            lazy(ServiceProvider(12))
            lazy(ServiceProvider(19))
            cacheDirKey = lazy(ServiceProvider(20))
            lazy(ServiceProvider(21))
            tempDirKey = lazy(ServiceProvider(22))
            configKey = lazy(ServiceProvider(23))
            storageKey = lazy(ServiceProvider(24))
            lazy(ServiceProvider(13))
            lazy(ServiceProvider(14))
            lazy(ServiceProvider(15))
            loggerKey = lazy(ServiceProvider(16))
            networkKey = lazy(ServiceProvider(17))
            sessionKey = lazy(ServiceProvider(18))
        }

        /**
         * With separator /, cache becomes cache/, and cache/ is returned unchanged.
         */
        fun withTrailingSeparator(str: String): String {
            val sep = File.separator
            return if (str.endsWith(sep)) str else str + sep
        }

    }

}
