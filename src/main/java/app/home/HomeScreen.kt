/*
 * Builds a home tab's content. It takes a JigsawViewModel scoped to the activity and a
 * ProgressViewModel keyed by the tab's info type, then collects that model's state flow. Grid
 * scroll state feeds a load-more controller, and two one-time effects start work against the page
 * model. Everything is handed to StatePage, along with an empty state, a reload action and the
 * content lambda.
 */
package app.home

import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.ResultScaffold
import app.loadmore.rememberLoadMoreController
import app.collection.viewmodel.CollectionViewModel as ProgressViewModel
import app.collection.viewmodel.PlayViewModelFactory as ProgressViewModelFactory
import app.home.HomeListLoadMore as iL1IlIiI_2
import app.R
import app.journey.util.TaskDispatcher
import app.jigsaw.actions.JigsawViewModel
import app.marker.StateViewModel
import app.splash.StateSelectorLambda
import app.puzzle.tabs.EmptyStateInfo
import app.loadmore.LoadMoreController
import app.loading.ResultContainer
import app.loading.StatePage
import app.screen.ScreenMetrics
import app.home.HomeListFirstLoad as BannerEffect
import app.home.HomeListEventsEffect as AnimatedBoxRenderer
import ALBEVIA.PageContentLambda
import com.facebook.appevents.ILill1111LIIi
import kotlinx.coroutines.CoroutineScope

@Composable
fun HomeContent(
    myInfo: EmptyStateInfo,
) {

    // Using the activity as the store owner lets composables in the same activity that ask this
    // way share one instance.
    val tapper = (LocalActivity.current as ComponentActivity).run {
        viewModel<JigsawViewModel>(viewModelStoreOwner = this, extras = defaultViewModelCreationExtras)
    }
    // Keying by the type ordinal gives each info type its own model instance inside the same store
    // owner.
    val page: StateViewModel = viewModel<ProgressViewModel>(key = myInfo.type.ordinal.toString(), factory = ProgressViewModelFactory(myInfo))
    val boxInfo = ResultContainer.rememberResultState()
    val renderInfo = page.stateFlow.collectAsStateWithLifecycle()

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val lazyGridState = rememberLazyGridState()
    val targetsIdx: LoadMoreController = rememberLoadMoreController(
        coroutineScope = coroutineScope,
        gridState = lazyGridState,
        onLoadMore = remember(page) {
            iL1IlIiI_2(
                page,
                10
            )
        }
    )

    // Since remember has no keys, the derived state is built once and recomputes only when the
    // state it reads changes.
    val derivedRenderState = remember { derivedStateOf(StateSelectorLambda(renderInfo, 17)) }

    // Window bounds without the bottom navigation bar
    val contentBounds: Rect = remember {
        // The bounds are computed once on first composition and reused across recompositions.
        val bounds = ScreenMetrics.getWindowBounds()
        bounds.bottom -= ScreenMetrics.getDimenPixelSize(R.dimen.home_bottom_nav_height)
        bounds
    }

    // An effect keyed on Unit starts once when the composable enters composition and is cancelled
    // when it leaves. It does not restart if the remembered block changes.
    LaunchedEffect(
        Unit,
        remember(page, boxInfo, targetsIdx) { AnimatedBoxRenderer(page, boxInfo, targetsIdx, null, 23) }
    )

    LaunchedEffect(
        Unit, remember(page) { BannerEffect(page, null, 25) }
    )

    // This is the same bottom navigation height that was subtracted from contentBounds, so the
    // padding and the bounds agree.
    val bottomPadding: PaddingValues = PaddingValues(
        bottom = dimensionResource(
            R.dimen.home_bottom_nav_height
        )
    )

    StatePage(
        resultState = boxInfo,
        onReload = remember(page) { TaskDispatcher(page, 1) },
        contentPadding = bottomPadding,
        emptyState = { with(StatePageLambda(myInfo, 0)) { StatePage() } },
        content = PageContentLambda(
            targetsIdx,
            contentBounds,
            tapper,
            derivedRenderState,
            1
        ) as @Composable BoxScope.() -> Unit
    )
}
