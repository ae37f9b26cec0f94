/*
 * Runs one of many unrelated actions, chosen by an integer case index, against a single stored
 * receiver, and hands back that action's result. Every branch first casts the receiver to the type
 * that case expects, so a wrong pairing of receiver and index fails with ClassCastException when
 * invoked. Cases that only send an intent or change state fall through to a final Unit, while the
 * rest return their value directly. Case 13 is the largest: it reads image bounds, resolves EXIF
 * orientation, picks a bitmap config and sample size, decodes, then mirrors or rotates the pixels.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.journey.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import coil3.memory.MemoryCache
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.ExifData
import coil3.decode.ExifInterfaceInputStream
import coil3.decode.ExifUtils
import app.daily.DailyViewModel
import app.ui.loadstate.LoadInitList
import device.DeviceMemory
import device.PerformanceLevel
import app.banner.action.CollectionViewModel
import guide.GuideController
import jigsaw.res.PicProgressStats
import app.guide.GuideStateAnimator
import app.guide.GuideStep
import idgen.IdFactory
import coil3.Extras
import coil3.asImage
import coil3.getExtra
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.RealImageLoader
import kotlin.io.closeFinally
import java.util.UUID
import kotlinx.serialization.descriptors.SerialDescriptor
import label.LabelHolder
import lazy.CodedRuntimeException
import app.collection.viewmodel.CollectionViewModel as ListViewModel
import kotlin.math.roundToInt
import okhttp3.Handshake
import java.security.cert.X509Certificate
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.buffer
import okio.internal.ResourceFileSystem
import app.richmedia.compose.ScrollStateHolder
import player.PlayerViewModel
import playerintent.PlayerIntent
import app.puzzle.download.PieceResolver
import app.banner.ui.CategoryViewModel
import scroll.ScrollTracker
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import app.settings.InstallReferrerUpdate
import app.settings.SettingsViewModel
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import app.lazylist.CenterSnapTracker
import sourceitem.SourceItem
import app.storage.KeyValueStore
import app.storage.UserIdTracker
import textformat.TextFormatter

/**
 * The receiver and the case index are fixed at construction, so each instance always performs the
 * same single action on the same object when invoked.
 */
class TaskDispatcher(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> return TaskSession(receiver as TaskSource)
            1 -> (receiver as ListViewModel).dispatch(collectioncontract.LoadIntent.Default)
            2 -> {
                // The first two divisions are integer divisions, so any remainder below one MiB is
                // dropped before the float step; for example 8589934592 bytes becomes 8192 MiB and
                // then 8.0 GB.
                val memoryGb = (receiver as DeviceMemory).totalBytes / 1024L / 1024L / 1024.0f
                // Values above 6.0 map to High, values above 3.0 up to and including 6.0 map to
                // Mid, and 3.0 or less maps to Low; a 4.0 GB device is Mid and an exactly 3.0 GB
                // device is Low.
                return if (memoryGb > 6.0f) PerformanceLevel.High else if (memoryGb > 3.0f && memoryGb <= 6.0f) PerformanceLevel.Mid else PerformanceLevel.Low
            }
            3 -> (receiver as DailyViewModel).handleIntent(LoadInitList.INSTANCE)
            4 -> (receiver as CollectionViewModel).handleIntent(app.model2.LoadInitList.INSTANCE)
            5 -> {
                val pager = receiver as ScrollStateHolder
                // The remainder wraps a non-negative pager index into 0 until count; index 7 with
                // a count of 5 gives 2, and a count of zero makes the Int remainder throw
                // ArithmeticException.
                return (pager.scrollState.currentIndex.value as Number).toInt() % pager.count
            }
            6 -> {
                // The cast only checks the receiver's type; the returned random UUID string does
                // not depend on the receiver.
                receiver as IdFactory
                return UUID.randomUUID().toString()
            }
            7 -> return TextFormatter.format((receiver as SourceItem).rawText())
            8 -> (receiver as SettingsViewModel).handleIntent(InstallReferrerUpdate)
            9 -> return ApsInterstitialActivity.i1lLLiILI(receiver as ApsInterstitialActivity)
            10 -> return (receiver as LabelHolder).value.toString()
            11 -> {
                val snapHelper = receiver as CenterSnapTracker
                val layoutInfo = snapHelper.listState.layoutInfo
                // Integer division halves the space left after both content paddings, so a width
                // of 1080 with paddings of 40 and 40 gives a center of 500.
                val centerOfViewport =
                    (layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding) / 2

                // Find the last visible item that covers the start or the end of the centered snap window
                val targetItem = layoutInfo.visibleItemsInfo.findLast { childInfo ->
                    val halfChildSize = snapHelper.calculateSnapOffset(childInfo) / 2
                    // The snap window spans half the snap offset on each side of the center; a
                    // center of 500 and a snap offset of 200 give a window from 400 to 600.
                    val startOfItem = centerOfViewport - halfChildSize
                    val endOfItem = halfChildSize + centerOfViewport
                    // An item at offset 350 with size 200 has its center at 450, which is at least
                    // 400 while its offset is at most 400, so it matches on the start edge.
                    val childCenterOffset = childInfo.size / 2 + childInfo.offset
                    ((childCenterOffset >= startOfItem && childInfo.offset <= startOfItem) ||
                            (childCenterOffset <= endOfItem && childInfo.offset + childInfo.size >= endOfItem))
                }
                if (targetItem != null) {
                    // The callback fires only on a real change and never on the first snap, while
                    // lastIndex is still negative.
                    if (targetItem.index != snapHelper.lastIndex && snapHelper.lastIndex >= 0) {
                        snapHelper.onSelect.invoke(targetItem.index)
                    }
                    // lastIndex is stored even when no callback fired, so the first snap only
                    // primes it and later changes are compared against it.
                    snapHelper.lastIndex = targetItem.index
                }
                // Returns the matched item info, or null when no visible item covers either edge;
                // a null match leaves lastIndex unchanged.
                return targetItem
            }
            // Builds an element-less OBJECT descriptor named kotlin.Unit whose annotations are
            // copied from the serializer inside the builder lambda.
            12 -> return buildSerialDescriptor(
                "kotlin.Unit", StructureKind.OBJECT,
                *arrayOf<SerialDescriptor>()
            ) { annotations = (receiver as ObjectSerializer<*>)._annotations }
            13 -> {
                val decoder = receiver as BitmapFactoryDecoder
                val options = BitmapFactory.Options()
                val imageOptions = decoder.options
                val source = decoder.source.source()
                // The wrapper keeps any exception raised while reading the source, and each decode
                // pass below rethrows it so the real read failure surfaces.
                val catchingSource = BitmapFactoryDecoder.ExceptionCatchingSource(source)
                val bufferedSource = catchingSource.buffer()
                options.inJustDecodeBounds = true
                // peek reads ahead without consuming the buffer, so this bounds-only pass fills
                // outWidth, outHeight, outMimeType and outConfig without allocating pixels and
                // leaves the stream intact for the full decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                catchingSource.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // EXIF orientation is only read for these four MIME types; every other type uses
                // ExifData.NONE.
                val exifInfo = if (mimeType != null && (mimeType == "image/jpeg" ||
                            mimeType == "image/webp" || mimeType == "image/heic" ||
                            mimeType == "image/heif")
                ) {
                    val exif = ExifInterface(ExifInterfaceInputStream(bufferedSource.peek().inputStream()))
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // In the EXIF standard, orientations 2, 4, 5 and 7 are the mirrored variants,
                    // so only they mark the image as flipped.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(flipped, exif.rotationDegrees)
                } else {
                    ExifData.NONE
                }
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                catchingSource.exception?.let { throw it }
                options.inMutable = false
                val colorSpaceKey = Extras.Key.colorSpace
                val colorSpace = imageOptions.getExtra(colorSpaceKey) as ColorSpace?
                val context = imageOptions.context
                if (colorSpace != null) {
                    // A preferred color space is only set when the extra is present; otherwise the
                    // decoder's default stays in place.
                    options.inPreferredColorSpace = imageOptions.getExtra(colorSpaceKey) as ColorSpace?
                }
                options.inPremultiplied = imageOptions.getExtra(Extras.Key.premultipliedAlpha) as Boolean
                var config = imageOptions.getExtra(Extras.Key.bitmapConfig) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when it is allowed, the config is ARGB_8888 and the image
                // is JPEG, a format without an alpha channel.
                if ((imageOptions.getExtra(Extras.Key.allowRgb565) as Boolean) &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source that decodes as RGBA_F16 keeps that config unless HARDWARE was
                // requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // Swap the source dimensions when the image is rotated by a quarter turn
                    val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                    val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                    val scale = imageOptions.scale
                    val dstSize = DecodeUtils.computeDstSize(
                        srcWidth, srcHeight, imageOptions.size, scale,
                        imageOptions.getExtra(Extras.Key.maxBitmapSize) as Size
                    )
                    val dstWidth = dstSize.first
                    val dstHeight = dstSize.second
                    // highestOneBit rounds each ratio down to a power of two; 4000x3000 into
                    // 1000x1000 gives 4 and, from 3 rounded down, 2, so FILL takes 2 and FIT takes
                    // 4. A target larger than the source gives a ratio of 0.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale) {
                        Scale.FILL -> Math.min(widthSample, heightSample)
                        Scale.FIT -> Math.max(widthSample, heightSample)
                        else -> throw CodedRuntimeException(0)
                    }
                    // A ratio of zero yields a sample of zero, which is raised to 1 so the image
                    // is never upsampled here.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The remaining scale is measured against the already sampled size; continuing
                    // the example, FILL with a sample of 2 gives 1000/2000 = 0.5 and 1000/1500 ≈
                    // 0.667 and keeps 0.667, while FIT with a sample of 4 gives 1.0 and 1.333 and
                    // keeps 1.0.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var scaleFactor = when (scale) {
                        Scale.FILL -> Math.max(widthScale, heightScale)
                        Scale.FIT -> Math.min(widthScale, heightScale)
                        else -> throw CodedRuntimeException(0)
                    }
                    // With INEXACT precision, upscaling is capped at 1.0, so the decoder never
                    // enlarges the image.
                    if (imageOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    // BitmapFactory scales by inTargetDensity divided by inDensity, so a factor of
                    // exactly 1.0 turns scaling off.
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            // Pinning one density to Int.MAX_VALUE keeps the ratio as precise as
                            // an Int allows; a factor of 2.0 sets inDensity to about half of
                            // Int.MAX_VALUE, and a factor of 0.667 sets inTargetDensity to about
                            // two thirds of it.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // Without valid bounds, the image is decoded at full size with no sampling or
                    // density scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                var bitmap = try {
                    BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options)
                } catch (e: Throwable) {
                    // If decoding throws, closeFinally closes the buffer with the original
                    // exception as the primary cause, and that exception is then rethrown.
                    try {
                        throw e
                    } finally {
                        bufferedSource.closeFinally(e)
                    }
                }
                bufferedSource.close()
                // The recorded read exception is checked before the null check, so a read failure
                // reports its own cause instead of the generic null-bitmap message.
                catchingSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Density scaling leaves the bitmap's density set to inTargetDensity, and this
                // line replaces it with the display density so the drawable draws the bitmap at
                // its pixel size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The mirror is applied before the rotation, both about the center; the
                        // two do not commute, so swapping their order changes the result for
                        // orientations 5 and 7.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // mapRect yields the transformed bounds; rotating 400x300 by 90 about (200,
                    // 150) gives left 50 and top -50, so the translation of (-50, 50) moves the
                    // result to the origin.
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // The output canvas takes the swapped size for 90 and 270, such as 300x400 in
                    // the example above, and falls back to ARGB_8888 when the decoded bitmap
                    // reports no config.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, ExifUtils.paint)
                    // The decoded bitmap is recycled once it has been drawn, and only the
                    // transformed copy is used after this point.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val image = BitmapDrawable(resources, bitmap).asImage()
                // The result is flagged as sampled when a sample size above 1 or density scaling
                // shrank or resized the decode.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return DecodeResult(image, isSampled)
            }
            // Reading the lazy value creates the memory cache on the first call and returns that
            // same instance afterwards.
            14 -> return (receiver as RealImageLoader).options.memoryCacheLazy.value as MemoryCache
            15 -> (receiver as CategoryViewModel).handleIntent(LoadInitList.INSTANCE)
            16 -> (receiver as PlayerViewModel).handleIntent(PlayerIntent.toggle)
            17 -> {
                val guideState = receiver as GuideController
                if (!guideState.canShow) {
                    // The guide is only prepared while canShow is false and the play count is zero
                    // or less.
                    if (PicProgressStats.playPicCount() <= 0) {
                        // The step chain is built only once and stored in animationJob, so later
                        // calls reuse the existing chain.
                        if (guideState.animationJob == null) {
                            // The select_wheel_guide flag, which defaults to true, chooses between
                            // the six-step and the four-step chain.
                            val firstGuideStep: GuideStep = if (
                                PieceResolver.pieceCache.getBoolean(
                                    "select_wheel_guide", true
                                )
                            ) {
                                val guideSelectPhoto =
                                    GuideStateAnimator(guideState, true, false, 5)
                                val fastForwardStarting =
                                    GuideStateAnimator(guideState, 0)
                                val scrollRight =
                                    GuideStateAnimator(guideState, false, false, 4)
                                val progressing =
                                    GuideStateAnimator(guideState, 0)
                                val guideSingleTap =
                                    GuideStateAnimator(guideState, 2)
                                val guideTabSwitch =
                                    GuideStateAnimator(guideState, 3)

                                // Link the steps into a ring
                                val links = listOf<GuideStep>(
                                    guideSelectPhoto,
                                    fastForwardStarting,
                                    scrollRight,
                                    progressing,
                                    guideSingleTap,
                                    guideTabSwitch
                                )
                                // Each step's next step is the one after it, and the last wraps to
                                // the first; index 5 links to (5 + 1) % 6 = 0, so the sequence
                                // loops.
                                for (i in links.indices) links[i].nextGuide = links[(i + 1) % links.size]

                                guideSelectPhoto
                            } else {
                                val guideTapKnob =
                                    GuideStateAnimator(guideState, true, false, 1)
                                val guideSpeedUpLongPress =
                                    GuideStateAnimator(guideState, 0)
                                val guideSingleTap =
                                    GuideStateAnimator(guideState, 2)
                                val guideTabSwitch =
                                    GuideStateAnimator(guideState, 3)

                                val links =
                                    listOf<GuideStep>(
                                        guideTapKnob,
                                        guideSpeedUpLongPress,
                                        guideSingleTap,
                                        guideTabSwitch
                                    )
                                // The same wrap-around applies here; the fourth step links back to
                                // the first, since (3 + 1) % 4 = 0.
                                for (i in links.indices) links[i].nextGuide = links[(i + 1) % links.size]

                                guideTapKnob
                            }
                            // The first step is stored before reset is called on it, so the chain
                            // is registered on the controller as soon as it starts.
                            guideState.animationJob = firstGuideStep

                            firstGuideStep.reset()
                        }
                        // Visibility is set whenever the play-count condition holds, even when the
                        // chain already existed.
                        guideState.isVisible.value = true

                        // Each time this branch runs, it writes false under the
                        // home_list_guide_first_show key.
                        UserIdTracker.COMMON.putBoolean("home_list_guide_first_show", false)
                    }
                }
            }
            18 -> {
                val tracker = receiver as ScrollTracker
                // Both flags are recomputed together on every call, so they always reflect the
                // same tracker state.
                tracker.canScrollForward = tracker.computeCanScrollForward()
                tracker.canScrollBackward = tracker.computeCanScrollBackward()
            }
            19 -> return (receiver as Array<Any?>).iterator()
            // Each peer certificate is cast to X509Certificate, so any certificate of another type
            // throws ClassCastException.
            20 -> return (receiver as Handshake).peerCertificates.map { it as X509Certificate }
            // Sends a non-reply ping whose first payload is DEGRADED_PING and whose second payload
            // is 0.
            21 -> return (receiver as Http2Connection).writePing(false, Http2Connection.DEGRADED_PING, 0)
            22 -> return (receiver as RealWebSocket).cancel()
            23 -> return (receiver as WebSocketWriter).closeQuietly()
            else -> return with(receiver as ResourceFileSystem) { classLoader.toClasspathRoots() }
        }
        // Only the cases that do not return directly reach this line, and they yield Unit.
        return Unit
    }
}
