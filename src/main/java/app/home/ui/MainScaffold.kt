/*
 * Builds the home screen. It obtains four view models scoped to the hosting activity, sends
 * LibraryHelper.Start to the init view model, and builds the tab list once from
 * JourneyPreferences.isCacheEnabled(). A LaunchedEffect passes the init view model's uiEvents to a
 * ScreenEventCollector, which writes the selectedJourney and showJourneyDialog states that
 * GiftDialogCallbacks reads. The dialog and the daily layers are placed in the Box after the
 * Scaffold, so they are drawn above it.
 */
package app.home.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.auth.ui.SessionViewModel
import app.banner.action.JourneyViewModel
import app.gift.ui.RecommendDialogHost as GiftDialogCallbacks
import app.jigsaw.actions.JigsawViewModel
import app.journey.state.JourneyState
import app.journey2.JourneyPreferences
import app.startup3.AppInitViewModel as ScreenViewModel
import elbeNex.LibraryHelper
import app.model2.NavItemClick
import app.dailytask.DailyTaskScreen

@Composable
fun Content() {
    // With the activity as store owner, every composable that asks the same activity for this view
    // model gets this one instance, and it survives recomposition.
    val screenViewModel =
        viewModel<ScreenViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val navController = rememberNavController()

    val navigator =
        viewModel<SessionViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val settingsNavigator =
        viewModel<JigsawViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

    // Keyed on the view model, so Start is sent once per instance, not on every recomposition.
    LaunchedEffect(screenViewModel) { screenViewModel.onIntent(LibraryHelper.Start) }

    val libraryViewModel =
        viewModel<JourneyViewModel>(viewModelStoreOwner = LocalActivity.current as ComponentActivity)

    // 动态页签列表
    val tabList =
        remember {
            // Either branch yields four tabs: Library and Daily, then Journey when the flag is on
            // or Collections when it is off, and My always last. The flag is read only inside
            // remember, so a later change does not rebuild the list while Content stays composed.
            mutableStateListOf<HomeTab>().apply {
                if (JourneyPreferences.isCacheEnabled()) {
                    add(HomeTab.Library)
                    add(HomeTab.Daily)
                    add(HomeTab.Journey)
                } else {
                    add(HomeTab.Library)
                    add(HomeTab.Daily)
                    add(HomeTab.Collections)
                }
                add(HomeTab.My)
            }
        }

    // derivedStateOf re-reads the snapshot list, so adding or removing a tab gives readers of tabs
    // a new array. The array is a copy, so changes to it do not reach tabList.
    val tabs = remember { derivedStateOf { tabList.toTypedArray() } }

    // Both states are written by ScreenEventCollector when a JourneyNew event arrives and are read
    // by the dialog host below. Null means no journey is selected.
    val selectedJourney = remember { mutableStateOf<JourneyState?>(null) }
    val showJourneyDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so a single collection runs while Content is composed and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) {
        screenViewModel.uiEvents.collect(
            ScreenEventCollector(
                navigator = navigator,
                libraryViewModel = libraryViewModel,
                showJourneyDialog = showJourneyDialog,
                selectedJourney = selectedJourney,
                settingsNavigator = settingsNavigator,
            )
        )
    }

    Box {
        Scaffold(
            bottomBar = { ComposeLambda(navController, libraryViewModel, tabs, 0).invoke(currentComposer, 0) },
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { innerPadding ->
            DragAnimation(navController, 0).invoke(innerPadding, currentComposer, 0)
        }

        // The callback clears the selection to null before it sends the tab intent and navigates.
        GiftDialogCallbacks(selectedJourney.value, showJourneyDialog) { intent ->
            selectedJourney.value = null
            // Start opens the journey tab, as a tap on that tab does.
            libraryViewModel.handleIntent(NavItemClick.instance)
            BottomSettle.navigateTo(HomeTab.Journey.target)
        }

        // The daily tasks' sheet, progress list and reward layer (the home top bar's button opens the sheet), and the
        // reward layer of SessionViewModel (the daily reward).
        DailyTaskScreen()
        // This is the same session view model that ScreenEventCollector sends the Daily reward
        // layer data to.
        DailyBonusLayer(navigator)
    }
}
