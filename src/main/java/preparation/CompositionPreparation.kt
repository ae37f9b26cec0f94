/*
 * Fills in the bitmaps and typefaces of a parsed Lottie composition from data URLs and app assets.
 * prepare runs two loaders on each image asset in order: the data URL decoder, then the
 * assets-folder loader. Each loader returns early once a bitmap is set, so the first one that
 * succeeds wins. applyStyle loads each font's file from assets, then derives the styled typeface.
 * Failures are logged and leave that asset or font unchanged, so the loops go on with the rest.
 */
package preparation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.model.Font
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import java.io.IOException
import java.io.InputStream

/**
 * Loads what a parsed Lottie composition refers to before it is shown (the work Lottie's Compose
 * loader does on the IO dispatcher): image bitmaps, from data URLs or from an assets folder, and
 * font typefaces from an assets folder. Callers run it off the main thread.
 */
object CompositionPreparation {

    /** Decodes every image asset that has no bitmap yet; imageAssetsFolder ends with '/'. */
    @JvmStatic
    fun prepare(composition: LottieComposition, context: Context, imageAssetsFolder: String?) {
        for (asset in composition.images.values) {
            // A data URL decoded here sets the bitmap, so the call below returns at once and never
            // looks the image up in the assets folder.
            decodeBase64Image(asset)
            loadImageFromAsset(context, asset, imageAssetsFolder)
        }
    }

    /** Sets the typeface of every font: "<fontAssetsFolder><family><fontFileExtension>". */
    @JvmStatic
    fun applyStyle(composition: LottieComposition, context: Context, fontAssetsFolder: String?, fontFileExtension: String) {
        for (font in composition.fonts.values) {
            loadTypefaceFromAssets(context, font, fontAssetsFolder, fontFileExtension)
        }
    }

    private fun loadImageFromAsset(context: Context, asset: LottieImageAsset, imageAssetsFolder: String?) {
        // With no folder, assets are never searched and the bitmap stays null.
        if (asset.bitmap != null || imageAssetsFolder == null) return
        val filename = asset.fileName
        val inputStream: InputStream = try {
            context.assets.open(imageAssetsFolder + filename)
        } catch (e: IOException) {
            Logger.warning("Unable to open asset.", e)
            return
        }
        val bitmap = try {
            val opts = BitmapFactory.Options()
            opts.inScaled = true
            opts.inDensity = 160
            inputStream.use { BitmapFactory.decodeStream(it, null, opts) }
        } catch (e: IllegalArgumentException) {
            Logger.warning("Unable to decode image.", e)
            null
        }
        if (bitmap != null) {
            // The decoded image is brought to the width and height the composition declares for
            // the asset.
            asset.bitmap = Utils.resizeBitmapIfNeeded(bitmap, asset.width, asset.height)
        }
    }

    private fun decodeBase64Image(asset: LottieImageAsset) {
        if (asset.bitmap != null) return
        // Every image asset must have a file name; a null one throws and stops the loop in prepare
        // for the remaining assets.
        val filename = asset.fileName!!
        // A name such as "data:image/png;base64,..." qualifies, and the payload decoded is
        // everything after its first comma.
        if (filename.startsWith("data:") && filename.indexOf("base64,") > 0) {
            try {
                val data = Base64.decode(filename.substring(filename.indexOf(',') + 1), Base64.DEFAULT)
                val opts = BitmapFactory.Options()
                opts.inScaled = true
                opts.inDensity = 160
                // When the bytes are not an image this stays null, and loadImageFromAsset then
                // tries the folder under the data URL name and logs that it cannot open it.
                asset.bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            } catch (e: IllegalArgumentException) {
                Logger.warning("data URL did not have correct base64 format.", e)
            }
        }
    }

    private fun loadTypefaceFromAssets(context: Context, font: Font, fontAssetsFolder: String?, fontFileExtension: String) {
        val path = "$fontAssetsFolder${font.family}$fontFileExtension"
        val typefaceWithDefaultStyle = try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: Exception) {
            Logger.error("Failed to find typeface in assets with path $path.", e)
            return
        }
        try {
            // If styling throws, the font keeps no typeface.
            font.typeface = typefaceForStyle(typefaceWithDefaultStyle, font.style)
        } catch (e: Exception) {
            Logger.error("Failed to create ${font.family} typeface with style=${font.style}!", e)
        }
    }

    private fun typefaceForStyle(typeface: Typeface, style: String): Typeface {
        val containsItalic = style.contains("Italic")
        val containsBold = style.contains("Bold")
        // A style of "Bold Italic" gives BOLD_ITALIC, and "SemiBold" gives BOLD because only
        // substrings are checked.
        val styleInt = when {
            containsItalic && containsBold -> Typeface.BOLD_ITALIC
            containsItalic -> Typeface.ITALIC
            containsBold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        // The loaded typeface is reused when it already has the wanted style.
        return if (typeface.style == styleInt) typeface else Typeface.create(typeface, styleInt)
    }
}
