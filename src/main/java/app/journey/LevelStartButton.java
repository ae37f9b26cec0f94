/*
 * Stateless singleton that draws the level start button as an animated toggle button, choosing its
 * click handler and label from the kind of level event. A StartLevel or ContinueLevel event gets a
 * handler wrapping onClick and a remembered label built from the event. A LevelUnknown event gets
 * a fixed handler, fixed colours and the shared static label. Any other event type throws.
 */
package app.journey;

import app.compose.shim.PaddingKt;
import app.compose.shim.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.shim.PrimitiveResources_androidKt;

import app.compose.shim.ButtonComponents;
import app.collection.ClickHandler;
import app.home.ui.ComposeLambda2;
import app.resources.JourneyDimens;
import app.settings.ComposeLambda;

import kotlin.jvm.functions.Function0;
import lazy.CodedRuntimeException;

public final class LevelStartButton {
    public static final LevelStartButton INSTANCE = new LevelStartButton();

    public final void Content(final Modifier modifier, final LevelEvent event, final Function0 onClick, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-617049622);
        // $dirty packs one change pair per parameter onto the caller's bits: modifier uses 4 for
        // changed and 2 for same, event uses 32 and 16, onClick uses 256 and 128; for example, a
        // new onClick with the other two unchanged adds 2|16|256 = 274.
        int $dirty = $changed | ($composer2.changed(modifier) ? 4 : 2) | ($composer2.changed(event) ? 32 : 16)
                | ($composer2.changedInstance(onClick) ? 256 : 128);
        // 147 is bit 0 plus the same bits 2, 16 and 128, so the masked value equals 146 only when
        // all three parameters are reported unchanged and bit 0 is clear, letting the body be
        // skipped.
        if ($composer2.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            $composer2.startDefaults();
            // There are no default parameters, so this defaults group does no other work.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            }
            $composer2.endDefaults();
            Object empty = Composer.Companion.getEmpty();
            // The button look and click handler depend on the kind of level event.
            if (event instanceof StartLevel) {
                $composer2.startReplaceGroup(-64959870);
                // Masking with 896 keeps onClick's pair; a result of 256 means onClick was
                // reported changed, so the remembered handler is rebuilt around the new function.
                boolean invalid = ($dirty & 896) == 256;
                Object clickHandler = $composer2.rememberedValue();
                if (invalid || clickHandler == empty) {
                    clickHandler = new ClickHandler(7, onClick);
                    $composer2.updateRememberedValue(clickHandler);
                }
                ButtonComponents.AnimatedToggleButton((Function0) clickHandler,
                        SizeKt.size(PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f,
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_padding_vertical, $composer2), 7),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_width, $composer2),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_height, $composer2)),
                        0L, false, 0L, 0L,
                        ComposableLambdaKt.rememberComposableLambda(-1095641952, true, new ComposeLambda((StartLevel) event, 4), $composer2, 54),
                        $composer2, 1572864, 60);
                $composer2.endReplaceGroup();
            } else if (event instanceof ContinueLevel) {
                $composer2.startReplaceGroup(-63329673);
                // Same onClick test as the StartLevel branch; only the handler variant, 8 instead
                // of 7, and the label lambda differ.
                boolean invalid = ($dirty & 896) == 256;
                Object clickHandler = $composer2.rememberedValue();
                if (invalid || clickHandler == empty) {
                    clickHandler = new ClickHandler(8, onClick);
                    $composer2.updateRememberedValue(clickHandler);
                }
                ButtonComponents.AnimatedToggleButton((Function0) clickHandler,
                        SizeKt.size(PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f,
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_padding_vertical, $composer2), 7),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_width, $composer2),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_height, $composer2)),
                        0L, false, 0L, 0L,
                        ComposableLambdaKt.rememberComposableLambda(-787957431, true, new ComposeLambda((ContinueLevel) event, 5), $composer2, 54),
                        $composer2, 1572864, 60);
                $composer2.endReplaceGroup();
            } else {
                // The replace group is opened and closed before throwing, so group starts and ends
                // still match when the exception leaves.
                if (!(event instanceof LevelUnknown)) {
                    $composer2.startReplaceGroup(-279189257);
                    $composer2.endReplaceGroup();
                    throw new CodedRuntimeException(0);
                }
                $composer2.startReplaceGroup(-61703723);
                Object clickHandler = $composer2.rememberedValue();
                // This handler uses none of the parameters, so it is created once, while the slot
                // is empty, and never replaced.
                if (clickHandler == empty) {
                    clickHandler = new LevelIndexLambda(0);
                    $composer2.updateRememberedValue(clickHandler);
                }
                // Fixed colors for this state.
                long jColor = ColorKt.Color(4287927444L);
                long jColor2 = ColorKt.Color(4290427578L);
                // Unlike the other branches, this call passes explicit colours instead of 0L and
                // the static label from LevelPageComposables instead of a remembered one.
                ButtonComponents.AnimatedToggleButton((Function0) clickHandler,
                        SizeKt.size(PaddingKt.padding(modifier, 0.0f, 0.0f, 0.0f,
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_padding_vertical, $composer2), 7),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_width, $composer2),
                                PrimitiveResources_androidKt.dimensionResource(JourneyDimens.journey_page_level_start_btn_height, $composer2)),
                        0L, false, jColor, jColor2,
                        LevelPageComposables.levelButtonContent, $composer2, 1797126, 4);
                $composer2.endReplaceGroup();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // A non-null scope is given a lambda that reruns Content with the same arguments and
            // the original $changed bits.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda2($changed, 18, this, modifier, event, onClick));
        }
    }
}
