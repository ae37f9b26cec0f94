/*
 * Draws one clickable box per tab label, for a pager, in one of two looks chosen by variant.
 * Variant 0 gives full-width labels with a primary-colored pill behind the selected one. Any other
 * value gives fixed-height rounded boxes whose fill color depends on selection. Selection is
 * recomputed on every composition from pagerState.currentPage, so the highlight follows the pager.
 * Each tab's click handler is an AdWrapper built from scope, pagerState, the tab index and a
 * variant number. In the non-zero look, a ghost icon is drawn over the selected tab only while
 * LocalDefaultSize holds HALLOWEEN.
 */
package app.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.callbacks.ResourceImage
import app.callbacks.TipText
import app.compose.modifier.clickableWithoutIndication
import app.theme2.AppTheme.AppColors
import app.theme2.HolidayTheme
import app.theme2.LocalDefaultSize
import app.theme2.libraryTabSelectedTextStyle
import app.theme2.libraryTabTextStyle
import kotlinx.coroutines.CoroutineScope

/**
 * A label's position in tabs is used as its page number, so the list order must match the pager's
 * page order.
 */
internal class TabsContent(
    private val tabs: ArrayList<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val variant: Int,
) {
    /**
     * Reading pagerState.currentPage here makes the tabs recompose whenever the current page
     * changes.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the first look; 1, 2 or any other value falls into the else branch.
        when (variant) {
            // Мои вкладки
            0 -> {
                // With currentPage 1, only the label at index 1 is selected, and an index past the
                // last page is never selected.
                tabs.forEachIndexed { index, tab ->
                    val selected = index == pagerState.currentPage
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickableWithoutIndication(
                                onClick = remember(scope, pagerState, index) {
                                    // The remember keys mean the handler is rebuilt only when
                                    // scope, pagerState or index changes, not on every
                                    // recomposition. This branch passes 0 as the last argument,
                                    // and the other branch passes 1.
                                    AdWrapper(scope, pagerState, index, 0)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Background is applied before padding, so the pill covers the padding
                        // too. A transparent color leaves unselected labels without a visible
                        // pill. The selected flag makes TipText switch between the two styles.
                        TipText(
                            tab,
                            Modifier
                                .fillMaxWidth(1f)
                                .wrapContentHeight()
                                .background(
                                    color = if (selected) AppColors.primary else AppColors.transparent,
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.my_tab_round)),
                                )
                                .padding(
                                    horizontal = dimensionResource(R.dimen.my_tab_text_padding_horizontal),
                                    vertical = dimensionResource(R.dimen.my_tab_text_padding_vertical),
                                ),
                            selected,
                            selectedStyle = myTabSelectedTextStyle,
                            unselectedStyle = myTabTextStyle,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Библиотека
            else -> {
                tabs.forEachIndexed { index, tab ->
                    val selected = index == pagerState.currentPage
                    // Modifier order matters here: the outer padding is a margin outside the
                    // colored background. Because the click modifier comes last, taps on that
                    // margin do not reach the handler.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.library_tab_margin_horizontal),
                                top = dimensionResource(R.dimen.halloween_library_tab_top_padding),
                                end = dimensionResource(R.dimen.library_tab_margin_horizontal),
                                bottom = dimensionResource(R.dimen.library_tab_margin_vertical),
                            )
                            .height(dimensionResource(R.dimen.library_tab_height))
                            .background(
                                color = if (selected) AppColors.textMuted else AppColors.iconTint,
                                shape = RoundedCornerShape(dimensionResource(R.dimen.library_tab_round)),
                            )
                            .clickableWithoutIndication(
                                onClick = remember(scope, pagerState, index) {
                                    AdWrapper(scope, pagerState, index, 1)
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Only horizontal padding is applied; vertical centering comes from the
                        // surrounding box's Center alignment.
                        TipText(
                            tab,
                            Modifier.padding(horizontal = dimensionResource(R.dimen.library_tab_text_padding_horizontal)),
                            selected,
                            selectedStyle = libraryTabSelectedTextStyle,
                            unselectedStyle = libraryTabTextStyle,
                            maxLines = 1,
                        )

                        // Хэллоуинская иконка для библиотеки
                        if (LocalDefaultSize.current == HolidayTheme.HALLOWEEN) {
                            // The ghost appears on at most one tab, the selected one, and only
                            // under the HALLOWEEN check above.
                            if (selected) {
                                // Declared after the label, this fixed-size square is drawn on top
                                // of it, holding the icon at its start edge.
                                Box(
                                    modifier = Modifier.size(dimensionResource(R.dimen.halloween_library_out_box_height)),
                                    contentAlignment = Alignment.CenterStart,
                                ) {
                                    ResourceImage(
                                        resId = R.drawable.icon_library_tab_ghost,
                                        modifier = Modifier
                                            .padding(start = dimensionResource(R.dimen.halloween_library_tab_icon_start_padding))
                                            .align(Alignment.CenterStart)
                                            .size(size = dimensionResource(R.dimen.halloween_library_tab_icon_size)),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
