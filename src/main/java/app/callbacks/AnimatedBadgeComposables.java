/*
 * Draws a badge on a Canvas whose drawing offset slides between two positions as enabled flips.
 * drawBadge first folds the change bits from changed, changed1 and defaultMask into dirty words so
 * the composer can skip the body. When the body runs, it resolves defaults, converts the target
 * offset to pixels and animates it. It also measures text and hint into remembered state and
 * reuses or rebuilds a LabelDrawLambda for the Canvas. On exit the restart scope gets a
 * TextFieldLambdaWrapper that calls drawBadge again with the resolved arguments.
 */
package app.callbacks;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.CanvasKt;
import app.compose.shim.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import app.compose.shim.DensityPx;
import app.compose.shim.TextMeasures;

import kotlin.jvm.functions.Function1;

public abstract class AnimatedBadgeComposables {
    /**
     * The first ten parameters each have a three-bit slot in changed, starting at bit 1, and text,
     * hint and textStyle have slots in changed1; 4 in a slot means the value differs from last
     * time and 2 that it is the same. Bit n of defaultMask set means parameter n is defaulted: bit
     * 2 for scale, 10 for text, 11 for hint and 12 for textStyle.
     */
    public static final void drawBadge(boolean enabled, Modifier modifier, float scale, float width, float height, long color, long borderColor, long shadowColor, long backgroundColor, float inset, String text, String hint, TextStyle textStyle, Composer composer, int changed, int changed1, int defaultMask) {
        int flags;
        int dirty1;
        String resolvedText;
        String resolvedHint;
        TextStyle resolvedStyle;
        // This restart group is closed by endRestartGroup on both the execute path and the skip
        // path.
        Composer composerImpl = composer.startRestartGroup(646748868);
        if ((changed & 6) == 0) {
            flags = (composerImpl.changed(enabled) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // The scale slot is set to 384 without calling composerImpl.changed(scale), so no
        // comparison of scale is recorded.
        int dirty = flags | 384;
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(width) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(height) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changed(color) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changed(borderColor) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composerImpl.changed(shadowColor) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.changed(backgroundColor) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composerImpl.changed(inset) ? 536870912 : 268435456;
        }
        // A defaulted text records slot value 6 without a comparison, and the defaults block then
        // swaps it for null.
        if ((defaultMask & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(text) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaultMask & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composerImpl.changed(hint) ? 32 : 16;
        }
        // The style is compared only when the caller left its slot empty; a defaulted style
        // records 128 instead.
        if ((changed1 & 384) == 0) {
            if ((defaultMask & 4096) == 0) {
                dirty1 |= composerImpl.changed(textStyle) ? 256 : 128;
            } else {
                dirty1 |= 128;
            }
        }
        // The first argument is false only when bit 0 of dirty is clear and every slot in both
        // words reads 2 or 6. 306783378 and 146 are that 2-valued bit across the 10 and 3 slots.
        if (composerImpl.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 147) != 146, dirty & 1)) {
            // When bit 0 of changed is set, as the restart wrappers set it, and the defaults are
            // still valid, this block is skipped and the values passed in, already resolved
            // earlier, are kept.
            composerImpl.startDefaults();
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                resolvedText = (defaultMask & 1024) != 0 ? null : text;
                resolvedHint = (defaultMask & 2048) != 0 ? null : hint;
                if ((defaultMask & 4096) != 0) {
                    resolvedStyle = (TextStyle) composerImpl.consume(TextKt.getLocalTextStyle());
                    // Masking with -897 clears bits 7 to 9, the whole style slot, so the rebuild
                    // check compares resolvedStyle directly: with the slot at 0, 0 ^ 384 = 384,
                    // which is above 256.
                    dirty1 &= -897;
                } else {
                    resolvedStyle = textStyle;
                }
                // the scale falls back to its default only when it was defaulted
                if ((defaultMask & 4) != 0) {
                    scale = 1.0f;
                }
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaultMask & 4096) != 0) {
                    dirty1 &= -897;
                }
                resolvedText = text;
                resolvedHint = hint;
                resolvedStyle = textStyle;
            }
            composerImpl.endDefaults();
            // Example: height 24 and inset 2 give innerRadius 10; enabled with width 48 targets
            // (48 - 10) - 2 = 36, and disabled targets 10 + 2 = 12, each converted by
            // DensityPx.toPx.
            float innerRadius = (height / 2) - inset;
            float targetOffset;
            if (enabled) {
                // The two branches use different replace-group keys, so flipping enabled swaps
                // groups instead of reusing one.
                composerImpl.startReplaceGroup(-1244568227);
                targetOffset = DensityPx.toPx((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), (width - innerRadius) - inset);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1244564555);
                targetOffset = DensityPx.toPx((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), innerRadius + inset);
                composerImpl.endReplaceGroup();
            }
            // The State object itself, not its current value, goes to the draw lambda and into the
            // rebuild check.
            State offsetState = AnimateAsStateKt.animateFloatAsState(targetOffset, null, 0.0f, "", null, composerImpl, 3072, 22);
            TextMeasurer measurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composerImpl, 0, 1);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Measuring happens only while this slot is empty, on first composition, so later text
            // or style changes do not re-measure here; a null text stores null.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(resolvedText != null ? TextMeasures.measure(measurer, resolvedText, resolvedStyle) : null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf(resolvedHint != null ? TextMeasures.measure(measurer, resolvedHint, resolvedStyle) : null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered2);
            }
            MutableState mutableState2 = (MutableState) remembered2;
            // Size is applied before scale, and scale is 1.0f whenever its default was resolved.
            Modifier sizedModifier = ScaleKt.scale(SizeKt.size(modifier, width, height), scale);
            // the draw block is rebuilt whenever one of the values it captures has changed
            boolean invalid = ((dirty & 14) == 4)
                    | ((29360128 & dirty) == 8388608)
                    | ((234881024 & dirty) == 67108864)
                    | ((((57344 & dirty) ^ 24576) > 16384 && composerImpl.changed(height)) || (dirty & 24576) == 16384)
                    | ((458752 & dirty) == 131072)
                    | ((3670016 & dirty) == 1048576)
                    | composerImpl.changed(innerRadius)
                    | composerImpl.changed(offsetState)
                    | ((dirty1 & 14) == 4)
                    | ((dirty1 & 112) == 32)
                    | ((((1879048192 & dirty) ^ 805306368) > 536870912 && composerImpl.changed(inset)) || (dirty & 805306368) == 536870912)
                    | composerImpl.changed(measurer)
                    | ((((dirty1 & 896) ^ 384) > 256 && composerImpl.changed(resolvedStyle)) || (dirty1 & 384) == 256);
            // Terms are joined with | rather than ||, so every composerImpl.changed call runs on
            // each pass. Example for height: 16384 means changed; 8192 gives 8192 ^ 24576 = 16384,
            // which is not above 16384, so false; an empty slot gives 24576 and falls back to
            // composerImpl.changed(height).
            Object drawBlock = composerImpl.rememberedValue();
            // Without any change, the stored lambda instance is passed to Canvas again.
            if (invalid || drawBlock == empty) {
                drawBlock = new LabelDrawLambda(enabled, shadowColor, backgroundColor, height, color, borderColor, innerRadius, offsetState, resolvedText, resolvedHint, mutableState, mutableState2, inset, measurer, resolvedStyle);
                composerImpl.updateRememberedValue(drawBlock);
            }
            CanvasKt.Canvas(sizedModifier, (Function1) drawBlock, composerImpl, 0);
        } else {
            // When skipped, the text, hint and style as passed go to the restart scope unchanged.
            composerImpl.skipToGroupEnd();
            resolvedHint = hint;
            resolvedStyle = textStyle;
            resolvedText = text;
        }
        // The wrapper stores scale in its width field, width in height, height in radius and inset
        // in fontSize, and passes them back in the same positions.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextFieldLambdaWrapper(enabled, modifier, scale, width, height, color, borderColor, shadowColor, backgroundColor, inset, resolvedText, resolvedHint, resolvedStyle, changed, changed1, defaultMask));
        }
    }
}
