/*
 * Maps integer ids to shared handlers, a background thread, the Room database, event flows,
 * storage paths, analytics and revenue config. Instances are passed to lazy elsewhere in this
 * code, so each value is built once per lazy holder. Several entries read values from
 * ThreadProvider and PathUtils, so those must be resolvable when the entry is built.
 */
package ads.core

import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.room.Room
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.renleria.puzzle.bean.revenue.RevenueConfig
import com.renleria.puzzle.bean.revenue.load
import com.renleria.puzzle.data.db.JigsawDb
import ads.core.ServiceProvider as CallbackFactory
import app.startup.Initializer as GameController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import threads.ThreadProvider
import app.migration.PuzzleMigration
import app.util4.PathUtils
import app.scroll.ScrollController
import app.startup3.LinkNavigator

/**
 * Builds one value per id, and callers cast the result. Id 28 gives the play screen's picture and
 * ids above 28 its grid, as LinkNavigator holds them.
 */
class ServiceProvider(@JvmField val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        // 广告管理类
        0 -> try {
            // Loads the implementation by name at run time. isAccessible lets a non-public no-arg
            // constructor be used, and a missing class, a failing constructor or a class that is
            // not an AdsAdapter all yield null.
            val cls = Class.forName("com.renleria.ads.AdsMock")
            val constructor = cls.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance() as AdsAdapter
        } catch (e: Exception) {
            null
        }
        // 主线的Handler
        1 -> Handler(Looper.getMainLooper())
        // 子线程的HandlerThread
        2 -> HandlerThread("BgHandlerThread", 0).apply { start() }
        // 子线程的Handler
        3 -> Handler((ThreadProvider.bgHandlerThread.value as HandlerThread).looper)
        // 数据库
        4 -> Room.databaseBuilder(
            IIILLlIi1IilI_2.i1iL1ILlll1lL,
            JigsawDb::class.java,
            (PathUtils.configKey.value as String) + "jigsaw.db"
        ).addMigrations(
            PuzzleMigration(1, 2, 0),
            PuzzleMigration(2, 3, 1)
        ).build()
        // Once the 10 extra slots fill because subscribers fall behind, emit suspends; with no
        // subscribers nothing is buffered and values are dropped.
        5 -> MutableSharedFlow<Any?>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.SUSPEND)
        6 -> MutableSharedFlow<Any?>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.SUSPEND)
        7 -> MutableSharedFlow<Any?>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.SUSPEND)
        8 -> MutableSharedFlow<Any?>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.SUSPEND)
        // Returns a second provider instead of running id 27, so GameController.initialize runs
        // only when that provider is invoked.
        9 -> CallbackFactory(27)
        10 -> ScrollController(0, Int.MAX_VALUE)
        // Has no buffer, so emit suspends until every current subscriber has taken the value.
        11 -> MutableSharedFlow<Any?>()
        12 -> PathUtils.withTrailingSeparator(IIILLlIi1IilI_2.i1iL1ILlll1lL.dataDir.absolutePath)
        13 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
        )
        // tempDirKey must already end with a separator for these subfolder paths to be valid.
        14 -> (PathUtils.tempDirKey.value as String) + "videoTemp/"
        15 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
        )
        16 -> (PathUtils.tempDirKey.value as String) + "image/"
        17 -> (PathUtils.tempDirKey.value as String) + "imageTemp/"
        18 -> {
            // Falls back to the literal /sdcard/ when the platform returns no directory.
            val root = Environment.getExternalStorageDirectory()?.absolutePath ?: "/sdcard/"
            PathUtils.withTrailingSeparator(root)
        }
        19 -> PathUtils.withTrailingSeparator(IIILLlIi1IilI_2.i1iL1ILlll1lL.cacheDir.absolutePath)
        20 -> PathUtils.withTrailingSeparator(IIILLlIi1IilI_2.i1iL1ILlll1lL.filesDir.absolutePath)
        21 -> {
            val appContext = IIILLlIi1IilI_2.i1iL1ILlll1lL
            // The parent of externalCacheDir is the app's own external directory; when external
            // storage is unavailable, the path is built from sessionKey instead.
            val targetPath = appContext.externalCacheDir?.parentFile?.absolutePath
                ?: ((PathUtils.sessionKey.value as String) + "Android/data/" + appContext.packageName)
            PathUtils.withTrailingSeparator(targetPath)
        }
        22 -> {
            val appContext = IIILLlIi1IilI_2.i1iL1ILlll1lL
            val resultPath = appContext.externalCacheDir?.absolutePath
                ?: ((PathUtils.sessionKey.value as String) + "Android/data/" + appContext.packageName + "/cache/")
            PathUtils.withTrailingSeparator(resultPath)
        }
        23 -> {
            val appContext = IIILLlIi1IilI_2.i1iL1ILlll1lL
            val result = appContext.getExternalFilesDir(null)?.absolutePath
                ?: ((PathUtils.sessionKey.value as String) + "Android/data/" + appContext.packageName + "/files/")
            PathUtils.withTrailingSeparator(result)
        }
        24 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        )
        25 -> Firebase.analytics
        26 -> RevenueConfig.load()
        27 -> {
            GameController.initialize()
            // Unit gives the lazy a non-null value once the initializer has run.
            Unit
        }
        28 -> LinkNavigator.jigsawDetail
        else -> LinkNavigator.listener
    }
}
