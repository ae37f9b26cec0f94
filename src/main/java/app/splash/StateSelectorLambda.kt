/*
 * Computes one value from a single Compose State each time it is invoked, with the integer
 * selector choosing which computation runs. The value is read from state.value on every call, so
 * each call sees the state's current contents; nothing is cached. Each branch assumes a specific
 * value type for that selector, such as a main or play UI state, a number, an Offset or a load
 * state. Most branches return a Boolean, a number, an Offset or a data list.
 */
package app.splash

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IlLL11iiiIlLL_2
import app.ui.loadstate.ListLoadState
import dailytask.state.DailyTaskUiState
import app.gain.GemsUiState
import app.mvi.BottomSettle as CollectionUiState
import app.loading.state.LoadAction as JourneyGiftUiState
import lazy.CodedRuntimeException
import lazy.IndexHolder
import loading.LoadInitLoading
import loading.LoadMoreLoading
import loading.RefreshLoading
import elbeNex.MainUiState
import elbeNex.TaskStatus
import app.loading.state.LoadAction
import app.loading.state.LoadInitAction
import app.loading.state.LoadMoreAction
import jigsaw.ui.layout.PlayState
import jigsaw.ui.layout.PlayUiState
import app.loading.state.LoadAction as ProgressUiState
import tips.TaskTipsType
import DORDEVIK.TipsUiState

/**
 * Derived-state selector: [selector] picks which value is computed from [state].
 **/
public class StateSelectorLambda(
    private val state: State<*>,
    private val selector: Int
) : () -> Any? {
    /**
     * Casts here are unchecked against the selector, so pairing a selector with a State of another
     * type throws ClassCastException. Any selector outside 0 to 28, negatives included, reaches
     * the else branch.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return (state.value as MainUiState).state == TaskStatus.Wait
            1 -> return (state.value as MainUiState).state == TaskStatus.Error
            // Selectors 6 through 9 compute exactly the same results as 2 through 5.
            2 -> return (state.value as PlayUiState).state == PlayState.Loading || (state.value as PlayUiState).state == PlayState.Idle
            3 -> return (state.value as PlayUiState).state == PlayState.Error
            4 -> return (state.value as PlayUiState).state == PlayState.Success || (state.value as PlayUiState).state == PlayState.Finished
            5 -> return (state.value as PlayUiState).state == PlayState.Finished
            6 -> return (state.value as PlayUiState).state == PlayState.Loading || (state.value as PlayUiState).state == PlayState.Idle
            7 -> return (state.value as PlayUiState).state == PlayState.Error
            8 -> return (state.value as PlayUiState).state == PlayState.Success || (state.value as PlayUiState).state == PlayState.Finished
            9 -> return (state.value as PlayUiState).state == PlayState.Finished
            // The value is clamped to the range 0 to 0.4 after conversion to Float, so 0.7 gives
            // 0.4, -0.2 gives 0.0 and 0.25 stays 0.25.
            10 -> return (state.value as Number).toFloat().coerceIn(0.0f, 0.4f)
            11 -> return (state.value as Number).toFloat()
            12 -> return state.value.let {
                it is LoadInitLoading || it is LoadMoreLoading || it is RefreshLoading
            }
            // Selectors 13 and 14 both return the stored Offset unchanged.
            13 -> return (state.value as Offset)
            14 -> {
                val animationVector: AnimationVector2D = AnimationVector2D(Float.NaN, Float.NaN)
                return (state.value as Offset)
            }
            // The safe cast means a null or differently typed value yields 0 instead of throwing.
            15 -> return (state.value as? IlLL11iiiIlLL_2)?.i1lLLiILI ?: 0
            // The constructor call returns a new IndexHolder carrying the same index, not the
            // instance held in the state.
            16 -> return IndexHolder((state.value as IndexHolder).index)
            // The nullable cast lets null reach the when. Null matches none of the listed types,
            // so it throws CodedRuntimeException(0), as any other unmatched action does, while the
            // idle action gives an empty list.
            17 -> when (val s = state.value as LoadAction?) {
                is LoadInitAction -> return s.dataList
                is LoadMoreAction -> return s.dataList
                is app.loading.state.IdleAction -> return emptyList<Any>()
                else -> throw CodedRuntimeException(0)
            }
            // This is true only when the task is finished and not yet claimed.
            18 -> return (state.value as DailyTaskUiState).let {
                it.taskFinished && !it.taskClaimed
            }
            // While animating, the displayed gem count is returned, otherwise the total. Selector
            // 24 repeats this.
            19 -> return (state.value as GemsUiState).let {
                if (it.isAnimating) it.displayGems else it.totalGems
            }
            20 -> return (state.value as TipsUiState).totalTips
            21 -> return (state.value as DailyTaskUiState).taskTipsType != null
            // A null tips type is replaced by TipsUpdated, so this selector never returns null.
            22 -> return (state.value as DailyTaskUiState).taskTipsType ?: TaskTipsType.TipsUpdated
            23 -> return (state.value as TipsUiState).let { if (it.isAnimating) it.displayTips else it.totalTips }
            24 -> return (state.value as GemsUiState).let { if (it.isAnimating) it.displayGems else it.totalGems }
            // Selectors 25 and 26 are identical. A null or unlisted state yields an empty list
            // rather than an exception.
            25 -> return (state.value as CollectionUiState?).let {
                when (it) {
                    is app.event.LoadInitCached -> it.dataList
                    is app.event.LoadInitSuccess -> it.dataList
                    is app.event.LoadMoreSuccess -> it.dataList
                    else -> emptyList()
                }
            }

            26 -> return (state.value as CollectionUiState?).let {
                when (it) {
                    is app.event.LoadInitCached -> it.dataList
                    is app.event.LoadInitSuccess -> it.dataList
                    is app.event.LoadMoreSuccess -> it.dataList
                    else -> emptyList()
                }
            }
            // Unlike 25 and 26, a null or unlisted value here and in 28 throws
            // CodedRuntimeException(0).
            27 -> return (state.value as ProgressUiState?).let {
                when (it) {
                    is app.loading.state.IdleAction -> emptyList()
                    is LoadInitAction -> it.dataList
                    is LoadMoreAction -> it.dataList
                    else -> throw CodedRuntimeException(0)
                }
            }
            28 -> return (state.value as JourneyGiftUiState?).let {
                when (it) {
                    is app.loading.state.IdleAction -> emptyList()
                    is LoadInitAction -> it.dataList
                    is LoadMoreAction -> it.dataList
                    else -> throw CodedRuntimeException(0)
                }
            }
            else -> return (state.value as ListLoadState?).let {
                // This branch serves every selector not matched above. A null or unlisted list
                // state yields an empty list.
                when (it) {
                    is app.ui.loadstate.LoadInitCached -> it.dataList
                    is app.ui.loadstate.LoadInitSuccess -> it.dataList
                    is app.ui.loadstate.LoadMoreSuccess2 -> it.dataList
                    else -> emptyList()
                }
            }
        }
    }
}
