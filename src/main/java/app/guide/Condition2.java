package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import app.guide.hint.PlayHintStep;
import app.guide2.PlayGuideItem;
import app.ui.guide.LibraryGuideController;
import app.ui.guide.LibraryGuideParams;
import guide.GuideController;
import guide.SelectGuideParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import library.LibraryGuideStep;

/**
 * Callback that puts the guide finger back at (x, y) with its start scale and alpha,
 * then moves the step on.
 */
public final class Condition2 implements Function0 {
    // Selects which guide and which animation phase this callback resets.
    public final int variant;
    public final float x;
    public final float y;
    /**
     * invoke casts this by variant. Variants 0–3 expect a SelectGuideStep, 4 and 5 a PlayHintStep,
     * and 6 and all others a LibraryGuideStep.
     */
    public final Object target;

    public Condition2(Object target, float x, float y, int variant) {
        this.variant = variant;
        this.target = target;
        this.x = x;
        this.y = y;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike RewardType, there is no finished or stopped check here, so every call writes the
        // state and advances the step.
        switch (this.variant) {
            case 0: {
                GuideStep step = (SelectGuideStep) this.target;
                SelectGuideParams params = ((GuideController) step.guideState).params;
                // Scale 1.0 and alpha 2.0 are the values RewardType variant 0 reaches at progress
                // 1, so the fade-in ends on exactly these values.
                params.fingerScale.setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                params.fingerAlpha.setValue(Float.valueOf(2.0f));
                // This runs after the state writes, so the snapped values are already in place
                // when resetNext runs.
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 1: {
                GuideStep step = (SelectGuideStep) this.target;
                SelectGuideParams params = ((GuideController) step.guideState).params;
                // Scale 1.2 and alpha 0 match what RewardType's fade-out curves reach at progress
                // 1.
                params.fingerScale.setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = params.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                params.fingerAlpha.setValue(Float.valueOf(0.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the offset is set. This matches RewardType variant 2, which moves the
                // finger without changing alpha or scale.
                GuideStep step = (SelectGuideStep) this.target;
                ((GuideController) step.guideState).params.fingerOffset.setValue(new Offset(OffsetKt.Offset(this.x, this.y)));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 3: {
                GuideStep step = (SelectGuideStep) this.target;
                SelectGuideParams params = ((GuideController) step.guideState).params;
                params.fingerScale.setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                params.fingerAlpha.setValue(Float.valueOf(2.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            case 4: {
                app.guide.hint.GuideStep step = (PlayHintStep) this.target;
                PlayGuideItem item = step.item;
                item.fingerScale.setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = item.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                item.fingerAlpha.setValue(Float.valueOf(2.0f));
                // Hint steps advance through showParent rather than resetNext.
                step.showParent();
                return Unit.INSTANCE;
            }
            case 5: {
                app.guide.hint.GuideStep step = (PlayHintStep) this.target;
                PlayGuideItem item = step.item;
                item.fingerScale.setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = item.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                item.fingerAlpha.setValue(Float.valueOf(0.0f));
                step.showParent();
                return Unit.INSTANCE;
            }
            case 6: {
                GuideStep step = (LibraryGuideStep) this.target;
                LibraryGuideParams params = ((LibraryGuideController) step.guideState).params;
                params.fingerScale.setValue(Float.valueOf(1.0f));
                MutableState<Offset> fingerOffset = params.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                params.fingerAlpha.setValue(Float.valueOf(2.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
            // Every variant other than 0–6 lands here, expects a LibraryGuideStep and snaps to the
            // fade-out end values.
            default: {
                GuideStep step = (LibraryGuideStep) this.target;
                LibraryGuideParams params = ((LibraryGuideController) step.guideState).params;
                params.fingerScale.setValue(Float.valueOf(1.2f));
                MutableState<Offset> fingerOffset = params.fingerOffset;
                long packedOffset = OffsetKt.Offset(this.x, this.y);
                ((SnapshotMutableStateImpl) fingerOffset).setValue(new Offset(packedOffset));
                params.fingerAlpha.setValue(Float.valueOf(0.0f));
                step.resetNext();
                return Unit.INSTANCE;
            }
        }
    }
}
