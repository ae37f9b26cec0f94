package app.util4

import ads.core.ServiceProvider
import java.io.File
import lazy.DispatcherFactory
import lazy.LazyValue2

public abstract class PathUtils {

    public companion object {

        public val configKey: LazyValue2

        public val storageKey: LazyValue2

        public val cacheDirKey: LazyValue2

        public val tempDirKey: LazyValue2

        public val networkKey: LazyValue2

        public val loggerKey: LazyValue2

        public val sessionKey: LazyValue2

        init {
            // Each create call runs once, in this order, when the companion object initialises,
            // whether or not its result is stored in a key.
            DispatcherFactory.create(ServiceProvider(12))
            DispatcherFactory.create(ServiceProvider(19))
            cacheDirKey = DispatcherFactory.create(ServiceProvider(20))
            DispatcherFactory.create(ServiceProvider(21))
            tempDirKey = DispatcherFactory.create(ServiceProvider(22))
            configKey = DispatcherFactory.create(ServiceProvider(23))
            storageKey = DispatcherFactory.create(ServiceProvider(24))
            DispatcherFactory.create(ServiceProvider(13))
            DispatcherFactory.create(ServiceProvider(14))
            DispatcherFactory.create(ServiceProvider(15))
            loggerKey = DispatcherFactory.create(ServiceProvider(16))
            networkKey = DispatcherFactory.create(ServiceProvider(17))
            sessionKey = DispatcherFactory.create(ServiceProvider(18))
        }

        /**
         * Appends File.separator only when it is missing, so repeated calls add nothing. With "/"
         * as separator, "/data" becomes "/data/" and "" becomes "/".
         */
        fun withTrailingSeparator(str: String): String {
            val sep = File.separator
            return if (str.endsWith(sep)) str else str + sep
        }

    }

}
