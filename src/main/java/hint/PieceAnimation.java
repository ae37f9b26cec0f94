/*
 * Guide step that animates a hint pointer in one of three ways, picked by type. Type 0 moves the
 * pointer from its current translate to the target piece's scaled top-left corner plus the drag
 * layer's end offset, while also changing its scale, in a PieceMoveJob. Type 1 and any other type
 * run a GuideArcJob between fixed fractions of getCapacity. Each branch clears the stopped flag,
 * launches its job on the step's scope and returns at once without waiting for it.
 */
package hint;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;

import com.renleria.puzzle.game.core.PieceItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import puzzle.drag.AnimationSource;
import puzzle.drag.DragLayerManager;
import app.guide.GuideArcJob;
import app.guide.hint.GuideStep;
import app.guide2.PlayGuideItem;
import game.hint.HintController;
import sizing.LevelType;

public final class PieceAnimation extends GuideStep {
    /**
     * Picks the branch in show: 0, 1, or any other value for the default arc.
     */
    public final int type;

    public PieceAnimation(HintController resources, PlayGuideItem item, boolean enabled, int type) {
        super(resources, item, enabled);
        this.type = type;
    }

    @Override
    public final void show() {
        switch (this.type) {
            case 0:
                {
                    setStopped(false);
                    PlayGuideItem pointerItem = getItem();
                    PieceItem piece = pointerItem.getPieceItem();
                    AnimationSource source = AnimationSource.Content;
                    DragLayerManager dragLayer = getResources();
                    // Handler for the Content source; its end offset is added to the piece
                    // position below to form the target.
                    puzzle.drag.PieceAnimation pieceAnimation = dragLayer.getSourceHandler(source);
                    float left = piece.getSLeft() * dragLayer.getDragScale();
                    float top = piece.getSTop() * dragLayer.getDragScale();
                    // packs the scaled top-left corner of the piece into an Offset value
                    long x = Float.floatToRawIntBits(left);
                    // Top's bits are masked to 32 bits so that a negative bit pattern cannot
                    // sign-extend over left's bits in the high half.
                    long pointOffset = Float.floatToRawIntBits(top) & 0xffffffffL | x << 32;
                    long endOffset = GuideOffsets.plus(GuideOffsets.endOffset(pieceAnimation), pointOffset);
                    // Piece Hunter keeps the pointer at scale 1. Otherwise the ratio is the scaled
                    // piece height over the height of pieceSize. For example, height 40 at
                    // dragScale 1.5 over a size of 30 gives 2.
                    float pieceRatio = getGuideState().getStrategy() == LevelType.PieceHunterStrategy ? 1.0F
                            : piece.getSHeight() * dragLayer.getDragScale()
                            / GuideOffsets.pieceHeight(pointerItem);
                    // The pointer's current position, read from its translate state, is where the
                    // move starts.
                    long pOffset = ((Offset) pointerItem.getTranslate().getValue()).getPackedValue();
                    long delta = GuideOffsets.minus(endOffset, pOffset);
                    // Passes both the ratio and the ratio minus 1, which is 0 under Piece Hunter.
                    PieceMoveJob job = new PieceMoveJob(this, endOffset, pieceRatio, pOffset, delta, pieceRatio - 1, null);
                    BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    return;
                }
            case 1:
                {
                    setStopped(false);
                    // Horizontal arc at a constant height: with capacity 100, x goes from 70 to
                    // 30, a difference of -40, at y 30, so the vertical difference y - y is 0.
                    float fromX = getCapacity() * 0.7F;
                    float toX = getCapacity() * 0.3F;
                    float y = getCapacity() * 0.3F;
                    GuideArcJob job = new GuideArcJob(this, toX, y, fromX, toX - fromX, y,
                            y - y, null, 4);
                    BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    return;
                }
            default:
                {
                    setStopped(false);
                    // Diagonal arc: with capacity 100, it runs from (30, 30) to (50, 50), a
                    // difference of 20 on each axis.
                    float fromX = getCapacity() * 0.3F;
                    float toX = getCapacity() * 0.5F;
                    float fromY = getCapacity() * 0.3F;
                    float toY = 0.5F * getCapacity();
                    GuideArcJob job = new GuideArcJob(this, toX, toY, fromX, toX - fromX, fromY,
                            toY - fromY, null, 5);
                    BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    return;
                }
        }
    }
}
