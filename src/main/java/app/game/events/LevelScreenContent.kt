/*
 * Builds a composable body that takes the composer and change flags and emits one full-screen Box
 * with the level background colour. The Box's position callback comes from the drag layer owner
 * and is remembered per owner. Inside the Box, a true loading state shows the jigsaw board when
 * PlayUiState carries jigsaw info, and a back button otherwise. The level name box, the progress
 * view and the loading indicator are then emitted in every case. All state objects arrive through
 * the constructor and are only read during composition or passed on to child lambdas.
 */
package app.game.events

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import back.BackButtons
import com.renleria.puzzle.data.model.JourneyLevelDetail
import container.Containers
import puzzle.drag.DragLayerManager
import game.hint.HintController
import app.background.ComposeLambdaWrapper
import progress.ProgressViews
import app.theme2.AppTheme.AppColors
import app.ui.compose.HintTipController
import app.ui.compose.LoadingIndicator
import jigsaw.ui.layout.PlayUiState
import androidx.compose.foundation.background
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.RectangleShape

/**
 * Keeps every state holder and controller the level screen needs, so that one instance can be
 * invoked as the Box content lambda.
 */
class LevelScreenContent(
    val owner: DragLayerManager,
    val isLoading: State<*>,
    val actions: LevelActions,
    val progressState: State<*>,
    val tipState: State<*>,
    uiState: MutableState<*>,
    val levelDetail: JourneyLevelDetail,
    val pieces: SnapshotStateList<*>,
    val groups: SnapshotStateList<*>,
    val selectedIndex: MutableIntState,
    val lastLayout: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val rewardState: MutableState<*>,
    val coinsState: MutableState<*>,
    val resources: HintTipController,
    val hintState: MutableState<*>,
    val background: HintController,
    val dialogState: MutableState<*>,
    val visibleState: MutableState<*>,
    val rewards: SnapshotStateList<*>,
    val timerState: MutableState<*>,
    val hints: SnapshotStateList<*>,
    val tiles: SnapshotStateList<*>,
    val levelNameState: State<*>
) : (Any?, Any?) -> Any? {

    /**
     * Holds the constructor's MutableState as a read-only State, because this body only reads it
     * and passes it on.
     */
    val uiState: State<*> = uiState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val flags = p2 as Int
        // If the low two flag bits equal 2 the arguments are unchanged, so the group is skipped
        // unless bit 0 forces it to run.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val fill: Modifier = Modifier.fillMaxSize()
            val owner = this.owner
            val ownerChanged = composer.changed(owner)
            // Remembered slots are read by position, so this read must happen in the same order on
            // every composition.
            var onPositioned = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            // The callback is rebuilt only when the owner changed or nothing has been stored yet,
            // which keeps the same lambda instance across recompositions.
            if (ownerChanged || onPositioned === empty) {
                onPositioned = DrawableResult(owner, 1)
                composer.updateRememberedValue(onPositioned)
            }
            // The colour is applied after the positioning modifier, and both wrap the
            // fill-max-size modifier.
            val modifier = fill.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit).background(
                AppColors.levelBackground,
                RectangleShape
            )
            // Children are aligned to the top start, and minimum constraints are not passed down
            // to them.
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Box layout node emitted inline
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
                throw NullPointerException()
            }
            // Starts the Box node: when inserting, a new node is created, and otherwise the
            // existing node is reused before its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Each property set here updates the node only when the value differs from the one
            // stored for it.
            Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The hash is written when inserting is true or when the stored value differs from
            // the current one.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                androidx.appcompat.view.menu.i1lLLiILI.iIlIi1LIli(hashCode, composer, hashCode, setHash)
            }
            // The modifier is set last, after the measure policy, the composition locals and the
            // key hash.
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.Companion.SetModifier)
            val loading = isLoading.value as Boolean
            val actions = this.actions
            val progressState = this.progressState
            val tipState = this.tipState
            if (loading) {
                // Each loading branch opens exactly one outer replace group, and the shared
                // endReplaceGroup below closes it, so groups stay balanced whichever branch runs.
                composer.startReplaceGroup(1258189605)
                val uiState = this.uiState
                val jigsawInfo = (uiState.value as PlayUiState).jigsawInfo
                // With jigsaw info present, the board is drawn through ErrorEvent, which receives
                // the piece, group, hint and reward state it renders.
                if (jigsawInfo != null) {
                    composer.startReplaceGroup(1258274576)
                    Containers.AlignedBox(
                        fill,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            1517721175,
                            ErrorEvent(
                                levelDetail, actions, owner, progressState, jigsawInfo, pieces, groups,
                                selectedIndex, lastLayout, rewardState, coinsState, resources, hintState,
                                background, dialogState, visibleState, rewards, uiState, tipState,
                                timerState, hints, tiles
                            ),
                            composer
                        ),
                        composer,
                        390,
                        2
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1262807737)
                    val actionsChanged = composer.changedInstance(actions)
                    var onBack = composer.rememberedValue()
                    // The back action is rebuilt only when the actions instance changes, so
                    // BackButton sees a stable callback.
                    if (actionsChanged || onBack === empty) {
                        onBack = LibraryEvent(actions, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    BackButtons.BackButton(true, onBack as () -> Unit, composer, 6, 0)
                    composer.endReplaceGroup()
                }
            } else {
                // The non-loading branch emits nothing inside its group, but still opens the group
                // that the next line closes.
                composer.startReplaceGroup(1242628690)
            }
            composer.endReplaceGroup()
            // The content box is emitted whatever the loading state is, with the level name state
            // and actions passed to its lambda.
            Containers.ContentBox(
                ComposableLambdaKt.rememberComposableLambda(-72619073, ComposeLambdaWrapper(5, levelNameState, actions), composer),
                composer,
                6
            )
            // The progress view reads progressState and uses a shared lambda held in
            // LevelScreenSingletons instead of allocating one per composition.
            ProgressViews.LevelProgress(progressState, LevelScreenSingletons.progressLambda, composer, 54)
            LoadingIndicator.showLoading(tipState, composer, 6)
            // Closes the Box node started above, so every child emitted in between belongs to it.
            composer.endNode()
        } else {
            // Nothing changed, so the output from the previous composition is kept as it is.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
