/*
 * Renders the journey route map: it loads progress through CollectionViewModel, turns the loaded
 * level list into positioned route segments and a single level action, and handles gift claiming.
 * State flows from the view model's stateFlow into values remembered against it, so each new state
 * rebuilds the segments, the current index and the action. A shared offset links the top bar's
 * gift position with the claim dialog. The init intent is sent once on first composition and can
 * be sent again from the reload callback. UI events are collected into the same result state that
 * StatePage displays.
 */
package app.banner.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.modifier.fixStatusBarPadding
import app.journey.ClaimResultDialog
import app.journey.JourneyNodeState
import app.journey.JourneyTopBar
import app.journey.LevelUnknown
import app.journey.showEmptyText
import app.journey.ContinueLevel
import app.journey.StartLevel
import app.journey.RouteSegmentState
import app.loading.ResultScaffold
import app.model2.LoadFunctionLock
import app.model2.LoadInitCached
import app.model2.LoadInitSuccess
import app.model2.LoadInitList
import app.res.R
import app.theme2.AppTheme
import app.loading.ResultContainer
import app.loading.StatePage
import app.coroutines.EventCollector

/**
 * 旅程主页（路线图）。
 *
 * 负责：加载进度、展示路线图、领取礼包。
 */
@Composable
fun JourneyMainScreen() {
    // This result state is shared by the event collector and by StatePage, so UI events from the
    // view model decide which StatePage slot is shown.
    val onDismiss = ResultContainer.rememberResultState(null)
    val viewModel: CollectionViewModel = viewModel()
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Cached data still renders the map, and the map receives this flag so it can tell cached
    // content apart from fresh content.
    val isFromCache = remember { derivedStateOf { state is LoadInitCached } }

    // Both success and cached states carry the same journey data, and any other state, such as
    // loading, error or lock, yields null.
    val journeyState = remember(state) {
        when (val s = state) {
            is LoadInitSuccess -> s.data
            is LoadInitCached -> s.data
            else -> null
        }
    }

    val isLocked by remember(state) { derivedStateOf { state is LoadFunctionLock } }

    val pendingGifts = remember(state, journeyState) {
        derivedStateOf { journeyState?.pendingGifts.orEmpty() }
    }

    // Keyed on the derived gift state, so the dialog opens again whenever a new state brings a
    // non-empty gift list.
    val showClaimDialog = remember(pendingGifts) { mutableStateOf(pendingGifts.value.isNotEmpty()) }

    // 初始化加载
    LaunchedEffect(Unit) {
        viewModel.handleIntent(LoadInitList.INSTANCE)
    }

    LaunchedEffect(Unit) {
        // The collector suspends for as long as the screen stays composed.
        viewModel.uiEvents.collect(EventCollector(onDismiss, 3))
    }

    // Keyed on selectedIndex's int value as well as on state, so moving the selection without a
    // new state still recomputes. With no data this falls back to index 0.
    val currentIndex = remember(state, journeyState, journeyState?.selectedIndex?.intValue) { journeyState?.selectedIndex?.intValue ?: 0 }
    val nextIndex = currentIndex + 1

    // 构建 routeSegments
    val routeSegments = remember(state, journeyState, currentIndex) {
        // With no journey data this list is empty, so no segments are built.
        val levelStates = journeyState?.levelStates ?: emptyList()
        levelStates.mapIndexed { index, levelState ->
            val position = index + 1
            // Node shapes repeat every four levels: index 0, 4, 8 use Head, then Tail, Middle2 and
            // Middle1. Position is one-based, so with currentIndex 2 (nextIndex 3), positions 1
            // and 2 are finished and position 3 is the next level.
            when (index % 4) {
                0 -> {
                    // The first level is always marked as the next level and uses the AboveTail
                    // shape. It counts as finished as soon as currentIndex moves past 0.
                    if (index == 0) {
                        RouteSegmentState(
                            local = JourneyNodeState.AboveTail,
                            level = levelState.bean.sort,
                            isBonusLevel = levelState.bean.isGiftLevel,
                            isFinished = currentIndex > 0,
                            isNextLevel = true,
                        )
                    } else {
                        RouteSegmentState(
                            local = JourneyNodeState.Head,
                            level = levelState.bean.sort,
                            isBonusLevel = levelState.bean.isGiftLevel,
                            isFinished = position <= currentIndex,
                            isNextLevel = nextIndex == position,
                        )
                    }
                }
                1 -> RouteSegmentState(
                    local = JourneyNodeState.Tail,
                    level = levelState.bean.sort,
                    isBonusLevel = levelState.bean.isGiftLevel,
                    isFinished = position <= currentIndex,
                    isNextLevel = nextIndex == position
                )
                2 -> RouteSegmentState(
                    local = JourneyNodeState.Middle2,
                    level = levelState.bean.sort,
                    isBonusLevel = levelState.bean.isGiftLevel,
                    isFinished = position <= currentIndex,
                    isNextLevel = nextIndex == position
                )
                else -> RouteSegmentState(
                    local = JourneyNodeState.Middle1,
                    level = levelState.bean.sort,
                    isBonusLevel = levelState.bean.isGiftLevel,
                    isFinished = position <= currentIndex,
                    isNextLevel = nextIndex == position
                )
            }
        }.reversed()
    }

    // Example: with 5 levels and selectedIndex 5, uiLevel equals levelCount and the result is
    // LevelUnknown. With selectedIndex 2, targetSort is the sort of levelStates[2].
    val levelAction = remember(state, journeyState, currentIndex) {
        val levelCount = journeyState?.levelStates?.size ?: 0

        // 找到当前关卡的实际 sort
        val targetSort = if (journeyState != null) {
            journeyState.levelStates.getOrNull(currentIndex)?.bean?.sort ?: 0
        } else 0

        val uiLevel = journeyState?.selectedIndex?.intValue

        when {
            // If the data is missing, the action defaults to ContinueLevel(1).
            uiLevel == null -> ContinueLevel(1)
            uiLevel == levelCount -> LevelUnknown
            else -> {
                // When the current level's lock flag is null, the code falls back to
                // ContinueLevel, just as it does for an unlocked level.
                journeyState?.currentLevel()?.isLocked?.value?.let { isLocked ->
                    if (isLocked) StartLevel(targetSort) else ContinueLevel(targetSort)
                } ?: ContinueLevel(targetSort)
            }
        }
    }

    // The top bar writes the gift icon position here, and the claim dialog reads it.
    val offset = remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.AppColors.background, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // isLocked is true only when state is LoadFunctionLock, which is why the targetCount cast
        // below matches the state.
        if (isLocked) {
            showEmptyText(
                emptyText = stringResource(
                    R.string.journey_page_lock_tips,
                    (state as LoadFunctionLock).targetCount
                ),
                iconRes = R.drawable.icon_journey_lock_empty_place,
            )

            JourneyTopBar(
                modifier = Modifier
                    .background(
                        AppTheme.AppColors.white.copy(alpha = 0.5f),
                        RectangleShape
                    )
                    .fixStatusBarPadding(),
                journeyName = stringResource(R.string.home_tab_journey),
                false,
                onTimerClick = {},
                onGiftPositioned = { value -> offset.value = value },
                remainingMillis = 0L, composer = androidx.compose.runtime.currentComposer, changed = 0, default = 8)
        } else {
            val padding = PaddingValues(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
            // Reload sends the same init intent as the first launch.
            StatePage(
                resultState = onDismiss,
                onReload = { viewModel.handleIntent(LoadInitList.INSTANCE) },
                contentPadding = padding,
                emptyState = { JourneyHeader(offset = offset) },
                errorContent = { JourneyTitle(onDismiss, viewModel, offset) },
                content = {
                    with(JourneyMapPage(
                        journeyState = journeyState,
                        items = routeSegments,
                        startIndex = currentIndex,
                        callbacks = levelAction,
                        visibilityState = isFromCache,
                        overlayState = offset,
                    )) { invoke() }
                }
            )
        }
        // The dialog is composed on both branches, and each claim is passed back to the view model
        // through claimGift.
        ClaimResultDialog(
            state = pendingGifts.value,
            showDialog = showClaimDialog,
            offset = offset.value,
            onDismiss = { indexedValue ->
                viewModel.claimGift(indexedValue)
            },
        )
    }

    val loadTaskState = remember(state) {
        derivedStateOf { state as? LoadInitSuccess }
    }
    // The effect keys on the success instance, so onJourneyShown runs once per new
    // LoadInitSuccess. It does not run for cached or other states, because the safe cast yields
    // null for them.
    LaunchedEffect(loadTaskState.value) {
        loadTaskState.value?.data?.onJourneyShown()
    }
}
