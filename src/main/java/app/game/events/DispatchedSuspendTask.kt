/*
 * Packs eleven unrelated coroutine bodies into one two-argument suspend lambda, where caseIndex is
 * fixed at construction and picks both how create copies the object and which branch invokeSuspend
 * runs. A caller invokes it with a coroutine receiver and a completion. invoke calls create to
 * build a fresh copy carrying the same captured values, then runs invokeSuspend on that copy. The
 * branches cover delayed flag resets, work launched on the IO dispatcher, a billing flow, calls
 * into ad SDK types, typed key-value writes, reading one XML element's text, reading a secure
 * setting, and loading bitmaps for a Lottie composition. No branch suspends: each returns Unit or
 * throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.game.events

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.ActionLambda
import com.android.billingclient.api.BillingFlowParams
import com.renleria.billingGooglePlay.BillingGooglePlay
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iLiLlLLIl1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.ilIiIiIl11llL_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import com.airbnb.lottie.utils.Logger as LottieLogger
import com.airbnb.lottie.utils.Utils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.imageshare.TaskScheduler
import jigsaw.res.PieceAnalyticsParams

/** Suspend block whose body is selected by [caseIndex]. */
class DispatchedSuspendTask : SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in both create and invokeSuspend. Values 0 to 9 each have their own
     * branch, and any other value, negatives included, falls through to the Lottie bitmap branch
     * in both places.
     */
    val caseIndex: Int
    /**
     * The expected types of firstArg and secondArg depend on caseIndex. A mismatch shows up only
     * as a ClassCastException when create or invokeSuspend casts them.
     */
    val firstArg: Any?
    val secondArg: Any?
    var receiver: Any? = null
    /**
     * Full form used by cases 0 to 6 and 10, where receiver holds a captured value rather than the
     * coroutine receiver. The arity 2 passed to super matches the (receiver, continuation) call
     * shape.
     */
    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.receiver = receiver
    }
    /**
     * Leaves receiver null. Cases 8 and 9 are built through this form, and create then assigns its
     * receiver argument.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }
    /**
     * Dedicated form for the XML text branch: caseIndex is pinned to 7, the parser goes into
     * firstArg, and the ObjectRef that receives the text goes into secondArg.
     */
    constructor(parser: XmlPullParser, completion: Continuation<Any?>?, ref: Ref.ObjectRef<String>) : super(2, completion) {
        this.caseIndex = 7
        this.firstArg = parser
        this.secondArg = ref
    }

    /**
     * p2 must be a Continuation. Every branch ignores the result passed to invokeSuspend, so the
     * return value is whatever the branch returns directly, which is Unit unless it throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as DispatchedSuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Returns a new instance with the same caseIndex and captured values. Cases 0 to 6 and 10 copy
     * this.receiver and ignore the receiver argument. Cases 7, 8 and 9 store the receiver argument
     * instead, which case 7 then needs to be a CoroutineScope and case 8 needs to be an iilLiILi_2
     * render.
     */
    override fun create(receiver: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val completion = continuation as Continuation<Any?>
        return when (caseIndex) {
            0 -> DispatchedSuspendTask(this.receiver as State<Boolean>, this.firstArg as MutableState<Boolean>, this.secondArg as JigsawDetail, completion, 0)
            1 -> DispatchedSuspendTask(this.receiver as State<Boolean>, this.firstArg as MutableState<Boolean>, this.secondArg as JourneyLevelDetail, completion, 1)
            2 -> DispatchedSuspendTask(this.receiver as State<Boolean>, this.firstArg as CoroutineScope, this.secondArg as (() -> Unit), completion, 2)
            3 -> DispatchedSuspendTask(this.receiver as BillingGooglePlay, this.firstArg as Activity, this.secondArg as BillingFlowParams, completion, 3)
            4 -> DispatchedSuspendTask(
                this.receiver as com.moloco.sdk.internal.publisher.I1iIIilLII1ii_2,
                this.firstArg as com.moloco.sdk.internal.publisher.I1IIilIii1l_2,
                this.secondArg as com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2,
                completion, 4
            )
            5 -> DispatchedSuspendTask(
                this.receiver as com.moloco.sdk.internal.publisher.I1IIilIii1l_2,
                this.firstArg as com.moloco.sdk.internal.IiiiiI1li,
                this.secondArg as com.moloco.sdk.internal.ortb.model.IlILI1li_2,
                completion, 5
            )
            6 -> DispatchedSuspendTask(this.receiver, this.firstArg as com.moloco.sdk.internal.services.IlLL11iiiIlLL_2, this.secondArg as String?, completion, 6)
            // Inside apply, this.receiver is the new object's field, while the bare receiver is
            // create's parameter, because a parameter wins over the lambda receiver's member.
            7 -> DispatchedSuspendTask(this.firstArg as XmlPullParser, completion, this.secondArg as Ref.ObjectRef<String>).apply { this.receiver = receiver }
            8 -> DispatchedSuspendTask(
                this.firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii,
                this.secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Iililli1lI_2,
                completion, 8
            ).apply { this.receiver = receiver }
            9 -> DispatchedSuspendTask(this.firstArg as Ref.ObjectRef<Any?>, this.secondArg as Context, completion, 9).apply { this.receiver = receiver }
            else -> DispatchedSuspendTask(this.receiver as com.airbnb.lottie.LottieComposition, this.firstArg as Context, this.secondArg as String?, completion, 10)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // The branch runs only when the watched flag is true. It clears the mutable flag
                // at once, then uses TaskScheduler.schedule to run an ActionLambda built from that
                // state and the jigsaw detail after 4000 ms, with
                // PieceAnalyticsParams.defaultValue as the first argument. When the flag is false,
                // nothing happens.
                if ((this.receiver as State<Boolean>).value) {
                    val state = this.firstArg as MutableState<Boolean>
                    state.value = false
                    val detail = this.secondArg as JigsawDetail
                    TaskScheduler.schedule(PieceAnalyticsParams.defaultValue, 4000L, ActionLambda(4, state, detail) as () -> Unit)
                }
                return Unit
            }
            1 -> {
                // Same pattern as case 0, but for a journey level, using JourneyDetailAction with
                // the state, the detail and 0.
                if ((this.receiver as State<Boolean>).value) {
                    val state = this.firstArg as MutableState<Boolean>
                    state.value = false
                    val detail = this.secondArg as JourneyLevelDetail
                    TaskScheduler.schedule(PieceAnalyticsParams.defaultValue, 4000L, JourneyDetailAction(state, detail, 0) as () -> Unit)
                }
                return Unit
            }
            2 -> {
                if ((this.receiver as State<Boolean>).value) {
                    val scope = this.firstArg as CoroutineScope
                    val block = this.secondArg as (() -> Unit)
                    // The block runs on Dispatchers.IO as a child of the supplied scope, so
                    // cancelling that scope cancels it. This branch returns without waiting for
                    // it.
                    scope.launch(Dispatchers.IO) { block() }
                }
                return Unit
            }
            3 -> {
                (this.receiver as BillingGooglePlay).billingClient?.launchBillingFlow(
                    this.firstArg as Activity,
                    this.secondArg as BillingFlowParams
                )
                return Unit
            }
            4 -> {
                val render = this.receiver as com.moloco.sdk.internal.publisher.I1iIIilLII1ii_2
                // The flag is set before the ad info is built, so it is already true when the
                // listener callback below runs.
                render.Il1iIlL1L = true
                val listener = this.firstArg as com.moloco.sdk.internal.publisher.I1IIilIii1l_2
                // Passes the float conversion of secondArg's i1iL1ILlll1lL field, together with
                // render.Iililli1lI, to createAdInfo.
                val adInfo = createAdInfo(
                    render.Iililli1lI,
                    (this.secondArg as com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2).i1iL1ILlll1lL.toFloat()
                )
                val bid = com.moloco.sdk.internal.publisher.I1iIIilLII1ii_2.i1lLLiILI(render, render.il1I1IlL11)
                // When the bid lookup or either nested field is null, the listener receives null
                // as its second argument rather than failing.
                listener.IIILLlIi1IilI(adInfo, bid?.IlLL11iiiIlLL?.IlLL11iiiIlLL)
                return Unit
            }
            5 -> {
                (this.receiver as com.moloco.sdk.internal.publisher.I1IIilIii1l_2).i1lLLiILI(
                    this.firstArg as com.moloco.sdk.internal.IiiiiI1li,
                    this.secondArg as com.moloco.sdk.internal.ortb.model.IlILI1li_2
                )
                return Unit
            }
            6 -> {
                var baseValue = this.receiver
                var key = this.secondArg as String?
                val localStorage = this.firstArg as com.moloco.sdk.internal.services.IlLL11iiiIlLL_2
                // Writes receiver under the key by its runtime type. Int, String, Float and
                // Boolean use their own put calls, while Double and Long are stored as toString
                // text, so a Long 42 becomes "42" and must be read back as a string. Any other
                // type, null included, is only logged and nothing is stored.
                when (baseValue) {
                    is Int -> localStorage.i1lLLiILI.edit().putInt(key, baseValue).apply()
                    is String -> localStorage.i1lLLiILI.edit().putString(key, baseValue).apply()
                    is Float -> localStorage.i1lLLiILI.edit().putFloat(key, baseValue).apply()
                    is Boolean -> localStorage.i1lLLiILI.edit().putBoolean(key, baseValue).apply()
                    is Double -> localStorage.i1lLLiILI.edit().putString(key, baseValue.toString()).apply()
                    is Long -> localStorage.i1lLLiILI.edit().putString(key, baseValue.toString()).apply()
                    else -> MolocoLogger.warn(
                        "ContentValues", "Unexpected value type: $baseValue for key: $key"
                    )
                }
                return Unit
            }
            7 -> {
                (this.receiver as CoroutineScope).ensureActive()
                val parser = this.firstArg as XmlPullParser
                // When IIiLLLI1IIi11 reports true, the parser first advances to the next tag. If
                // IlLL11iiiIlLL then reports true, the branch ends without reading anything.
                if (iLiLlLLIl1_2.IIiLLLI1IIi11(parser)) {
                    parser.nextTag()
                }
                if (iLiLlLLIl1_2.IlLL11iiiIlLL(parser)) {
                    return Unit
                }
                // The exception text says reading is allowed only from a start tag, and
                // ilLLiIilIIl is the check that guards this.
                if (!iLiLlLLIl1_2.ilLLiIilIIl(parser)) {
                    throw XmlPullParserException(
                        "iterateCurrentTagEvents call is allowed only for START_TAG event"
                    )
                }
                // For <Url> link </Url>, the start tag, its text and its end tag all report the
                // same depth. The text therefore matches relative depth 0 and is stored trimmed as
                // "link". A nested child's tags report a depth one greater and land in case 1.
                val depth = parser.depth
                while ((parser.depth) >= depth) {
                    when (parser.depth - depth) {
                        0 -> {
                            // Blank text is skipped, so whitespace between tags never overwrites
                            // the value. A later non-blank text at the same depth replaces an
                            // earlier one.
                            if (iLiLlLLIl1_2.ilLLiIilIIl(parser)) {
                            } else if (iLiLlLLIl1_2.IILiiIiLIi1i(parser) && parser.text != null && !parser.text.isBlank()) {
                                (this.secondArg as Ref.ObjectRef<String>).element = parser.text.trim().toString()
                            } else if (iLiLlLLIl1_2.iLlll1lIIL(parser)) {
                                // Returns before parser.next(), so the parser stays on the event
                                // that matched iLlll1lIIL.
                                return Unit
                            }
                        }
                        // The call's result is discarded. Events two or more levels deeper match
                        // neither case and are simply stepped over.
                        1 -> { iLiLlLLIl1_2.ilLLiIilIIl(parser) }
                    }
                    // Advances one event per iteration. If the exit check never fires, the
                    // document end reports depth 0, which is below the start depth and ends the
                    // loop.
                    parser.next()
                }
                return Unit
            }
            8 -> {
                val holder = (this.firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii)
                val tracker = holder.Iililli1lI
                // The branch taken depends on the receiver's render subtype. A null tracker skips
                // the click-URL call and ILIi1L11I1l, but holder still gets its IIILLlIi1IilI
                // call. The i1iL1ILlll1lL_2 branch only calls destroy on secondArg's i1lLLiILI and
                // sends nothing to holder.
                when (val render = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.iilLiILi_2) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.IlLL11iiiIlLL_2 -> {
                        // The click-URL call runs only for a non-null ILIlLiLl1I list, passed with
                        // tracker.iIlIi1LIli, the Companion object and 12.
                        if (tracker != null) {
                            (tracker.ILIlLiLl1I as List<String>?)?.let { clickUrls ->
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.Iililli1lI_2.ILill1111LIIi(
                                    tracker.iIlIi1LIli as ilIiIiIl11llL_2,
                                    clickUrls,
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.il1I1IlL11_2.Companion,
                                    12
                                )
                            }
                        }
                        holder.IIILLlIi1IilI(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1iL1ILlll1lL_2(render.i1lLLiILI)
                        )
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i1lLLiILI -> {
                        holder.IIILLlIi1IilI(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1lLLiILI)
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.IIILLlIi1IilI_2 -> {
                        tracker?.ILIi1L11I1l()
                        holder.IIILLlIi1IilI(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.i1lLLiILI.i1iL1ILlll1lL)
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i1iL1ILlll1lL_2 -> {
                        (this.secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Iililli1lI_2).i1lLLiILI.destroy()
                    }
                }
                return Unit
            }
            9 -> {
                val holder = this.firstArg as Ref.ObjectRef<Any?>
                val context = this.secondArg as Context
                // runCatching turns any exception from the lookup into a null result. The holder
                // is always written, either with the string or with null when the setting is
                // absent or unreadable.
                val result = runCatching {
                    Settings.Secure.getString(context.contentResolver, "advertising_id")
                }
                holder.element = result.getOrNull()
                return Unit
            }
            else -> {
                val lottieDrawable = this.receiver as com.airbnb.lottie.LottieComposition
                val context = this.firstArg as Context
                val bitmapPath = this.secondArg as String?
                for (bitmap in lottieDrawable.images.values) {
                    val filename = bitmap.fileName
                    val resetBitmap = bitmap.bitmap
                    // The file name must start with "data:" and contain "base64," after position
                    // 0. The payload is everything after the first comma, so
                    // "data:image/png;base64,XYZ" decodes XYZ.
                    if (resetBitmap == null && filename.startsWith("data:") && filename.indexOf("base64,") > 0) {
                        try {
                            val data = Base64.decode(filename.substring(filename.indexOf(',') + 1), Base64.DEFAULT)
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            // These decode options are the same ones used for the asset path
                            // below, so both sources decode the same way.
                            opts.inDensity = DisplayMetrics.DENSITY_DEFAULT
                            val bm = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
                            // If decodeByteArray yields null, the bitmap stays null, so the
                            // asset-folder fallback below still runs.
                            bitmap.bitmap = bm
                        } catch (e: IllegalArgumentException) {
                            // Bad base64 is only warned about, and the asset fallback still gets
                            // its chance.
                            LottieLogger.warning("data URL did not have correct base64 format.", e)
                        }
                    }
                    if (bitmap.bitmap == null && bitmapPath != null) {
                        var stream: InputStream? = null
                        try {
                            // The path is a plain concatenation, so bitmapPath must end with a
                            // separator: "images/" plus "img_0.png" gives "images/img_0.png". If
                            // the asset cannot be opened, that image is skipped with a warning.
                            stream = context.assets.open(bitmapPath + filename)
                        } catch (e: IOException) {
                            LottieLogger.warning("Unable to open asset.", e)
                            continue
                        }
                        var decoded: Bitmap?
                        try {
                            val opts = BitmapFactory.Options()
                            opts.inScaled = true
                            opts.inDensity = DisplayMetrics.DENSITY_DEFAULT
                            decoded = BitmapFactory.decodeStream(stream, null, opts)
                        } catch (e: IllegalArgumentException) {
                            LottieLogger.warning("Unable to decode image.", e)
                            decoded = null
                        } finally {
                            // The stream is closed whether or not decoding succeeded, and any
                            // failure on close is ignored.
                            try {
                                stream?.close()
                            } catch (e: IOException) {
                            }
                        }
                        if (decoded != null) {
                            // The decoded bitmap goes through Utils.resizeBitmapIfNeeded with the
                            // asset's declared width and height before it is stored. A failed
                            // decode leaves the image without a bitmap.
                            bitmap.bitmap = Utils.resizeBitmapIfNeeded(decoded, bitmap.width, bitmap.height)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
