package app.paths

import app.coroutines.AppInitTask

/**
 * Where the app's named key-value stores live: the "mmkv/" folder under the external files
 * directory (AppInitTask(16)), worked out once. Stores opened with a name only use the folder
 * under the internal files directory instead (KeyValueStore.initializer, AppInitTask(15)).
 */
object StoragePaths {
    private val storeDirLazy = lazy(AppInitTask(16))

    @JvmStatic
    fun storeDir(): String = storeDirLazy.value as String
}
