/*
 * Shows a full-screen tab view. A green box holds a top background and a column with the top bar,
 * a tab bar and a horizontal pager. The tab bar and the pager share one pager state, so tapping a
 * tab and swiping pages stay in step. A delete-dialog host is composed beside the box.
 */
package app.puzzle.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.callbacks.MainTopBackgroundKt
import app.tabs.HomeTopBar
import app.tabs.TabBar
import app.theme2.AppTheme
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.ui.compose.PagerLambda
import app.dialog.DeleteDialogHost

public object TipsPager {

    public 
    @Composable fun Content() {

        // The Unit key starts this effect once each time the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsFacade.logAnalysisWithoutBundle("my_puzzle_show", AnalysisBehavior.EveryTime)
        }

        val tabs = TabConfig.tabs

        // The page count is read from the lambda, so it follows the size of TabConfig.tabs.
        val pagerState = rememberPagerState {
            tabs.size
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.AppColors.green)
        ) {

            MainTopBackgroundKt.MainTopBackground(0, currentComposer)

            Column(
                modifier = Modifier.fillMaxSize()
            ) {

                HomeTopBar.TopBarContent()

                TabBar.TabBarContent(state = pagerState) {
                    tabs
                }

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(AppTheme.AppColors.transparent)
                ) {
                    // The page index is passed in as "it", and the same tabs list is handed over
                    // to draw that page.
                    PagerLambda(tabs, 1).invoke(this, it, currentComposer, 0)
                }

            }
        }
        // It sits outside the Box, so it takes no part in the column layout.
        DeleteDialogHost()

    }
}
