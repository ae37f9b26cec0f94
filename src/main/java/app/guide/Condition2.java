/*
 * Resets a guide finger to a fixed point when an animation phase ends. The constructor stores a
 * target, a point and a variant. invoke casts the target by variant, writes the finger's scale,
 * offset and alpha into that guide's observable state, then calls the target's advance method.
 * Variants 0 to 3 use a GuideController's SelectGuideParams, 4 and 5 a PieceAnimation's
 * PlayGuideItem, and 6 and every other value a LibraryGuideController's LibraryGuideParams. The
 * target's runtime type must fit the variant, or the cast throws ClassCastException.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import hint.PieceAnimation;
import app.guide2.PlayGuideItem;
import app.ui.guide.LibraryGuideController;
import app.ui.guide.LibraryGuideParams;
import guide.GuideController;
import guide.SelectGuideParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import torneBex.AnimatedShapeTask;

/**
 * Callback that puts the guide finger back at (x, y) with its start scale and alpha,
 * then moves the step on.
 */
public final class Condition2 implements Function0 {
    // Selects which guide and which animation phase this callback resets.
    public final int variant;
    /**
     * Every variant writes this point to the finger offset as given, with no clamping or scaling.
     */
    public final float x;
    public final float y;
    public final Object target;

    /**
     * Arguments come as (target, x, y, variant), not in field order. The variant is not checked,
     * so an unknown value lands in the default branch.
     */
    public Condition2(Object target, float x, float y, int variant) {
        this.variant = variant;
        this.target = target;
        this.x = x;
        this.y = y;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 3 run identical code. Each scale and alpha pair equals what the
        // same-numbered RewardType variant reaches at progress 1.
        switch (this.variant) {
            case 0: {
                GuideStep step = (GuideStateAnimator) this.target;
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                // Scale 1.0 and alpha 2.0 match the end of RewardType variant 0's fade-in, where
                // alpha = 2p and scale = 1.2 - 0.2p at p = 1.
                params.getFingerScale().setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                // OffsetKt.Offset packs x and y into one long. OffsetBox.box wraps it so the
                // MutableState<Offset> can hold it.
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf(2.0f));
                // Runs after all three writes, so anything resetNext reads already sees the new
                // scale, offset and alpha.
                step.resetNext();
                // Unit.INSTANCE is the Kotlin no-value result that Function0.invoke must return.
                return Unit.INSTANCE;
            }
            case 1: {
                GuideStep step = (GuideStateAnimator) this.target;
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                // Scale 1.2 and alpha 0 match the end of RewardType variant 1's fade-out, where
                // alpha = 1 - p and scale is about 1.0 + 0.2p at p = 1.
                params.getFingerScale().setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf(0.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 2: {
                GuideStep step = (GuideStateAnimator) this.target;
                ((GuideController) step.getGuideState()).getParams().getFingerOffset().setValue((Offset) OffsetBox.box(OffsetKt.Offset(this.x, this.y)));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 3: {
                GuideStep step = (GuideStateAnimator) this.target;
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                // Same writes as variant 0 on the same controller type.
                params.getFingerScale().setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf(2.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 4: {
                // Variants 4 and 5 write through a PieceAnimation's PlayGuideItem instead of
                // controller params, and finish with showParent rather than resetNext.
                app.guide.hint.GuideStep step = (PieceAnimation) this.target;
                PlayGuideItem item = step.getItem();
                item.getFingerScale().setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = item.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                item.getFingerAlpha().setValue(Float.valueOf(2.0f));
                step.showParent();
                return Unit.INSTANCE;
            }
            case 5: {
                app.guide.hint.GuideStep step = (PieceAnimation) this.target;
                PlayGuideItem item = step.getItem();
                item.getFingerScale().setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = item.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                item.getFingerAlpha().setValue(Float.valueOf(0.0f));
                step.showParent();
                return Unit.INSTANCE;
            }
            // Variant 6 and the default mirror variants 0 and 1 on LibraryGuideController and
            // LibraryGuideParams.
            case 6: {
                GuideStep step = (AnimatedShapeTask) this.target;
                LibraryGuideParams params = ((LibraryGuideController) step.getGuideState()).getParams();
                params.getFingerScale().setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf(2.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            // Reached for 7 and any other unmatched value, including negatives.
            default: {
                GuideStep step = (AnimatedShapeTask) this.target;
                LibraryGuideParams params = ((LibraryGuideController) step.getGuideState()).getParams();
                params.getFingerScale().setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf(0.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
        }
    }
}
