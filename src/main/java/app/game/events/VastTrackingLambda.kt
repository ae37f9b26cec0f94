/*
 * Implements one two-argument suspend lambda that carries four different effect bodies, chosen by
 * stateIndex 0 to 3, and keeps each body's captured objects in the untyped value and captured*
 * fields. invoke builds a fresh copy through create, which casts those fields back to the types
 * the chosen body expects, and then runs invokeSuspend on that copy at once. Body 0 pauses or
 * schedules hints from a boolean state and may dispatch a guide toast, body 1 launches an arrow
 * placement job, and body 2 walks the children of the parser's current tag, filling three Ref
 * holders with an event kind, an offset and trimmed text. Any other index records a row's list
 * position and may launch a prefetch. Because the fields are untyped, each index must be built
 * with objects in the slot order that create and invokeSuspend read back, or the casts throw
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.game.events

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutine.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.ui.compose.HintTipController
import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.PrefetchLambda
import app.guide.CheckGuide
import jigsaw.ui.layout.ShowGuideToast
import app.journey2.JourneyPreferences
import app.lazylist.CenterSnapTracker
import app.lazylist.WheelInfo
import app.placement.ArrowPlacement
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.iLiLlLLIl1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Il1iIlL1L_2
import game.hint.HintController
import kotlin.jvm.internal.Ref
import lazy.CodedRuntimeException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Suspend body shared by several effects; [stateIndex] selects which one runs.
 */
internal class VastTrackingLambda(
    value: Any?,
    val capturedState: Any?,
    val capturedStrategy: Any?,
    val capturedParam: Any?,
    val capturedFloat: Any?,
    completion: Continuation<Any?>?,
    val stateIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the first captured object for bodies 0, 1 and 3; body 2 passes null here, and create
     * then overwrites it with the CoroutineScope input, which invokeSuspend checks with
     * ensureActive.
     */
    var value: Any? = value

    /**
     * Swaps the last slots on purpose: viewModel goes into capturedStrategy and mutableState into
     * capturedParam, which is the order create case 1 and invokeSuspend read them back in.
     */
    constructor(
        state: State<Boolean>,
        scope: CoroutineScope,
        mutableState: MutableState<*>,
        viewModel: JigsawViewModel,
        floatState: MutableFloatState,
        completion: Continuation<Any?>?
    ) : this(state, scope, viewModel, mutableState, floatState, completion, 1)

    /**
     * Puts the parser in capturedState and the three Ref holders in capturedStrategy,
     * capturedParam and capturedFloat, leaving value null until create fills it.
     */
    constructor(
        parser: XmlPullParser,
        completion: Continuation<Any?>?,
        eventRef: Ref.ObjectRef<Il1iIlL1L_2?>,
        offsetRef: Ref.ObjectRef<Any?>,
        textRef: Ref.ObjectRef<String?>
    ) : this(null, parser, eventRef, offsetRef, textRef, completion, 2)

    override fun create(input: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        // Only case 2 keeps the input argument; cases 0, 1 and 3 rebuild the copy from the
        // captured fields alone and ignore the input.
        return when (stateIndex) {
            0 -> VastTrackingLambda(
                this.value as State<*>,
                this.capturedState as HintTipController,
                this.capturedStrategy as JourneyPuzzleGame,
                this.capturedParam as MutableState<*>,
                this.capturedFloat as HintController?,
                completion,
                0
            )
            1 -> VastTrackingLambda(
                this.value as State<Boolean>,
                this.capturedState as CoroutineScope,
                this.capturedParam as MutableState<*>,
                this.capturedStrategy as JigsawViewModel,
                this.capturedFloat as MutableFloatState,
                completion
            )
            2 -> {
                val lambda = VastTrackingLambda(
                    this.capturedState as XmlPullParser,
                    completion,
                    this.capturedStrategy as Ref.ObjectRef<Il1iIlL1L_2?>,
                    this.capturedParam as Ref.ObjectRef<Any?>,
                    this.capturedFloat as Ref.ObjectRef<String?>
                )
                lambda.value = input
                lambda
            }
            else -> VastTrackingLambda(
                this.value as List<*>,
                this.capturedState as CenterSnapTracker,
                this.capturedStrategy as CoroutineScope,
                this.capturedParam as GridPosition,
                this.capturedFloat as LazyListState,
                completion,
                3
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The body never yields, so this call runs the whole effect on the caller's thread and
        // returns Unit.
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as VastTrackingLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.stateIndex
        if (label == 0) {
            val hintController = this.capturedFloat as HintController?
            val hintTipController = this.capturedState as HintTipController
            // A false state stops hinting: the controller is paused only when it is non-null,
            // while pending tips are always cancelled.
            if (!((this.value as State<*>).value as Boolean)) {
                hintController?.pause()
                hintTipController.cancelAll()
            } else {
                hintTipController.scheduleDoubleTip()
                val game = this.capturedStrategy as JourneyPuzzleGame
                val strategy = game.strategy
                val intent = CheckGuide
                // Guard from the inlined intent dispatch.
                if (!intent.equals(intent)) {
                    throw CodedRuntimeException(0)
                }
                // Only strategy ordinals 1, 2 and 3 have a guide flag; any other ordinal skips the
                // toast. For example, ordinal 2 reads "block_fit_guide_shown", which defaults to
                // false, so the toast is dispatched until that flag is stored as true elsewhere.
                if (strategy.ordinal == 1 || strategy.ordinal == 2 || strategy.ordinal == 3) {
                    val guideShown = when (strategy.ordinal) {
                        1 -> JourneyPreferences.isJourneyCacheSupported().getBoolean("final_touch_guide_shown", false)
                        2 -> JourneyPreferences.isJourneyCacheSupported().getBoolean("block_fit_guide_shown", false)
                        3 -> JourneyPreferences.isJourneyCacheSupported().getBoolean("piece_hunter_guide_shown", false)
                        else -> true
                    }
                    if (!guideShown) {
                        game.handleIntent(ShowGuideToast(strategy.guideType))
                    }
                }
                // Runs after the toast check, so the guide can be dismissed in the same pass when
                // the captured flag is already true.
                if ((this.capturedParam as MutableState<*>).value as Boolean && hintController != null) {
                    hintController.dismissGuide()
                }
            }
        } else if (label == 1) {
            // When the state is false, nothing is launched.
            if ((this.value as State<*>).value as Boolean) {
                (this.capturedState as CoroutineScope).launch(
                    block = ArrowPlacement(
                        this.capturedParam as MutableState<*>,
                        this.capturedStrategy as JigsawViewModel,
                        this.capturedFloat as MutableFloatState,
                        null,
                        6
                    )
                )
            }
        } else if (label == 2) {
            (this.value as CoroutineScope).ensureActive()
            val parser = this.capturedState as XmlPullParser
            // The result of each of these parser checks decides whether to advance to the next
            // tag, end early with Unit, or throw if the parser is not at a START_TAG.
            if (iLiLlLLIl1_2.IIiLLLI1IIi11(parser)) {
                parser.nextTag()
            }
            if (iLiLlLLIl1_2.IlLL11iiiIlLL(parser)) {
                return Unit
            }
            if (!iLiLlLLIl1_2.ilLLiIilIIl(parser)) {
                throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
            }
            // The starting depth bounds the walk: the loop ends once the parser climbs above the
            // tag it began on.
            val depth = parser.getDepth()
            while (parser.getDepth() >= depth) {
                when (parser.getDepth() - depth) {
                    0 -> {
                        // An element at the starting depth sets the event kind and offset; a later
                        // one overwrites the values from an earlier one.
                        if (iLiLlLLIl1_2.ilLLiIilIIl(parser)) {
                            val eventRef = this.capturedStrategy as Ref.ObjectRef<Il1iIlL1L_2?>
                            val event = iLiLlLLIl1_2.ILill1111LIIi(parser, "event")
                            // Unknown or missing event names become null; for example "unmute"
                            // maps to UnMute, while any name not listed leaves the Ref at null.
                            eventRef.element = when (event) {
                                "midpoint" -> Il1iIlL1L_2.Midpoint
                                "thirdQuartile" -> Il1iIlL1L_2.ThirdQuartile
                                "progress" -> Il1iIlL1L_2.Progress
                                "resume" -> Il1iIlL1L_2.Resume
                                "rewind" -> Il1iIlL1L_2.Rewind
                                "unmute" -> Il1iIlL1L_2.UnMute
                                "complete" -> Il1iIlL1L_2.Complete
                                "closeLinear" -> Il1iIlL1L_2.CloseLinear
                                "mute" -> Il1iIlL1L_2.Mute
                                "skip" -> Il1iIlL1L_2.Skip
                                "pause" -> Il1iIlL1L_2.Pause
                                "start" -> Il1iIlL1L_2.Start
                                "firstQuartile" -> Il1iIlL1L_2.FirstQuartile
                                "creativeView" -> Il1iIlL1L_2.CreativeView
                                else -> null
                            }
                            val offsetRef = this.capturedParam as Ref.ObjectRef<Any?>
                            val offset = iLiLlLLIl1_2.ILill1111LIIi(parser, "offset")
                            // A missing offset attribute stores null instead of calling the
                            // converter.
                            offsetRef.element = if (offset != null) iLiLlLLIl1_2.IliiL1LliI1i(offset) else null
                        } else {
                            // Blank text is skipped so that whitespace between tags does not
                            // replace a value that was already stored.
                            if (iLiLlLLIl1_2.IILiiIiLIi1i(parser) && parser.text != null && !parser.text.isBlank()) {
                                val text = parser.text
                                (this.capturedFloat as Ref.ObjectRef<String?>).element = text.trim()
                            } else if (iLiLlLLIl1_2.iLlll1lIIL(parser)) {
                                break
                            }
                        }
                    }
                    1 -> {
                        // Elements one level deeper are only checked; the result is discarded and
                        // nothing is stored.
                        iLiLlLLIl1_2.ilLLiIilIIl(parser)
                    }
                }
                // Advances on every pass, so each event inside the tag is visited once.
                parser.next()
            }
        } else {
            val items = this.value as List<*>
            val position = this.capturedParam as GridPosition
            // Returns -1 when no item has a rowCol with a matching row, and that -1 is still
            // written to lastIndex.
            val index = items.indexOfFirst { item ->
                val rowCol = (item as WheelInfo).rowCol
                rowCol != null && rowCol.row == position.row
            }
            (this.capturedState as CenterSnapTracker).lastIndex = index
            // Launches the prefetch only for index 2 or higher: index 1 gives 0, which fails the
            // check, and the not-found value -1 gives -2, so neither launches.
            if (index - 1 > 0) {
                (this.capturedStrategy as CoroutineScope).launch(
                    block = PrefetchLambda(this.capturedFloat as LazyListState, index, null)
                )
            }
        }
        return Unit
    }
}
