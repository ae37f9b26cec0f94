/*
 * Reads the direct children of one XML element from a pull parser, passes each recognised child to
 * a helper on iLiLlLLIl1_2, and stores the results in the caller's lists or in this object's
 * fields. It also runs staggered entry animations: each call waits according to its index, sets
 * Compose state to the start bounds, then eases scale and offsets back to neutral through
 * easeToEndBounds. parseAdTag needs the parser positioned on a START_TAG, and it appends to the
 * lists, so entries the caller already holds are kept.
 */
package app.ui.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import app.imageload.AnimationConstants
import app.preview.PreviewItemBounds
import app.viewer.ViewerItemBounds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iLiLlLLIl1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.ILIi1L11I1l
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The three lists belong to the caller and are only appended to, never cleared; the parser is
 * advanced in place by parseAdTag.
 */
class VastTagProcessor(
    private val parser: XmlPullParser,
    private val impressions: ArrayList<ILIi1L11I1l>,
    private val errors: ArrayList<String>,
    private val creatives: ArrayList<Any>,
) {

    /**
     * These fields stay null until the matching child element is read, and a repeated element
     * overwrites the earlier value, so the last one wins.
     */
    var adSystem: Any? = null
    var adTitle: String? = null
    var description: String? = null
    var advertiser: String? = null
    var pricing: Any? = null

    /**
     * Cancellation is checked once at entry, not again for each element.
     */
    suspend fun parseAdTag(scope: CoroutineScope) {
        scope.ensureActive()
        // When the helper returns true for the current parser state, the parser first moves to the
        // next tag.
        if (iLiLlLLIl1_2.IIiLLLI1IIi11(parser)) {
            parser.nextTag()
        }
        if (parser.eventType == XmlPullParser.END_DOCUMENT) return

        // Depth of the element being read: its direct children sit at depth + 1, and events on the
        // element itself sit at the same depth.
        val depth = parser.depth

        if (parser.eventType == XmlPullParser.START_TAG) {
            while (true) {
                // Falling below the starting depth means the element has been left, so parsing
                // stops; this also covers reaching the end of the document.
                if (parser.depth >= depth) {
                    when (parser.depth - depth) {
                        // Only start tags of direct children are dispatched; unknown names are
                        // ignored, and the loop then steps through their content event by event.
                        1 -> {
                            if (parser.eventType == XmlPullParser.START_TAG) {
                                when (parser.name) {
                                    "Creatives" -> {
                                        // A result that is not a List fails the cast and throws,
                                        // adding nothing to creatives.
                                        val list =
                                            iLiLlLLIl1_2.II1IlLi1iL(parser, true) as List<Any>
                                        creatives.addAll(list)
                                    }

                                    "AdSystem" -> {
                                        adSystem = iLiLlLLIl1_2.iilLiILi(parser)
                                    }

                                    "Description" -> {
                                        description = iLiLlLLIl1_2.i1lLLiILI(parser) as String?
                                    }

                                    "Error" -> {
                                        // A null result is skipped, so errors only ever gains
                                        // non-null strings; duplicates are kept.
                                        val s =
                                            iLiLlLLIl1_2.i1lLLiILI(parser) as String?
                                        s?.let { errors.add(it) }
                                    }

                                    "AdTitle" -> {
                                        adTitle = iLiLlLLIl1_2.i1lLLiILI(parser) as String?
                                    }

                                    "Pricing" -> {
                                        pricing = iLiLlLLIl1_2.i1i1I11iii1(parser)
                                    }

                                    "Advertiser" -> {
                                        advertiser = iLiLlLLIl1_2.i1lLLiILI(parser) as String?
                                    }

                                    "Impression" -> {
                                        val iw =
                                            iLiLlLLIl1_2.iIlIi1LIli(parser) as ILIi1L11I1l?
                                        iw?.let { impressions.add(it) }
                                    }
                                }
                            }
                        }

                        // On the element's own level only its closing tag matters: it ends parsing
                        // with the parser left on that END_TAG.
                        0 -> {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                if (parser.eventType == XmlPullParser.TEXT) {
                                    val t = parser.text
                                    if (!t.isNullOrBlank()) {
                                        t.trim()
                                    }
                                } else if (parser.eventType == XmlPullParser.END_TAG) {
                                    return
                                }
                            }
                        }
                    }
                    // Each round advances exactly one event, so every helper call above must leave
                    // the parser on an event that is safe to step past.
                    parser.next()
                } else return
            }
        } else throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }

    /**
     * The stagger is 100 ms per index, so index 3 waits 300 ms; the easing is picked by index
     * modulo the array size, and a negative index fails the array lookup.
     */
    suspend fun animate(
        delayIndex: Int,
        onStart: (() -> Unit)?,
        startBounds: ViewerItemBounds,
        endBounds: ViewerItemBounds,
        onEnd: (() -> Unit)?,
        isAnimating: MutableState<Boolean>,
        alpha: MutableFloatState,
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
        animationDone: MutableState<Boolean>,
    ) {
        delay(delayIndex * 100L)
        onStart?.invoke()
        val easing: Array<Easing> = TransitionEasings.EASINGS
        isAnimating.value = true
        // Alpha is set once and not animated; scale starts as the width ratio, e.g. start width
        // 200 and end width 400 give 0.5, and a zero end width yields an infinite or NaN scale.
        alpha.floatValue = 1.0f
        // Width ratio: the width is the high 32 bits of the packed size
        scale.floatValue = (startBounds.size shr 32).toInt().toFloat() / (endBounds.size shr 32).toInt()
        // Positions pack x (high 32 bits) and y (low 32 bits) as float bits
        offsetX.floatValue = Float.fromBits((startBounds.position shr 32).toInt()) -
            Float.fromBits((endBounds.position shr 32).toInt())
        // For example, a start x of 10 and an end x of 50 give an offsetX of -40, which then eases
        // to 0.
        offsetY.floatValue = Float.fromBits((startBounds.position and 0xffffffffL).toInt()) -
            Float.fromBits((endBounds.position and 0xffffffffL).toInt())
        // This suspends for the whole tween; if the coroutine is cancelled here, isAnimating stays
        // true and onEnd is never called.
        easeToEndBounds(easing[delayIndex % easing.size], scale, offsetX, offsetY)
        isAnimating.value = false
        animationDone.value = true
        onEnd?.invoke()
    }

    /**
     * Follows the same steps as animate, but for preview bounds and with easings taken from
     * AnimationConstants.
     */
    suspend fun animatePreview(
        delayIndex: Int,
        onStart: (() -> Unit)?,
        startBounds: PreviewItemBounds,
        endBounds: PreviewItemBounds,
        onEnd: (() -> Unit)?,
        isAnimating: MutableState<Boolean>,
        alpha: MutableFloatState,
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
        animationDone: MutableState<Boolean>,
    ) {
        delay(delayIndex * 100L)
        onStart?.invoke()
        val easing: Array<Easing> = AnimationConstants.EASINGS
        isAnimating.value = true
        alpha.floatValue = 1.0f
        // Width ratio: the width is the high 32 bits of the packed size
        scale.floatValue = (startBounds.size shr 32).toInt().toFloat() / (endBounds.size shr 32).toInt()
        // Positions pack x (high 32 bits) and y (low 32 bits) as float bits
        offsetX.floatValue = Float.fromBits((startBounds.position shr 32).toInt()) -
            Float.fromBits((endBounds.position shr 32).toInt())
        offsetY.floatValue = Float.fromBits((startBounds.position and 0xffffffffL).toInt()) -
            Float.fromBits((endBounds.position and 0xffffffffL).toInt())
        easeToEndBounds(easing[delayIndex % easing.size], scale, offsetX, offsetY)
        isAnimating.value = false
        animationDone.value = true
        onEnd?.invoke()
    }

    /** Over 500 ms the item eases from its start bounds to its end bounds: scale 1, no offset. */
    private suspend fun easeToEndBounds(
        easing: Easing,
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
    ) {
        // A snapshot is taken first because the callback overwrites the same states on every
        // frame, and reading them live would compound the interpolation.
        val from = floatArrayOf(scale.floatValue, offsetX.floatValue, offsetY.floatValue)
        // f runs from 0 to 1 along the eased curve; with a scale of 0.5 and an offset of -40, f =
        // 0.5 gives 0.75 and -20.
        androidx.compose.animation.core.animate(0f, 1f, animationSpec = tween(500, easing = easing)) { f, _ ->
            scale.floatValue = from[0] + (1f - from[0]) * f
            offsetX.floatValue = from[1] * (1f - f)
            offsetY.floatValue = from[2] * (1f - f)
        }
    }
}
