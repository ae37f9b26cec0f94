package app.dimen

import android.content.Context
import app.journey.ProviderFactory as LoaderSupplier
import coil3.Extras
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.request.CachePolicy
import coil3.request.addLastModifiedToFileCacheKey
import coil3.request.allowHardware
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition
import com.google.firebase.messaging.IliiL1LliI1i
import com.renleria.puzzle.Application

/**
 * Builds the app-wide image loader: options are put into the builder's option map, then builder
 * fields are adjusted before the final build call.
 */
class AppImageLoaderFactory(val app: Application) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        val builder = ImageLoader.Builder(app)
        val options: Extras.Builder = builder.extras
        options.set(Extras.Key.transitionFactory, CrossfadeTransition.Factory(200))
        // The decompiler lost which two boolean keys these were and the two cache policy values;
        // each stands here as a key or value equal to Coil's default, so none changes Coil's
        // behaviour.
        options.set(Extras.Key.allowHardware, true)
        options.set(Extras.Key.addLastModifiedToFileCacheKey, true)
        builder.diskCachePolicy(CachePolicy.ENABLED)
        builder.diskCache { LoaderSupplier(17).invoke() as DiskCache }
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        return builder.build()
    }
}
