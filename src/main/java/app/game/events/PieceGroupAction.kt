/*
 * Acts as a no-argument callback whose five untyped slots are cast differently per branch, so
 * callers must fill them in the order the chosen branch expects. Case 0 dismisses at most one
 * dialog per call and only quits when both are closed. Other cases build a group from the ref's
 * piece plus every listed piece, animate it, dispatch GroupDropped, and then mark each merged
 * piece linked in a coroutine.
 */
package app.game.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renleria.puzzle.game.core.PieceGroup
import app.dailytask.DailyTaskViewModel
import puzzle.drag.PieceAnimation
import puzzle.drag.PieceGroupDragHandler
import puzzle.drag.PieceHitBox
import dragevents.GroupDropped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Case 0 closes an open dialog or quits the scene; every other case merges the
 * linked hit box and the given hit boxes into a new [PieceGroup].
 */
internal class PieceGroupAction(
    private val self: Any?,
    private val piece: Any?,
    private val group: Any?,
    private val groups: Any?,
    private val gameState: Any?,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // A slot of the wrong type fails with ClassCastException when invoke runs, not at
                // construction; allPuzzles and achievementState are only passed through to
                // quitScene.
                val showExitDialog = self as MutableState<Boolean>
                val showShareDialog = piece as MutableState<Boolean>
                val vm = group as DailyTaskViewModel
                val allPuzzles = groups as State<*>
                val achievementState = gameState as State<*>
                // With both dialogs open, the first call closes only the exit dialog and a second
                // call is needed for the share dialog.
                if (showExitDialog.value) {
                    showExitDialog.value = false
                } else if (showShareDialog.value) {
                    showShareDialog.value = false
                } else {
                    JigsawDetailScreens.quitScene(vm, allPuzzles, achievementState)
                }
            }
            else -> {
                val state = self as PieceGroupDragHandler
                val dragGroup = piece as CoroutineScope
                val existingGroups = group as ArrayList<PieceHitBox>
                val hitBoxRef = groups as Ref.ObjectRef<PieceHitBox>
                val hitBox = gameState as PieceHitBox
                // The ref is read at invoke time, so the piece last assigned to it is used rather
                // than the one present at construction.
                val linkedHitBox = hitBoxRef.element
                val groupedDraggable = PieceGroup().apply {
                    updatePlace(2)
                    // The group takes its scale and offset from the linked piece, which is also
                    // added before the listed pieces.
                    scale = linkedHitBox.piece.scale
                    updateOffset(linkedHitBox.piece.offsetX, linkedHitBox.piece.offsetY)
                    addPiece(linkedHitBox.piece)
                    existingGroups.forEach { hb ->
                        this.addPiece(hb.piece)
                    }
                }
                PieceAnimation.startShimmer(dragGroup, groupedDraggable)
                // This list has the listed pieces first and the linked piece last, the reverse of
                // the order the group was built in.
                val allLinkedPieces = existingGroups
                    .map { hb -> hb.piece }
                    .toMutableList()
                    .apply { add(linkedHitBox.piece) }
                PieceAnimation.explodeGroup(dragGroup, hitBox.piece)
                // The event is dispatched before the coroutine that sets hasLinked is launched, so
                // a handler that runs during dispatch still sees the old flags.
                state.layerManager.eventBus.dispatch(GroupDropped(groupedDraggable, allLinkedPieces))
                dragGroup.launch {
                    existingGroups.forEach { hb ->
                        hb.piece.hasLinked = true
                    }
                    linkedHitBox.piece.hasLinked = true
                }
            }
        }
    }
}
