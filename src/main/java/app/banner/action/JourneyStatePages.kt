// Written from its callers: the empty and error pages of the journey screen, which
// app/banner/action/JourneyMainScreen.kt passes to its StatePage as JourneyHeader(offset) and
// JourneyTitle(resultState, viewModel, offset) (no file of the first commit holds them; a reading of those two
// slots). The empty page is what ALBEVIA/AppIdDebugLambda's StatePageContent draws (the journey top bar without
// timer, then journey_page_empty_tips with icon_journey_empty_place); the error page is
// app/journey/JourneyErrorState.ErrorContent, whose retry loads the journey again as the page's onReload does.
// Both draw the top bar as JourneyMainScreen's locked branch does, so the gift icon's position still reaches offset.
package app.banner.action

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.compose.modifier.fixStatusBarPadding
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.journey.JourneyErrorState
import app.journey.JourneyTopBar
import app.journey.showEmptyText
import app.loading.ResultStateHolder
import app.model2.LoadInitList
import app.theme2.AppTheme

/** Empty journey page: the empty tips under the journey top bar. */
@Composable
fun JourneyHeader(offset: MutableState<Offset>) {
    showEmptyText(
        emptyText = stringResource(StringRes.journey_page_empty_tips),
        iconRes = DrawableRes.icon_journey_empty_place,
    )
    JourneyPageTopBar(offset)
}

/**
 * Journey page after a failed load: the error content, whose retry asks [viewModel] to load again, under the
 * journey top bar. [resultState] is the page's state holder; the retry does not change it.
 */
@Composable
fun JourneyTitle(resultState: ResultStateHolder, viewModel: CollectionViewModel, offset: MutableState<Offset>) {
    JourneyErrorState.ErrorContent { viewModel.handleIntent(LoadInitList.INSTANCE) }
    JourneyPageTopBar(offset)
}

@Composable
private fun JourneyPageTopBar(offset: MutableState<Offset>) {
    JourneyTopBar(
        Modifier
            .background(AppTheme.AppColors.white.copy(alpha = 0.5f), RectangleShape)
            .fixStatusBarPadding(),
        stringResource(StringRes.home_tab_journey),
        false,
        0L,
        { value -> offset.value = value },
        {},
        currentComposer, 0, 8
    )
}
