/*
 * Draws the jigsaw level screen inside a full-size Box. The Box reports its position to the board
 * layout state, shows either the level content or a back button while isLoading is true, and then
 * always adds an overlay, an info-result effect and a loading indicator. The class keeps every
 * piece of state the level needs and passes it on, mostly unchanged, to the child lambdas built in
 * invoke. Calls into the Composer must stay paired in the order shown: each start has its end.
 */
package app.game.events

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import app.background.ComposeLambdaWrapper
import app.board.BoardLayoutState
import app.dailytask.DailyTaskViewModel
import app.effects.InfoEffects
import app.input.InputDimension
import app.theme2.AppTheme
import SYTEDOR.BackButtonKt
import app.ui.compose.GameRepository
import app.ui.compose.LoadingIndicator
import app.ui.container.ContainerKt
import app.uistate.UiState
import game.hint.HintController
import jigsaw.model.timer.GridPosition
import com.renleria.puzzle.data.model.JigsawDetail
import androidx.compose.ui.materialize

/**
 * Composable body stored as an object: the runtime calls invoke with the current Composer and a
 * change mask, so the constructor arguments act as the captured state of the lambda.
 */
internal class JigsawLevelContent(
    private val backgroundDrawable: BoardLayoutState,
    private val isLoading: State<Boolean>,
    private val navController: JigsawPuzzleViewModel,
    private val jigsawInfoState: State<*>,
    private val timerCallback: State<String?>,
    private val stateHolderinfo: MutableState<UiState>,
    private val selectedPieces: SnapshotStateList<Int>,
    private val placedPieces: SnapshotStateList<Int>,
    private val shuffledPositions: JigsawDetail,
    val rowCount: MutableIntState,
    val colomnCount: GridPosition,
    val isGamerunning: State<Boolean>,
    val Animaterows: MutableState<Boolean?>,
    val isprefliledgame: MutableState<Boolean>,
    val gameCompleted: MutableState<Boolean>,
    private val contentState: MutableState<*>,
    private val gamePaused: DailyTaskViewModel,
    val userRepository: HintController,
    val gameRepository: GameRepository,
    val statsRepository: MutableState<Int?>,
    private val imagePieceState: MutableState<Int>,
    private val panelState: MutableState<*>,
    private val isDialogOpen: SnapshotStateList<*>,
    private val progressTracker: MutableState<Boolean>,
    private val jigsawGameState: InputDimension,
    private val shuffledColumnIndexes: MutableState<Int?>,
    private val loadPercent: MutableState<Float>,
    private val pieceSlotStates: SnapshotStateList<*>,
    private val gLayoutPlacedIndexes: SnapshotStateList<*>,
    private val puzzleCompletionTime: State<Int?>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        // Only the low two bits of intValue matter here. The first argument is false only when
        // those bits equal 2 (for example 6 and 3 = 2), and the second is bit 0. When this
        // returns false, the else branch runs instead of the body.
        if (composer.shouldExecute(
                intValue and 3 != 2,
                intValue and 3 and 1
            )
        ) {
            // The same full-size modifier serves as the base of the Box modifier and is later
            // passed unchanged to ContentContainer.
            val element: Modifier = Modifier.fillMaxSize()
            val layoutState = backgroundDrawable
            val changed = composer.changed(layoutState)
            // rememberedValue returns the slot's stored object, or the Empty sentinel on first
            // composition, which the check below compares by identity.
            var onPositioned = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // Remembered position callback, recreated when the layout state changes.
            if (changed || onPositioned === empty) {
                // Built from the current layout state and 0, then kept in the slot so later
                // recompositions reuse the same instance.
                onPositioned = DrawableResult(layoutState, 0)
                composer.updateRememberedValue(onPositioned)
            }
            // The remembered object must be usable as a (LayoutCoordinates) -> Unit, since it is
            // cast and handed to onGloballyPositioned.
            @Suppress("UNCHECKED_CAST")
            val modifier: Modifier = element
                .onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                .background(AppTheme.ScreenBackground, RectangleShape)
            // Children are placed at the top start, and the Box's minimum constraints are not
            // forced on them (false).
            val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = composer.materialize(modifier)
            val factory = ComposeUiNode.Companion.Constructor
            // Emitting a node needs an applier, so composition stops here if the composer has
            // none.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Box layout node: create or reuse it, then apply policy, locals and modifier.
            composer.startReusableNode()
            // On first composition a new node is created from the factory, while on recomposition
            // the existing node at this slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is pushed to the node only when the node is new or the
            // remembered value differs from the current hashCode, so unchanged recompositions skip
            // it.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(hashCode, composer, hashCode, setHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier1, ComposeUiNode.Companion.SetModifier)
            // Each branch sits in its own replace group with a distinct key, so switching between
            // content, back button and nothing replaces the children instead of mismatching slots.
            if (isLoading.value) {
                composer.startReplaceGroup(323584098)
                // A non-null content shows the level container, and null falls back to a back
                // button.
                val info = stateHolderinfo.value.content
                if (info != null) {
                    composer.startReplaceGroup(323669069)
                    ContainerKt.ContentContainer(
                        element,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            648608291,
                            BannerWrapper(
                                navController,
                                backgroundDrawable,
                                jigsawInfoState,
                                info,
                                selectedPieces,
                                placedPieces,
                                shuffledPositions,
                                rowCount,
                                colomnCount,
                                isGamerunning,
                                Animaterows,
                                isprefliledgame,
                                gameCompleted,
                                contentState,
                                gamePaused,
                                userRepository,
                                gameRepository,
                                statsRepository,
                                imagePieceState,
                                panelState,
                                isDialogOpen,
                                stateHolderinfo,
                                timerCallback,
                                progressTracker,
                                jigsawGameState,
                                shuffledColumnIndexes,
                                loadPercent,
                                pieceSlotStates,
                                gLayoutPlacedIndexes
                            ),
                            composer
                        ),
                        composer,
                        390,
                        2
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(329823437)
                    // The back callback is rebuilt only when a different navController instance
                    // arrives, and otherwise the remembered AdWrapper is reused.
                    val changed1 = composer.changedInstance(navController)
                    var onBack = composer.rememberedValue()
                    if (changed1 || onBack === empty) {
                        onBack = AdWrapper(navController, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    @Suppress("UNCHECKED_CAST")
                    BackButtonKt.BackButton(
                        true,
                        onBack as () -> Unit,
                        composer,
                        6,
                        0
                    )
                    composer.endReplaceGroup()
                }
            } else {
                // The empty group keeps the group structure the same when isLoading is false, so
                // the single endReplaceGroup below matches in every branch.
                composer.startReplaceGroup(309217830)
            }
            // Closes the outer replace group opened by whichever branch ran, while the inner
            // groups were already closed at their own ends.
            composer.endReplaceGroup()
            // Composed whatever isLoading holds, fed by puzzleCompletionTime and navController
            // through ComposeLambdaWrapper with tag 4.
            ContainerKt.OverlayContainer(
                ComposableLambdaKt.rememberComposableLambda(
                    2098357643,
                    ComposeLambdaWrapper(4, puzzleCompletionTime, navController),
                    composer
                ),
                composer,
                6
            )
            // Runs after the content so the info-result handling reads jigsawInfoState on every
            // composition of this Box.
            InfoEffects.HandleInfoResult(jigsawInfoState, TriggerMode.Default, composer, 54)
            // The indicator is driven by timerCallback, a nullable string state, and not by
            // isLoading.
            LoadingIndicator.showLoading(timerCallback, composer, 6)
            // Closes the Box node from startReusableNode, so every child must be emitted before
            // this call.
            composer.endNode()
        } else {
            // Reached when shouldExecute says nothing changed, and the whole group is skipped,
            // keeping its previous output.
            composer.skipToGroupEnd()
        }
    }
}
