package ALBEVIA

import android.app.ActivityManager
import android.content.Context
import app.storage.KeyValueStore
import app.theme3.ThemeRegistry
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.renleria.messagefcm.FcmMessageImpl
import java.io.File

/**
 * One factory whose value is picked by id, made lazily by its holders: 2 the default key-value
 * store, 4 a plain lock object, 9 the push message implementation (created reflectively; null when
 * that fails), 18 the device's total memory in bytes, 19 the image disk cache directory, 25 the play screen's
 * themes (ThemeRegistry.themes, the list home.ui.ComposeLambda 1 hands the theme picker). Other ids
 * are not known here and throw.
 */
class DispatchTask(@JvmField val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        2 -> KeyValueStore()
        4 -> Any()
        9 -> try {
            val constructor = FcmMessageImpl::class.java.getDeclaredConstructor()
            constructor.isAccessible = true
            constructor.newInstance()
        } catch (e: Exception) {
            null
        }
        18 -> {
            val info = ActivityManager.MemoryInfo()
            (IIILLlIi1IilI_2.i1iL1ILlll1lL.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            info.totalMem
        }
        19 -> File(IIILLlIi1IilI_2.i1iL1ILlll1lL.cacheDir, "image_cache")
        25 -> ThemeRegistry.themes
        else -> throw IllegalArgumentException("DispatchTask($id)")
    }
}
