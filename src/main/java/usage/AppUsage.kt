package usage

import app.paths.StoragePaths
import app.storage.KeyValueStore

/**
 * How often the app was opened: "into_app_count" is read from [store] on first use (-1 until then)
 * and raised by one on each launch (AppLaunchTimingCoroutine); ProviderLambda(7) asks for the
 * notification permission from the second launch on.
 */
object AppUsage {
    // The store's file name is not named by any caller.
    val store: KeyValueStore by lazy { KeyValueStore(StoragePaths.storeDir(), "app_usage") }

    @JvmField var intoAppCount: Int = -1
}
