/*
 * Shows a puzzle detail screen with a top bar, a picture card and a piece-count picker. It falls
 * back to an empty state when there is no detail. The chosen grid is held in local state and sent
 * to JigsawDetailViewModel as intents. Any event the view model emits opens a dialog that restores
 * the default grid. A first-time guide is shown only when no picture has been played yet.
 */
@file:JvmName("DetailScreen")

package app.puzzle.download

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renleria.puzzle.data.model.JigsawDetail
import app.callbacks.EmptyState
import app.compose.lambdas.DetailLoadAction
import jigsaw.model.timer.JigsawLevels
import guide.GuideController
import guide.SelectGuide
import app.startup2.PieceSelection
import app.startup2.RowSelectedEvent
import app.jigsaw.actions.JigsawViewModel as PuzzleViewModel
import resources.R
import jigsaw.res.PicProgressStats
import app.theme2.AppTheme.AppColors.green as Green
import app.lazylist.DetailCard
import app.lazylist.PieceSelectionHeader as DetailTopBar
import app.lazylist.WheelPickerContent as PieceSelectionBar
import app.lazylist.showConfirmDialog as ResetPieceDialog

@Composable
fun DetailContent(detailProvider: () -> JigsawDetail?) {
    // The provider is read on every recomposition, so a null here swaps the whole screen for the
    // empty layout.
    val detail = detailProvider()
    if (detail == null) {
        Box(modifier = Modifier.fillMaxSize().background(Green)) {
            DetailTopBar(Modifier.align(Alignment.TopStart))
            EmptyState(Modifier.align(Alignment.Center).wrapContentSize())
        }
        // Returning before any remember or viewModel call means the null branch holds no state or
        // view models.
        return
    }

    val activity = LocalActivity.current as ComponentActivity
    // Scoping to the activity gives one instance shared by everything under that activity, not one
    // per screen.
    val puzzleViewModel: PuzzleViewModel = viewModel(activity)
    // The factory is only used when no instance exists yet in the owner's store, so a later detail
    // reuses the first view model.
    val itemViewModel: JigsawDetailViewModel = viewModel(factory = JigsawDetailViewModelFactory(detail))

    // Level matching the piece count stored on the detail itself, if any
    val detailPiece = remember { JigsawLevels.findLevelBySize(detail.attr.piece) }
    // When the detail has no matching level, the resolver skips its own detail check and goes to
    // the cached piece, then the current level.
    val defaultPiece = detailPiece ?: PieceResolver.resolvePiece(detail)
    // This starts on the same level as defaultPiece, since both take the detail's level first when
    // there is one.
    val currentPiece = remember { mutableStateOf(PieceResolver.resolvePiece(detail)) }
    // Opens ResetPieceDialog; ObserveViewModelEffect sets it on each view-model event.
    val expanded = remember { mutableStateOf(false) }

    // The guide is only offered while no picture has been played yet
    val showGuide = remember { mutableStateOf(PicProgressStats.playPicCount() <= 0) }
    val guide = if (showGuide.value) {
        // The scope is cancelled when this content leaves the composition, which stops the
        // controller's pending work.
        val guideScope = rememberCoroutineScope()
        remember { GuideController(guideScope) }
    } else null
    LaunchedEffect(detail) { guide?.scheduleShow() }
    // On a new detail, onDispose hides the old guide before the effect above schedules it again.
    DisposableEffect(detail) {
        onDispose { guide?.hide() }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Green),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DetailTopBar(Modifier.fillMaxWidth().wrapContentHeight())
            val margin = dimensionResource(R.dimen.default_horizontal_margin)
            // weight(1f) gives the card the height left between the top bar and the picker.
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight(unbounded = true).weight(1f)) {
                DetailCard(
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = margin),
                    detail = detail,
                    initRowCol = defaultPiece,
                    curRowColProvider = { currentPiece.value },
                    // 0 is save and 1 is share; DetailLoadAction's kind 0 shares and 1 saves.
                    onShareSaveClick = { DetailLoadAction(detail, puzzleViewModel, 1 - it).invoke() },
                )
            }

            PieceSelectionBar(
                detail = detail,
                rowColList = JigsawLevels.levels,
                initRowCol = defaultPiece,
                curRowColProvider = { currentPiece.value },
                onSelect = {
                    currentPiece.value = it
                    itemViewModel.handleIntent(RowSelectedEvent(it))
                },
                confirmClick = { itemViewModel.handleIntent(PieceSelection(detailPiece, currentPiece.value)) },
                guide = guide,
            )
        }
        // Drawn after the Column in the same Box, so the guide sits on top of the picker.
        if (guide != null && guide.isVisible.value) {
            SelectGuide(guide.params)
        }
    }

    ResetPieceDialog(
        showDialog = expanded,
        onConfirmClick = { currentPiece.value = detailPiece ?: PieceResolver.resolvePiece(detail) },
    )
    ObserveViewModelEffect(itemViewModel, expanded)
}

@Composable
fun ObserveViewModelEffect(
    viewModel: JigsawDetailViewModel,
    state: MutableState<Boolean>,
) {
    LaunchedEffect(Unit) {
        // Every event sets true, whatever it carries, and collection runs until this leaves the
        // composition.
        viewModel.uiEvents.collect { state.value = true }
    }
}
