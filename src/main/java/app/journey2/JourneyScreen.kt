/*
 * Builds the journey awards screen, which shows a paged grid inside a refreshable container under
 * a top bar, with a hold-confirm dialog stacked above it. PagesViewModel supplies the page state,
 * which is collected with lifecycle awareness and narrowed to its pages. It loads the first page,
 * loads more pages when the load-more controller calls for them, and reports load status back to
 * refreshState and that controller. Two hold states are owned here and shared by the grid content
 * and the dialog, and the dialog's confirm and dismiss go to an activity-scoped JigsawViewModel.
 */
package app.journey2

import app.compose.composableLambda

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import ALBEVIA.PageContentLambda
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme2.AppTheme
import app.dimen.DimenIds
import app.dimen.StringRes
import app.loadmore.rememberLoadMoreController
import app.callbacks.TopBarFromRes
import app.journey2.PagesViewModel
import app.loading.StatePage as RefreshLayout
import app.loading.ResultContainer.rememberResultState as rememberRefreshState
import app.dialog.HoldConfirmDialog
import app.jigsaw.actions.JigsawViewModel

@Composable
fun JourneyContent() {
    // Has no explicit owner, so it is scoped to the nearest ViewModelStoreOwner and not to the
    // activity.
    val viewModel = viewModel<PagesViewModel>()
    val refreshState = rememberRefreshState()
    val uiState = viewModel.stateFlow.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()

    // Load-more behavior shared controller
    val loadMoreController = rememberLoadMoreController(
        coroutineScope = coroutineScope,
        gridState = gridState,
        onLoadMore = { viewModel.loadMore(it) }
    )

    // Remembered here so the grid content and HoldConfirmDialog read and write the same state
    // objects across recompositions.
    val isHoldingPiece = remember { mutableStateOf(false) }
    val swapDroppedInfo = remember { mutableStateOf<Any?>(null) }

    // Activity-scoped outside of previews: the JigsawViewModel the other screens share, which saves and shares gifts
    val pagesViewModel = if (LocalInspectionMode.current) {
        viewModel<JigsawViewModel>()
    } else {
        // Previews take the other branch because they have no activity to cast. Outside previews,
        // the host must be a ComponentActivity or this cast throws.
        val activity = LocalActivity.current as ComponentActivity
        viewModel<JigsawViewModel>(
            viewModelStoreOwner = activity,
        )
    }

    // Through derivedStateOf, readers are only notified when the pages value changes, not when
    // other fields of uiState change.
    val pages = remember { derivedStateOf { uiState.value.pages } }

    LaunchedEffect(Unit) {

    }

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when
    // the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.observeLoadState(refreshState, loadMoreController)
    }

    LaunchedEffect(Unit) {
        // Also keyed on Unit, so the first page loads again each time the screen re-enters
        // composition.
        viewModel.loadFirstPage()
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Background Column
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.AppColors.green, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopBarFromRes(
                titleRes = StringRes.journey_awards,
                onBackClick = { }
            )

            // Gift area
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = dimensionResource(DimenIds.journey_gift_page_horizontal_padding),
                    )
            ) {
                // Bottom padding keeps the content clear of the bottom nav
                RefreshLayout(
                    resultState = refreshState,
                    contentPadding = PaddingValues(
                        bottom = dimensionResource(
                            DimenIds.home_bottom_nav_height
                        )
                    ),
                    onReload = { viewModel.refresh() },
                    emptyState = composableLambda<@Composable BoxScope.() -> Unit>(ComposeLambdas.lambda),
                ) {
                    // Gets the load-more controller, the derived pages state and both hold states,
                    // and composes inside RefreshLayout's content scope.
                    PageContentLambda(
                        controller = loadMoreController,
                        gridState = pages,
                        firstState = isHoldingPiece,
                        secondState = swapDroppedInfo
                    ).invoke(this, currentComposer, 0)
                }
            }
        }

        // Declared after the Column inside the Box, so it draws on top of the page. It receives
        // the same hold states that the grid content changes.
        HoldConfirmDialog(
            isHoldingPiece = isHoldingPiece,
            swapDroppedInfo = swapDroppedInfo,
            onConfirm = { pagesViewModel.onHoldConfirm(it) },
            onDismiss = { pagesViewModel.onHoldDismiss(it) }
        )
    }

}
