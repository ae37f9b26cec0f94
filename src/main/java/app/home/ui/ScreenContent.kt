/*
 * Chooses the composable for one navigation destination by the caseIndex fixed at construction.
 * invoke runs the choice inside invokeComposable with the given Composer and flags. Indices 0 to
 * 17 select a screen, and any other index draws the home Content. The file-wide Suppress lets this
 * file use members that would otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.banner.action.JourneyMainScreen
import app.home.LibraryTabPage as BannerScreen
import app.collection.ui2.CollectionScreen
import app.daily.DailyContent
import app.home.extra.ExtraScreen
import transitions.AnimatedContentHost
import app.journey2.JourneyContent as JourneyScreen
import app.notice.NoticeScreen
import app.ui.bridge.DataContent
import app.overview.OverviewScreen
import app.popup.PopupScreen
import app.puzzle.download.DetailContent as DetailScreen
import app.puzzle.tabs.TipsPager
import app.startup3.ComposableLambdaCache
import app.startup3.LinkNavigator
import app.settings.SettingsScreen
import app.webview.PreviewContent
import app.ui.state.CollectionDetailScreen
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composable
import app.compose.invokeComposable

/**
 * caseIndex is the only state, so an instance draws the same screen on every call. p1 is the
 * destination's animation scope and p2 its back stack entry.
 */
class ScreenContent(val caseIndex: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        invokeComposable(p3, p4) { when (caseIndex) {
            0 -> BannerScreen()
            1 -> DailyContent()
            2 -> CollectionScreen()
            3 -> JourneyMainScreen()
            4 -> TipsPager.Content()
            // Cases 5, 7 and 13 pass lambdas rather than values. The LinkNavigator field is read
            // when the screen calls the lambda, not when this case is chosen.
            5 -> CollectionDetailScreen { LinkNavigator.pendingData }
            6 -> SettingsScreen()
            7 -> DetailScreen { LinkNavigator.jigsawDetail }
            8 -> JourneyScreen()
            9 -> OverviewScreen()
            10 -> {
                // Both values come from the entry's argument bundle. A missing bundle or key gives
                // null, which is passed on as it is.
                val title = p2.arguments?.getString("title")
                val url = p2.arguments?.getString("url")
                PreviewContent(title, url)
            }
            11 -> NoticeScreen({})
            12 -> ExtraScreen()
            13 -> DataContent { LinkNavigator.pendingRequest }
            // Cases 14 to 17 wrap a cached composable in AnimatedContentHost with this
            // destination's scope. Each cached value must be a composable that takes no arguments.
            14 -> AnimatedContentHost(p1, ComposableLambdaCache.categoryContent12 as @Composable () -> Unit)
            15 -> AnimatedContentHost(p1, ComposableLambdaCache.categoryContent13 as @Composable () -> Unit)
            16 -> AnimatedContentHost(p1, ComposableLambdaCache.categoryContent14 as @Composable () -> Unit)
            17 -> AnimatedContentHost(p1, ComposableLambdaCache.categoryContent15 as @Composable () -> Unit)
            else -> Content()
        } }
    }
}
