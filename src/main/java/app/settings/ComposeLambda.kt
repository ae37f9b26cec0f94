/*
 * Dispatches one shared three-argument function object to one of several bodies, chosen by
 * caseIndex and fed by the single captured value. Cases 0 and 3 to 7 each build a composable
 * content lambda around the captured value and run it through invokeContent, passing a, b and c on
 * as receiver, composer and changed flags. Case 1 unlocks a coroutine mutex and case 2 releases a
 * semaphore permit, both ignoring the arguments. Any other index forwards a as a Throwable to a
 * captured handler. captured and caseIndex are fixed at construction, so one instance always runs
 * the same body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.ButtonTextStyle
import androidx.compose.ui.res.painterResource
import app.callbacks.PainterHelper
import app.functions.TriFunction
import app.jigsaw.actions.JigsawViewModel
import app.journey.ContinueLevel
import app.journey.StartLevel
import app.links.SupportUrl
import app.question.QuestionData
import app.question.RewardType
import app.res.R
import kotlinx.coroutines.sync.MutexImpl.CancellableContinuationWithOwner as LockWaiter
import kotlinx.coroutines.sync.MutexImpl as OwnedLock
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl as PermitSemaphore
import app.theme2.AppTheme.AppColors
import app.ui.compose.PlayTipsAnimation as PlayTips
import app.ui.daily.MonthHeader
import app.util.FontSizeConverter
import app.widgets.SettingsButton
import com.renleria.puzzle.data.model.DailyDetail

/**
 * Function object shared by several lambda bodies: [caseIndex] selects the body
 * and [captured] holds the value that body works on.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The waiter argument is never stored or read; only the lock is kept, and the index is fixed
     * to 1, so invoke goes to the unlock branch.
     */
    constructor(lock: OwnedLock?, waiter: LockWaiter?) : this(lock, 1)

    /**
     * Arguments have no fixed meaning: composable cases treat them as receiver, composer and
     * changed; case 1 and case 2 ignore them; the fallback case reads only a.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A captured value of another type makes this cast throw ClassCastException, and
                // the same holds for the cast at the top of every case.
                val vm = captured as JigsawViewModel
                // remember(vm) keeps one rate callback per view model across recompositions, while
                // remember(shareText) builds a new share callback only when the localized text or
                // SupportUrl.currentUrl changes the joined string.
                val content: @Composable ColumnScope.() -> Unit = {
                    SettingsButton(
                        iconRes = R.drawable.icon_setting_rate,
                        stringRes = R.string.settings_rate_us,
                        onClick = remember(vm) { ToggleCallback(vm, 0) },
                    )
                    val shareText = stringResource(R.string.settings_share_text) + " " + SupportUrl.currentUrl
                    SettingsButton(
                        iconRes = R.drawable.icon_setting_share,
                        stringRes = R.string.settings_share,
                        onClick = remember(shareText) { ActionTask(shareText, 0) },
                    )
                }
                // a, b and c are handed on unchanged, so the caller must supply the receiver,
                // composer and changed values the compiled lambda expects.
                invokeContent(content, a, b, c)
            }
            1 -> {
                // Clears the lock owner, then unlocks.
                val lock = captured as OwnedLock
                // The owner is cleared through the updater before unlock, and unlock is then
                // called with a null owner rather than the previous one.
                // unlock(null) itself clears whatever owner is set before it releases.
                lock.unlock(null)
            }
            // Releases one permit each time this object is invoked; the arguments play no part.
            2 -> {
                val semaphore = captured as PermitSemaphore
                semaphore.release()
            }
            3 -> {
                val onDismissRequest = captured as () -> Unit
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    PlayTips(onDismissRequest)
                }
                // The dismiss callback is captured as is, so PlayTips receives the same function
                // instance on every invocation.
                invokeContent(content, a, b, c)
            }
            // Builds a two-line button label: a bold start caption over a dimmer line showing the
            // next level number.
            4 -> {
                val startLevel = captured as StartLevel
                val content: @Composable BoxScope.() -> Unit = {
                    androidx.compose.foundation.layout.Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.start),
                            style = ButtonTextStyle.copy(
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        // nextLevel is converted to text before formatting, so a nextLevel of 12
                        // is passed as the string "12" into the level resource; alpha 0.6 makes
                        // this line fainter than the caption.
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.journey_page_bottom_button_level, startLevel.nextLevel.toString()),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_page_level_start_btn_sub_text_size)),
                        )
                    }
                }
                invokeContent(content, a, b, c)
            }
            // Same layout as case 4, differing only in the caption resource and in reading
            // nextLevel from ContinueLevel.
            5 -> {
                val continueLevel = captured as ContinueLevel
                val content: @Composable BoxScope.() -> Unit = {
                    androidx.compose.foundation.layout.Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.continue_text),
                            style = ButtonTextStyle.copy(
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.journey_page_bottom_button_level, continueLevel.nextLevel.toString()),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.journey_page_level_start_btn_sub_text_size)),
                        )
                    }
                }
                invokeContent(content, a, b, c)
            }
            // Draws the dialog button label and, when a reward applies, a badge pinned to the top
            // end corner of the box.
            6 -> {
                val data = captured as QuestionData
                // cost and type are read once when invoke runs, outside the composable, so the
                // content keeps those values even if data changes later.
                val cost = data.rewardNum
                val type = data.rewardType
                val content: @Composable BoxScope.() -> Unit = {
                    val weight = FontWeight.Bold
                    androidx.compose.material3.Text(
                        text = stringResource(R.string.question_dialog_now),
                        style = TextStyle(
                            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.version_update_dialog_button_text_size)),
                            fontWeight = weight,
                            color = AppColors.buttonText,
                        ),
                    )

                    if (type != RewardType.None && cost > 0) {
                        // The Int overload of RoundedCornerShape takes a percentage, so 50 rounds
                        // each short side fully into a pill shape.
                        val cornerRadius = 50
                        // align(TopEnd) places the badge in the BoxScope corner; the negative
                        // offsets move it left by the end dimension and up by the top dimension.
                        androidx.compose.foundation.layout.Row(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(
                                    x = -dimensionResource(R.dimen.question_dialog_button_reward_bg_end),
                                    y = -dimensionResource(R.dimen.question_dialog_button_reward_bg_top),
                                )
                                .size(
                                    width = dimensionResource(R.dimen.question_dialog_button_reward_bg_width),
                                    height = dimensionResource(R.dimen.question_dialog_button_reward_bg_height),
                                )
                                .background(
                                    color = Color(0xFFFFFFFF),
                                    shape = RoundedCornerShape(cornerRadius),
                                ),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Tips gets the tips icon; every other type that passed the None
                            // check, gets the gems icon.
                            val iconRes = if (type == RewardType.Tips) {
                                painterResource(R.drawable.tips_icon_small)
                            } else {
                                painterResource(R.drawable.gems_icon_small)
                            }
                            // contentDescription is null, so the icon is skipped by accessibility
                            // services and the count text carries the meaning.
                            androidx.compose.foundation.Image(
                                painter = iconRes,
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen.question_dialog_button_reward_size)),
                            )
                            androidx.compose.foundation.layout.Spacer(
                                Modifier.width(dimensionResource(R.dimen.question_dialog_button_reward_margin)),
                            )
                            // The count is joined after an x, so a cost of 3 shows as "x3"; the
                            // badge only appears when cost is above zero.
                            androidx.compose.material3.Text(
                                text = "x" + cost,
                                color = Color(0xFF272A28),
                                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.question_dialog_button_reward_tips_text_size)),
                                fontWeight = weight,
                            )
                        }
                    }
                }
                invokeContent(content, a, b, c)
            }
            7 -> {
                // Used as a grid item, so the month header runs with the LazyGridItemScope
                // receiver passed in as a.
                val monthDetail = captured as DailyDetail
                val content: @Composable LazyGridItemScope.() -> Unit = {
                    MonthHeader(monthDetail)
                }
                invokeContent(content, a, b, c)
            }
            else -> {
                // Every index outside 0 to 7, negative ones included, lands here; both casts fail
                // if captured is not a one-argument function or a is not a Throwable.
                val onUncaughtError = captured as (Throwable) -> Unit
                onUncaughtError.invoke(a as Throwable)
            }
        }
        // Unit is returned whatever the branch produced, so callers never see a result from the
        // content or the handler.
        return Unit
    }

    // Runs a composable lambda through its compiled (receiver, composer, changed) form.
    private fun invokeContent(content: Any, receiver: Any?, composer: Any?, changed: Any?): Any? =
        app.compose.composableLambda<(Any?, Any?, Any?) -> Any?>(content).invoke(receiver, composer, changed)
}
