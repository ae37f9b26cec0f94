/*
 * Draws a pill-shaped tab strip that follows a PagerState and also drives it. The selected tab is
 * read from currentPage, and clicking a tab animates the pager to that tab's index. Titles come
 * from the titleRes of each EmptyStateInfo returned by tabListProvider, so list position i has to
 * match pager page i. The two text styles are built once, when the TabBar object is first used,
 * and they read their size through dimensionPixelSize outside of composition.
 */
package app.tabs

import app.dimen.DimenIds
import app.util.FontSizeConverter
import app.puzzle.tabs.EmptyStateInfo
import app.theme2.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import kotlinx.coroutines.launch

/**
 * File: TabBar.kt
 */

object TabBar {

    /**
     * This value is read once, when TabBar is initialised, so later configuration changes do not
     * update the size.
     */
    private val selectedTextStyle =
        TextStyle(
            color = AppTheme.AppColors.textOnPrimary,
            fontSize = FontSizeConverter.toSp(dimensionPixelSize(DimenIds.tab_text_size)),
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.AppTypography.rubikFontFamily
        )
    /**
     * It uses the same size as the selected style. Only the colour and a SemiBold weight instead
     * of Bold mark a tab as unselected.
     */
    private val unselectedTextStyle =
        TextStyle(
            color = AppTheme.AppColors.accent,
            fontSize = FontSizeConverter.toSp(dimensionPixelSize(DimenIds.tab_text_size)),
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme.AppTypography.rubikFontFamily
        )

    // Reads a pixel dimension outside of composition; 0 when the id is unset or the lookup fails
    private fun dimensionPixelSize(id: Int): Int =
        if (id != 0) {
            // Catching Throwable turns any failure of this lookup into 0, not only a missing
            // resource.
            try {
                IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.getDimensionPixelSize(id)
            } catch (e: Throwable) {
                0
            }
        } else {
            0
        }

    @Composable
    fun TabBarContent(
        state: PagerState,
        tabListProvider: () -> List<EmptyStateInfo>
    ) {

        // tabListProvider is called again on every recomposition. stringResource is composable,
        // and map is inline, so the titles are resolved inside composition.
        val tabs = tabListProvider()
        val titles = tabs.map { stringResource(it.titleRes) }

        // The scope belongs to this composable, so a running page animation is cancelled when the
        // tab bar leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Padding before background sets the outer margins, and wrapContentSize lets the row hug
        // its tabs. RoundedCornerShape(100) gives fully rounded ends, and the last padding insets
        // the tabs inside that coloured pill. Because the indicator and divider lambdas are empty,
        // selection shows only through the text style.
        TabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenIds.my_tab_top_margin),
                    bottom = dimensionResource(DimenIds.my_tab_bottom_margin)
                )
                .padding(
                    horizontal = dimensionResource(DimenIds.default_horizontal_margin)
                )
                .wrapContentSize()
                .background(
                    color = AppTheme.AppColors.primaryLight,
                    shape = RoundedCornerShape(100)
                )
                .padding(
                    dimensionResource(DimenIds.my_tab_padding)
                ),
            containerColor = AppTheme.AppColors.transparent,
            contentColor = Color.Transparent,
            indicator = {

            },
            divider = {

            }
        ) {
            // Tabs follow title order, so index is both the tab's position and the page passed to
            // animateScrollToPage. An empty list gives an empty row.
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = {
                        coroutineScope.launch { state.animateScrollToPage(index) }
                    },
                    text = {
                        Text(
                            text = title,
                            style = if (state.currentPage == index) selectedTextStyle else unselectedTextStyle,
                        )
                    },
                )
            }
        }
    }

}
