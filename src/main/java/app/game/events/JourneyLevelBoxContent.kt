/*
 * Draws one journey level inside a box scope: the play board, three overlay sections, an optional
 * slot overlay, the game header, an animation overlay, an optional hint and up to two dialogs.
 * Every input comes from the constructor, so each pass reads the state objects held there.
 * Children are emitted in a fixed order, and within the enclosing box later ones are drawn above
 * earlier ones. Callbacks handed down are cached in the composer's remembered slots, which are
 * read in a fixed sequence.
 */
package app.game.events

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import board.PuzzleBoardState
import com.renleria.puzzle.data.model.JourneyLevelDetail
import common.CapturedPairLambda
import common.CapturedValueLambda
import common.LimitReBoxKt
import dialogs.DialogContent
import functions.TriFunction
import gameui.GameUiState
import hint.GameHint
import play.GameController
import play.GameHeaderKt
import play.PlayContentKt
import puzzle.PuzzleLayout
import puzzle.SlotPosition
import strategy.SpecialPlayStrategy
import tips.TipsState

import kotlin.jvm.internal.Ref

class JourneyLevelBoxContent(
    val detail: JourneyLevelDetail,
    val model: JourneyGameModel,
    val board: PuzzleBoardState,
    val gameState: State<*>,
    val layout: PuzzleLayout,
    val boardPieces: SnapshotStateList<*>,
    val trayPieces: SnapshotStateList<*>,
    val indexState: MutableIntState,
    val slotRef: Ref.ObjectRef<*>,
    val tipsState: State<TipsState>,
    val dialogState: MutableState<*>,
    val controller: GameController,
    val showHint: MutableState<Boolean>,
    val hint: GameHint?,
    val firstDialogVisible: MutableState<Boolean>,
    val secondDialogVisible: MutableState<Boolean>,
    val baseOverlays: SnapshotStateList<*>,
    val uiState: State<GameUiState>,
    val animationState: State<*>,
    val effectState: MutableState<*>,
    val middleOverlays: SnapshotStateList<*>,
    val topOverlays: SnapshotStateList<*>
) : TriFunction {

    // Content of the level's LimitReBox: board, header, overlay layers and the optional dialogs.
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as BoxScope
        val composer = o1 as Composer
        var i = o2 as Int
        // When bits 1 and 2 of the flags are both clear, the scope's change state is still open,
        // so it is checked here and recorded as 4 (changed) or 2 (same). For example, flags 0 with
        // an unchanged scope become 2, and (2 and 19) is 2, not 18, so the body runs.
        if ((i and 6) == 0) {
            i = i or if (composer.changed(scope)) 4 else 2
        }
        // The body runs only when this check returns true. Its first argument is false only when
        // (i and 19) equals 18.
        if (composer.shouldExecute((i and 19) != 18, i and 1)) {
            val journeyLevelDetail = this.detail
            // True for every strategy except PieceHunterStrategy, and handed to PlayContent as its
            // boolean flag.
            val z = journeyLevelDetail.specialPlayStrategy != SpecialPlayStrategy.PieceHunterStrategy
            val changed = composer.changedInstance(journeyLevelDetail)
            // Remembered slots are read in the same order on every pass, this one first and three
            // more below; adding, removing or making one of these reads conditional would hand a
            // callee the wrong cached lambda. This lambda is rebuilt only when the detail instance
            // changes.
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (changed || rememberedValue === empty) {
                rememberedValue = CapturedValueLambda(journeyLevelDetail, 9)
                composer.updateRememberedValue(rememberedValue)
            }
            val function0 = rememberedValue as Function0<*>
            val journeyGameModel = this.model
            val boardState = this.board
            val state = this.gameState
            val mutableIntState = this.indexState
            // PlayContent is emitted first, so everything after it is drawn above the board.
            PlayContentKt.PlayContent(
                journeyGameModel, boardState, state, this.layout, this.boardPieces, this.trayPieces, function0,
                mutableIntState, z, composer, 12804480, 0
            )
            val element: Modifier = Modifier.fillMaxSize()
            // Base overlays use section variant 3, which SectionContentLambda draws as an overlay
            // layer; middle uses 4 (also a layer) and top uses 5 (a stack).
            LimitReBoxKt.LimitReBox(
                element, null,
                ComposableLambdaKt.rememberComposableLambda(633105434, SectionContentLambda(this.baseOverlays, 3), composer),
                composer, 390, 2
            )
            // The slot overlay is pinned to the bottom-start corner; slotRef must hold a
            // SlotPosition whenever isSlotVisible is true, or the cast fails.
            if (this.uiState.value.isSlotVisible) {
                // Each optional section opens a replace group with its own key when shown and the
                // shared key 1295231979 when hidden, and both branches reach the single
                // endReplaceGroup below, keeping groups balanced.
                composer.startReplaceGroup(1311728319)
                val alignment: Alignment = Alignment.Companion.BottomStart
                SlotOverlayKt.SlotOverlay(
                    with(scope) { Modifier.align(alignment) }, journeyGameModel,
                    (this.slotRef.element as SlotPosition).slot, composer, 0
                )
            } else {
                composer.startReplaceGroup(1295231979)
            }
            composer.endReplaceGroup()
            val gameTypeNameRes = journeyLevelDetail.gameTypeNameRes
            val totalTips = this.tipsState.value.totalTips
            var rememberedValue2 = composer.rememberedValue()
            val animationState = this.animationState
            // Unlike the other cached lambdas, this one has no change check: it is built once and
            // keeps the first state and animationState objects for as long as the slot lives.
            if (rememberedValue2 === empty) {
                rememberedValue2 = StatePairLambda(state, animationState, 1)
                composer.updateRememberedValue(rememberedValue2)
            }
            val function02 = rememberedValue2 as Function0<*>
            val gameController = this.controller
            // Rebuilt when either the controller or the model instance changes, since the lambda
            // captures both.
            val changed2 = composer.changedInstance(gameController) or composer.changedInstance(journeyGameModel)
            var rememberedValue3 = composer.rememberedValue()
            if (changed2 || rememberedValue3 === empty) {
                rememberedValue3 = CapturedPairLambda(5, gameController, journeyGameModel)
                composer.updateRememberedValue(rememberedValue3)
            }
            val function03 = rememberedValue3 as Function0<*>
            var rememberedValue4 = composer.rememberedValue()
            if (rememberedValue4 === empty) {
                rememberedValue4 = IntStateLambda(mutableIntState, 1)
                composer.updateRememberedValue(rememberedValue4)
            }
            val function1 = rememberedValue4 as Function1<*, *>
            GameHeaderKt.GameHeader(
                null, boardState, state, totalTips, this.dialogState, gameTypeNameRes, function02, function03,
                function1, composer, 102261120
            )
            // The animation overlay lands above the header and below the middle and top sections.
            LimitReBoxKt.LimitReOverlay(
                ComposableLambdaKt.rememberComposableLambda(
                    1295651880, AnimationOverlayContent(animationState, state, this.effectState), composer
                ),
                composer, 6
            )
            LimitReBoxKt.LimitReBox(
                element, null,
                ComposableLambdaKt.rememberComposableLambda(-50401263, SectionContentLambda(this.middleOverlays, 4), composer),
                composer, 390, 2
            )
            LimitReBoxKt.LimitReBox(
                element, null,
                ComposableLambdaKt.rememberComposableLambda(993386706, SectionContentLambda(this.topOverlays, 5), composer),
                composer, 390, 2
            )
            val gameHint = this.hint
            // A true showHint with a null hint draws nothing.
            if (this.showHint.value && gameHint != null) {
                composer.startReplaceGroup(1313911618)
                LimitReBoxKt.LimitReBox(
                    element, null,
                    ComposableLambdaKt.rememberComposableLambda(-292316052, HintOverlayContent(gameHint, 1), composer),
                    composer, 390, 2
                )
            } else {
                composer.startReplaceGroup(1295231979)
            }
            composer.endReplaceGroup()
            val firstDialog = this.firstDialogVisible
            // The two dialogs are checked independently, so both can show at once, with the second
            // emitted last.
            if (firstDialog.value) {
                composer.startReplaceGroup(1314173506)
                LimitReBoxKt.LimitReOverlay(
                    ComposableLambdaKt.rememberComposableLambda(137793595, DialogContent(firstDialog, 4), composer),
                    composer, 6
                )
            } else {
                composer.startReplaceGroup(1295231979)
            }
            composer.endReplaceGroup()
            val secondDialog = this.secondDialogVisible
            if (secondDialog.value) {
                composer.startReplaceGroup(1314802310)
                LimitReBoxKt.LimitReOverlay(
                    ComposableLambdaKt.rememberComposableLambda(1181581564, DialogContent(secondDialog, 3), composer),
                    composer, 6
                )
            } else {
                composer.startReplaceGroup(1295231979)
            }
            composer.endReplaceGroup()
        } else {
            // When the body is skipped, the composer jumps past this group and keeps what it
            // emitted last time.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
