package app.dimen

import android.content.Context
import app.imageloader.OptionsBuilder
import app.journey.ProviderFactory as LoaderSupplier
import app.lazyinit.LazyFactory
import app.request.LoaderOptionKeys
import app.request.RequestDefaults
import app.request.RequestOptionKeys
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.transition.CrossfadeTransition
import com.google.firebase.messaging.IliiL1LliI1i
import com.renleria.puzzle.Application

/**
 * Builds the app-wide image loader: options are put into the builder's option map, then builder
 * fields are adjusted before the final build call.
 */
class AppImageLoaderFactory(val app: Application) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        val builder = IliiL1LliI1i(app, 7)
        val options = builder.iIlIi1LIli as OptionsBuilder
        options.put(RequestOptionKeys.transitionFactoryKey, CrossfadeTransition.Factory(200))
        options.put(RequestOptionKeys.booleanFlagKey, true)
        options.put(LoaderOptionKeys.booleanFlagKey, true)
        // Each copy is derived from the current value, so this one builds on the first.
        builder.IiLlLiL = RequestDefaults.copyWithMask(builder.IiLlLiL as RequestDefaults, null, 16351)
        builder.ILIlLiLl1I = LazyFactory.of(LoaderSupplier(17))
        builder.IiLlLiL = RequestDefaults.copyWithMask(builder.IiLlLiL as RequestDefaults, null, 16367)
        return builder.Iililli1lI()
    }
}
