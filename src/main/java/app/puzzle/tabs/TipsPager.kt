package app.puzzle.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.callbacks.MainTopBackground
import app.tabs.HomeTopBar
import app.tabs.TabBar
import app.theme2.AppTheme

public object TipsPager {

    public 
    @Composable fun Content() {

        // The Unit key makes this run once when Content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            ActivityUtils()
        }

        val tabs = pagerTabs

        // The page count comes from tabs, so pages always line up with tabs indices.
        val pagerState = rememberPagerState {
            tabs.size
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.AppColors.green)
        ) {

            // Drawn before the Column, so the bar and pages sit on top of it.
            MainTopBackground()

            Column(
                modifier = Modifier.fillMaxSize()
            ) {

                HomeTopBar()

                TabBar(pagerState = pagerState) {
                    tabs
                }

                // The pager background is transparent so the green box and top background show
                // through.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(AppTheme.AppColors.transparent)
                ) {
                    // it is the page index, from 0 until tabs.size.
                    tabs[it].Destination()
                }

            }
        }

    }
}
