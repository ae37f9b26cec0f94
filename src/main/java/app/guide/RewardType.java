/*
 * Moves a guide finger frame by frame from an animated progress value. invoke takes the progress
 * as a Float and returns at once if the target step reports finished, or stopped for variants 4
 * and 5. Otherwise it writes a linearly interpolated offset into the same guide state Condition2
 * resets, plus an alpha and scale for every variant except 2. Two curves are used: a fade-in where
 * alpha rises from 0 to 2 and scale shrinks from 1.2 to about 1.0, and a fade-out where alpha
 * falls from 1 to 0 and scale grows from 1.0 to about 1.2. The variant picks the target type as in
 * Condition2.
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
import kotlin.jvm.functions.Function1;
import torneBex.AnimatedShapeTask;

/**
 * Per-frame callback that moves the guide finger from (startX, startY) along (deltaX, deltaY)
 * as the animated value changes.
 */
public final class RewardType implements Function1 {
    // Selects which guide and which animation phase this callback drives.
    public final int variant;
    /**
     * Offset follows x = startX + progress * deltaX, so deltaX is the full displacement, not the
     * end point. For example, startX 100, deltaX 40 and progress 0.25 give x = 110.
     */
    public final float startX;
    public final float deltaX;
    /**
     * The y axis uses the same formula: y = startY + progress * deltaY.
     */
    public final float startY;
    public final float deltaY;
    public final Object target;

    /**
     * Arguments alternate x and y as (startX, deltaX, startY, deltaY). Swapping them sends the
     * finger along the wrong path.
     */
    public RewardType(Object target, float startX, float deltaX, float startY, float deltaY, int variant) {
        this.variant = variant;
        this.target = target;
        this.startX = startX;
        this.deltaX = deltaX;
        this.startY = startY;
        this.deltaY = deltaY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Unboxing needs a non-null Float. A null throws NullPointerException and any
                // other type throws ClassCastException.
                float progress = ((Float) obj).floatValue();
                GuideStep step = (GuideStateAnimator) this.target;
                // Once the step reports finished, the guard skips every write, so late frames
                // leave the finger state unchanged.
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                // Progress is not clamped, so a value beyond 1 extrapolates past start + delta,
                // and a negative value goes behind the start.
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                // Fade-in: at progress 0.5, alpha = 1.0 and scale = 1.2 - 0.1 = 1.1; at progress
                // 1, alpha = 2.0.
                params.getFingerAlpha().setValue(Float.valueOf((progress * 2.0f) + 0.0f));
                // 0.20000005f is 1.2f - 1.0f computed in float, so scale runs from 1.2 at progress
                // 0 to 0.99999995 at progress 1.
                params.getFingerScale().setValue(Float.valueOf((-0.20000005f * progress) + 1.2f));
                return Unit.INSTANCE;
            }
            case 1: {
                float progress = ((Float) obj).floatValue();
                GuideStep step = (GuideStateAnimator) this.target;
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                // Fade-out: at progress 0.25, alpha = 0.75 and scale is about 1.05; at progress 1,
                // alpha = 0 and scale is about 1.2.
                params.getFingerAlpha().setValue(Float.valueOf((-1.0f * progress) + 1.0f));
                params.getFingerScale().setValue(Float.valueOf((0.20000005f * progress) + 1.0f));
                return Unit.INSTANCE;
            }
            case 2: {
                float progress = ((Float) obj).floatValue();
                GuideStep step = (GuideStateAnimator) this.target;
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                // Variant 2 animates position only, and its early exit guards just this offset
                // write.
                MutableState<Offset> fingerOffset = ((GuideController) step.getGuideState()).getParams().getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                return Unit.INSTANCE;
            }
            // Same body as variant 0, kept as its own case.
            case 3: {
                float progress = ((Float) obj).floatValue();
                GuideStep step = (GuideStateAnimator) this.target;
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                SelectGuideParams params = ((GuideController) step.getGuideState()).getParams();
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf((progress * 2.0f) + 0.0f));
                params.getFingerScale().setValue(Float.valueOf((-0.20000005f * progress) + 1.2f));
                return Unit.INSTANCE;
            }
            case 4: {
                float progress = ((Float) obj).floatValue();
                app.guide.hint.GuideStep step = (PieceAnimation) this.target;
                // PieceAnimation steps expose getStopped instead of getFinished, and it plays the
                // same early-exit role.
                if (step.getStopped()) {
                    return Unit.INSTANCE;
                }
                PlayGuideItem item = step.getItem();
                MutableState<Offset> fingerOffset = item.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                // Same fade-in curve as variant 0, applied to the PlayGuideItem.
                item.getFingerAlpha().setValue(Float.valueOf((progress * 2.0f) + 0.0f));
                item.getFingerScale().setValue(Float.valueOf((-0.20000005f * progress) + 1.2f));
                return Unit.INSTANCE;
            }
            case 5: {
                float progress = ((Float) obj).floatValue();
                app.guide.hint.GuideStep step = (PieceAnimation) this.target;
                if (step.getStopped()) {
                    return Unit.INSTANCE;
                }
                PlayGuideItem item = step.getItem();
                MutableState<Offset> fingerOffset = item.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                // Same fade-out curve as variant 1, applied to the PlayGuideItem.
                item.getFingerAlpha().setValue(Float.valueOf((-1.0f * progress) + 1.0f));
                item.getFingerScale().setValue(Float.valueOf((0.20000005f * progress) + 1.0f));
                return Unit.INSTANCE;
            }
            case 6: {
                float progress = ((Float) obj).floatValue();
                // Variant 6 applies the fade-in curve to LibraryGuideParams.
                GuideStep step = (AnimatedShapeTask) this.target;
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                LibraryGuideParams params = ((LibraryGuideController) step.getGuideState()).getParams();
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf((progress * 2.0f) + 0.0f));
                params.getFingerScale().setValue(Float.valueOf((-0.20000005f * progress) + 1.2f));
                return Unit.INSTANCE;
            }
            // Catches 7 and every other value, applying the fade-out curve to LibraryGuideParams.
            default: {
                float progress = ((Float) obj).floatValue();
                GuideStep step = (AnimatedShapeTask) this.target;
                if (step.getFinished()) {
                    return Unit.INSTANCE;
                }
                LibraryGuideParams params = ((LibraryGuideController) step.getGuideState()).getParams();
                MutableState<Offset> fingerOffset = params.getFingerOffset();
                long packedOffset = OffsetKt.Offset(this.startX + (progress * this.deltaX), this.startY + (progress * this.deltaY));
                ((SnapshotMutableStateImpl) fingerOffset).setValue(OffsetBox.box(packedOffset));
                params.getFingerAlpha().setValue(Float.valueOf((-1.0f * progress) + 1.0f));
                params.getFingerScale().setValue(Float.valueOf((0.20000005f * progress) + 1.0f));
                // Unit is returned whether or not anything was written, so callers cannot tell an
                // early exit from a full frame.
                return Unit.INSTANCE;
            }
        }
    }
}
