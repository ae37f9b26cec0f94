/*
 * Packs four untyped slots and an integer mode into one Function0, so a single class can serve as
 * several different no-argument callbacks. When invoked, it casts holder, subject, source and
 * extra back to the types the chosen mode expects and runs that branch. Mode 0 marks a question
 * finished and grants its reward once per URL, and mode 1 handles a home tab click. Mode 2
 * refreshes an infinite-transition animation, 3 composes movable content into another change list,
 * 4 handles the journey dialog start click, and any other mode resets and reloads a question page.
 * The file-level suppressions allow the internal Compose members used by modes 2 and 3.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package app.ui.bridge

import app.analytics2.AnalyticsFacade as AnalyticsLogger
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.changelist.ChangeList
import gems.GemAmount as GainPayload
import gems.splitGems
import app.gems.GemScene as SceneAnchor
import app.hints.HintViewModel
import app.home.ui.BottomSettle as HomeNavigation
import app.home.ui.HomeTab
import app.journey.state.JourneyState
import app.question.QuestionData
import app.question.RewardType
import app.question2.QuestionPageConfig
import app.gain.GainShowData
import app.auth.ui.SessionViewModel
import app.storage.UserIdTracker
import garriria.Alignment2 as LibraryAnchor
import garriria.GarriRiaData as GarriRiaPayload
import garriria.GarriRiaRegistry as TipsPositionRegistry
import garriria.GainShowEvent as TipsShowData

/**
 * 按 [mode] 选择执行动作的 () -> Unit。
 */
class DeferredAction(
    @JvmField val holder: Any?,
    @JvmField val subject: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
) : Function0<Unit> {
    /**
     * Places the navigating state in holder, the tab in subject, the callback in source and the
     * route in extra, matching the casts in branch 1.
     */
    constructor(
        tab: HomeTab,
        onJourney: (() -> Unit)?,
        currentRoute: String?,
        navigating: MutableState<Boolean>
    ) : this(navigating, tab, onJourney, currentRoute, 1)

    /**
     * Uses mode 5, which falls to the else branch; failedState goes to holder, config to subject,
     * webView to source and reloadingState to extra.
     */
    constructor(
        config: QuestionPageConfig,
        webView: WebView,
        failedState: MutableState<Boolean>,
        reloadingState: MutableState<Boolean>
    ) : this(failedState, config, webView, reloadingState, 5)

    /**
     * The generic casts are unchecked, so a slot holding the wrong kind of value fails only when
     * that branch runs, not at construction.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val finishedState = holder as MutableState<Boolean>
                val question = subject as QuestionData
                val sessionViewModel = source as SessionViewModel
                val hintViewModel = extra as HintViewModel
                // The finished flag is raised before any storage write, so the UI sees completion
                // whether or not a reward is granted.
                finishedState.value = true
                val url = question.url
                val rewardNum = question.rewardNum
                val store = UserIdTracker.COMMON
                // This key always holds the most recently finished URL; DisposeTask kind 0
                // compares against it to log success or failure.
                store.putString(
                    "question_finished",
                    url
                )
                val rewardType = question.rewardType
                // 有奖励且本题尚未发放过奖励时才发放
                if (rewardType != RewardType.None && rewardNum > 0) {
                    // Only one rewarded URL is stored, so this check compares against the most
                    // recently rewarded question alone.
                    if (url != store.getString("question_rewarded", null)) {
                        when (rewardType) {
                            RewardType.Gems -> {
                                // Gems travel from the screen centre to the library gems anchor,
                                // with rewardNum split into pieces by splitGems.
                                val gainPayload = GainPayload(
                                    SceneAnchor.ScreenCenter,
                                    SceneAnchor.LibraryGems,
                                    splitGems(rewardNum),
                                    500L
                                )
                                sessionViewModel.handleIntent(
                                    GainShowData(
                                        gainPayload
                                    )
                                )
                                // Recorded only after the intent is dispatched; reward types other
                                // than Gems and Tips record nothing.
                                store.putString(
                                    "question_rewarded",
                                    url
                                )
                            }

                            RewardType.Tips -> {
                                // Tips go to the hint view model instead of the session view
                                // model, anchored at the top end, with rewardNum split by
                                // TipsPositionRegistry.
                                val tipsPayload = GarriRiaPayload(
                                    LibraryAnchor.TopEnd,
                                    TipsPositionRegistry.splitIntoItems(rewardNum),
                                    500L
                                )
                                hintViewModel.handleIntent(
                                    TipsShowData(
                                        tipsPayload
                                    )
                                )
                                store.putString(
                                    "question_rewarded",
                                    url
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

            1 -> {
                val tab = subject as HomeTab
                val function0 = source as (() -> Unit)?
                val currentRoute = extra as String?
                val mutableState = holder as MutableState<Boolean>
                // Clicking Journey always runs the optional callback, even on the current route.
                // Navigation happens only when the target differs, so clicking Journey while
                // already on its route calls onJourney but neither sets the navigating flag nor
                // navigates.
                if (tab == HomeTab.Journey) {
                    function0?.invoke()
                }
                if (tab.target != currentRoute) {
                    // The navigating flag is set before navigateTo, and nothing in this branch
                    // clears it.
                    mutableState.value = true
                    HomeNavigation.navigateTo(
                        tab.target
                    )
                }
            }

            2 -> {
                val initialValue = holder as Number
                val animationState = subject as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val targetValue = source as Number
                val spec = extra as InfiniteRepeatableSpec<Any?>
                // Numbers are compared with equals, so an Int 1 against a stored Float 1.0 counts
                // as a change. A change to spec alone never triggers updateValues.
                if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
                    animationState.updateValues(initialValue, targetValue, spec)
                }
            }

            3 -> {
                val composer = holder as ComposerImpl
                val changeList = subject as ChangeList
                val slotReader = source as SlotReader
                val reference = extra as MovableContentStateReference
                // The current change list is saved and swapped for changeList; every field
                // replaced below is restored in finally blocks in reverse order, so an exception
                // from invokeMovableContentLambda leaves composer and writer as they were.
                val changeListWriter = composer.changeListWriter
                val changes = changeListWriter.changeList
                try {
                    changeListWriter.changeList = changeList
                    val savedReader = composer.reader
                    val savedIndexes = composer.nodeCountOverrides
                    val savedMap = composer.providerUpdates
                    // Clearing these keeps the caller's pending node-count overrides and provider
                    // updates out of the movable content's composition.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        // The content's slots are read from the given slotReader rather than the
                        // composer's own reader.
                        composer.reader = slotReader
                        val savedNested = changeListWriter.implicitRootStart
                        try {
                            changeListWriter.implicitRootStart = false
                            composer.invokeMovableContentLambda(
                                reference.content,
                                reference.locals,
                                reference.parameter,
                                true
                            )
                        } finally {
                            changeListWriter.implicitRootStart = savedNested
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCountOverrides = savedIndexes
                        composer.providerUpdates = savedMap
                    }
                } finally {
                    changeListWriter.changeList = changes
                }
            }

            4 -> {
                val clickedState = holder as MutableState<Boolean>
                val circulation = subject as JourneyState?
                val dismissState = source as MutableState<Boolean>
                val onStart = extra as (JourneyState) -> Unit
                // The dialog is dismissed even when the journey state is null, but onStart runs
                // only for a non-null state, after the click has been logged.
                clickedState.value = true
                val themeName = circulation?.bean?.name
                val bundle = Bundle().apply {
                    putString("action", "start")
                    // A null state or bean stores a null journey_theme in the bundle.
                    putString("journey_theme", themeName)
                }
                AnalyticsLogger.logAnalysis(
                    "journey_dialog_click",
                    bundle
                )
                dismissState.value = true
                circulation?.let(onStart)
            }

            else -> {
                val config = subject as QuestionPageConfig
                val webView = source as WebView
                val failedState = holder as MutableState<Boolean>
                val reloadingState = extra as MutableState<Boolean>
                // All four page flags are cleared before reloading so progress from the failed
                // load does not carry over. The failure flag is then dropped and the reloading
                // flag raised.
                config.loadFailed = false
                config.formFailed = false
                config.pageShown = false
                config.submitted = false
                webView.reload()
                failedState.value = false
                reloadingState.value = true
            }
        }
    }
}
