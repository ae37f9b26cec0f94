/*
 * Picks one of many unrelated conversions by `id`: `DailyTaskUiState` copy updates, serializer
 * lookups, a flag reset, gem bounds recording, a seekable-transition duration resync, and two-way
 * mappings between Compose geometry or unit types and `AnimationVector1D` or `AnimationVector2D`.
 * Each branch casts `p1` to the type it expects, so a mismatched argument throws
 * `ClassCastException`. Ids 0 to 28 have their own branches, and any other id, negative ones
 * included, falls into the `IntSize` branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dailytask

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SeekableStateObserver
import androidx.compose.animation.core.SeekableTransitionStateTotalDurationChanged
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import app.question.isShowing
import app.remoteconfig.RemoteConfigApplier
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.math.roundToLong
import dailytask.state.DailyTaskUiState
import app.gems.GemPositionRegistry
import app.gems.GemScene
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import NorsaLor.DailyTaskManager
import tasks.TipsType
import tips.TaskTipsType

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
class ConverterDispatch(val id: Int) : Function1<Any, Any?> {

    /**
     * `owner` is ignored, and `id` is always 7, so an instance built this way only clears serial
     * descriptor annotations.
     */
    constructor(owner: TriggerMode) : this(7)

    override fun invoke(p1: Any): Any? {
        when (id) {
            0 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskTipsType = null
                )
            }
            1 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskTipsType = TaskTipsType.TipsFinished
                )
            }
            2 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskTipsType = TaskTipsType.TipsUpdated
                )
            }
            // Ids 3 and 4 are identical: both refresh the finished and claimed flags from
            // `DailyTaskManager` and leave the tips type as it was.
            3 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskFinished = DailyTaskManager.isTodayFinished,
                    taskClaimed = DailyTaskManager.isTodayClaimed
                )
            }
            4 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskFinished = DailyTaskManager.isTodayFinished,
                    taskClaimed = DailyTaskManager.isTodayClaimed
                )
            }
            5 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskClaimed = true
                )
            }
            // Combines the refresh of ids 3 and 4 with the finished tip of id 1 in a single copy.
            6 -> {
                val input = p1 as DailyTaskUiState
                return input.copy(
                    taskFinished = DailyTaskManager.isTodayFinished,
                    taskClaimed = DailyTaskManager.isTodayClaimed,
                    taskTipsType = TaskTipsType.TipsFinished
                )
            }
            7 -> {
                val input = p1 as ClassSerialDescriptorBuilder
                // Replaces whatever annotations the builder held with an empty list, and returns
                // `Unit` rather than the builder.
                input.annotations = emptyList()
                return Unit
            }
            8 -> {
                val inputIsNull = p1 as KClass<*>
                var serializer: KSerializer<*>? = null
                // A PolymorphicSerializer is built only when the lookup returns null and the class is
                // an interface. Otherwise the result is null.
                val resultVal = inputIsNull.serializerOrNull()
                if (resultVal == null) {
                    if (inputIsNull.java.isInterface) {
                        serializer = PolymorphicSerializer(inputIsNull)
                    }
                } else {
                    serializer = resultVal
                }
                // The result is a non-nullable serializer, or null when the class has no
                // serializer and is not an interface.
                return serializer
            }
            // Uses the same lookup as id 8 but wraps any serializer found in `nullable`, so it
            // also accepts null values; it returns null only when nothing was found.
            9 -> {
                val inputIsNull = p1 as KClass<*>
                var resultVal: KSerializer<*>? = inputIsNull.serializerOrNull()
                if (resultVal == null) {
                    if (inputIsNull.java.isInterface) {
                        resultVal = PolymorphicSerializer(inputIsNull)
                    } else {
                        resultVal = null
                    }
                }
                return if (resultVal != null) (resultVal as KSerializer<Any>).nullable else null
            }
            10 -> {
                val inputIsNull = p1 as Boolean
                // The Boolean argument is not used; every call resets `isShowing` to
                // `RemoteConfigApplier.defaultShowing`.
                isShowing = RemoteConfigApplier.defaultShowing
                return Unit
            }
            11 -> {
                // Calling `localToRoot` on the local origin gives the node's top-left corner in
                // root coordinates.
                val input = p1 as LayoutCoordinates
                val positions = GemPositionRegistry.positions
                // Record where the unlock anchor sits and how big it is
                GemPositionRegistry.updateBounds(
                    GemScene.CollectionUnlock,
                    input.localToRoot(Offset(0f, 0f)),
                    input.size
                )
                return Unit
            }
            12 -> {
                val inputIsNull = p1 as AnimationScope<*, *>
                // Casts the argument and does nothing else.
                return Unit
            }
            13 -> {
                val animationScope = p1 as SeekableTransitionState<*>
                val vectorConverter = SeekableTransitionStateTotalDurationChanged
                // The total is read before `observeReads` recalculates it, so the two values can
                // be compared afterwards; reads made during the recalculation are tracked, and a
                // later change to them re-notifies under the same key.
                val lowerBound = animationScope.totalDurationNanos
                SeekableStateObserver
                    .observeReads(animationScope, SeekableTransitionStateTotalDurationChanged, animationScope.recalculateTotalDurationNanos)
                val currentTransitionTime = animationScope.totalDurationNanos
                // Resync the running seek animation when the total duration changed
                if (lowerBound != currentTransitionTime) {
                    val transition = animationScope.currentAnimation
                    if (transition != null) {
                        // If playback is already past the new total it can't continue, so all
                        // animations are ended rather than clamped.
                        if (transition.progressNanos > currentTransitionTime) {
                            animationScope.endAllAnimations()
                        } else {
                            transition.durationNanos = currentTransitionTime
                            if (transition.animationSpec == null) {
                                // Without a spec, the duration is the remaining fraction times the
                                // total; for example, a start of 0.25 and a total of 400000000 ns
                                // give 300000000 ns.
                                transition.animationSpecDuration = (
                                    (1.0 - transition.start.get(0)) * animationScope.totalDurationNanos
                                ).roundToLong()
                            }
                        }
                    } else if (currentTransitionTime != 0L) {
                        // With no running animation, a nonzero total triggers a re-seek to the
                        // current fraction; a total of zero skips it.
                        animationScope.seekToFraction()
                    }
                }
                return Unit
            }
            14 -> {
                val inputIsNull = p1 as Function0<*>
                val vectorConverter = SeekableTransitionStateTotalDurationChanged
                // Runs the given block and returns `Unit` instead of its result.
                inputIsNull.invoke()
                return Unit
            }
            15 -> {
                val input = p1 as Float
                return AnimationVector1D(input)
            }
            16 -> {
                val it = (p1 as Int).toFloat()
                return AnimationVector1D(it)
            }
            17 -> {
                val input = p1 as AnimationVector1D
                // `toInt` truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
                return input.value.toInt()
            }
            18 -> {
                val input = p1 as Dp
                return AnimationVector1D(input.value)
            }
            19 -> {
                val input = p1 as AnimationVector1D
                return Dp(input.value)
            }
            20 -> {
                val input = p1 as DpOffset
                // Stores the raw dp floats, so a `DpOffset` of (4.dp, 8.dp) becomes the vector
                // (4f, 8f).
                return AnimationVector2D(input.x.value, input.y.value)
            }
            21 -> {
                val input = p1 as AnimationVector2D
                return DpOffset(Dp(input.v1), Dp(input.v2))
            }
            22 -> {
                val input = p1 as Size
                // The packed Long holds the float bits of the width in its high 32 bits and those
                // of the height in its low 32 bits; shifting right and masking extract them, and
                // `Float.fromBits` turns each back into a float.
                val packed = input.packedValue
                return AnimationVector2D(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 4294967295L).toInt())
                )
            }
            23 -> {
                val input = p1 as AnimationVector2D
                return Size(input.v1, input.v2)
            }
            24 -> {
                val input = p1 as Offset
                // Same unpacking as for `Size`, with x in the high half and y in the low half.
                val packed = input.packedValue
                return AnimationVector2D(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 4294967295L).toInt())
                )
            }
            25 -> {
                val input = p1 as AnimationVector2D
                return Offset(input.v1, input.v2)
            }
            26 -> {
                val input = p1 as IntOffset
                // Here both halves hold plain Ints; `toInt()` on the masked low half reinterprets
                // it as signed, so 0xFFFFFFFF yields -1.
                val packed = input.packedValue
                return AnimationVector2D(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 4294967295L).toInt().toFloat()
                )
            }
            27 -> {
                val input = p1 as AnimationVector2D
                // `Math.round` rounds half up, so 2.5f becomes 3 and -2.5f becomes -2.
                return IntOffset(
                    Math.round(input.v1),
                    Math.round(input.v2)
                )
            }
            28 -> {
                val input = p1 as IntSize
                val packed = input.packedValue
                return AnimationVector2D(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 4294967295L).toInt().toFloat()
                )
            }
            else -> {
                // Sizes can't be negative, so each rounded dimension is clamped at zero; for
                // example, -3.4f rounds to -3 and then becomes 0.
                val input = p1 as AnimationVector2D
                return IntSize(
                    Math.round(input.v1).coerceAtLeast(0),
                    Math.round(input.v2).coerceAtLeast(0)
                )
            }
        }
    }
}
