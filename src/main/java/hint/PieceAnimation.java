package hint;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;

import com.renleria.puzzle.game.core.PieceItem;

import coroutine.CoroutineScopes;
import puzzle.drag.AnimationSource;
import drag.DragLayer;
import drag.SourceHandler;
import app.guide.GuideArcJob;
import pointer.PiecePointerAnimation;
import resources.HintResources;
import sizing.LevelType;

/**
 * Plays one guide animation chosen by type: 0 moves the pointer onto its piece, 1 runs a leftward
 * arc, and any other value runs a diagonal arc.
 */
public final class PieceAnimation extends GuideStep {
    public final int type;

    public PieceAnimation(HintResources resources, PiecePointerAnimation item, boolean enabled, int type) {
        super(resources, item, enabled);
        this.type = type;
    }

    @Override
    public final void start() {
        switch (this.type) {
            case 0:
                {
                    stopped = false;
                    PiecePointerAnimation pointerItem = item;
                    PieceItem piece = pointerItem.pieceItem;
                    AnimationSource source = AnimationSource.Content;
                    DragLayer dragLayer = this.dragLayer;
                    SourceHandler pieceAnimation = dragLayer.getSourceHandler(source);
                    float left = piece.getSLeft() * dragLayer.dragScale;
                    float top = piece.getSTop() * dragLayer.dragScale;
                    // packs the scaled top-left corner of the piece into an Offset value
                    long x = Float.floatToRawIntBits(left);
                    // The mask stops a negative top from sign-extending into the upper half, which
                    // holds left. Without it, the OR would corrupt left.
                    long pointOffset = Float.floatToRawIntBits(top) & 0xffffffffL | x << 32;
                    long endOffset = Offset.plus(pieceAnimation.endOffset, pointOffset);
                    // Piece Hunter keeps the pointer at scale 1. Otherwise the ratio is the scaled
                    // piece height over the low 32 bits of pieceSize. For example, height 40 at
                    // dragScale 1.5 over a size of 30 gives 2.
                    float pieceRatio = guideState.strategy == LevelType.PieceHunterStrategy ? 1.0F
                            : piece.getSHeight() * dragLayer.dragScale
                            / Float.intBitsToFloat((int) (pointerItem.pieceSize & 0xffffffffL));
                    long pOffset = ((Offset) ((SnapshotMutableStateImpl) pointerItem.translate).getValue()).packedValue;
                    long delta = Offset.minus(endOffset, pOffset);
                    // Passing pieceRatio - 1 as the scale change means a ratio of 1 leaves the
                    // size unchanged.
                    PieceMoveJob job = new PieceMoveJob(this, endOffset, pieceRatio, pOffset, delta, pieceRatio - 1, null);
                    CoroutineScopes.launch(scope, null, null, job, 3);
                    return;
                }
            case 1:
                {
                    stopped = false;
                    // With capacity 100 this moves x from 70 to 30 while y stays at 30, so the
                    // vertical change passed is zero.
                    float fromX = capacity() * 0.7F;
                    float toX = capacity() * 0.3F;
                    float y = capacity() * 0.3F;
                    GuideArcJob job = new GuideArcJob(this, toX, y, fromX, toX - fromX, y,
                            y - y, null, 4);
                    CoroutineScopes.launch(scope, null, null, job, 3);
                    return;
                }
            default:
                {
                    stopped = false;
                    // With capacity 200 this moves from (60, 60) to (100, 100). Each change passed
                    // is the end value minus the start value.
                    float fromX = capacity() * 0.3F;
                    float toX = capacity() * 0.5F;
                    float fromY = capacity() * 0.3F;
                    float toY = 0.5F * capacity();
                    GuideArcJob job = new GuideArcJob(this, toX, toY, fromX, toX - fromX, fromY,
                            toY - fromY, null, 5);
                    CoroutineScopes.launch(scope, null, null, job, 3);
                    return;
                }
        }
    }
}
