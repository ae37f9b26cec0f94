/*
 * Composable that draws a volume toggle for an ad. It reads the ad state from the VolumeState,
 * builds volume-off and volume-up icons, wraps the cached lambda from ComposableLambdaHolder in
 * ConfigValue, and passes these with the modifier, theme and toggle callback to
 * JigsawViewModel.renderVolumeToggle. The same onToggle callback fills all three slots of the
 * CollectionViewModel.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.MolocoIcons;
import com.moloco.sdk.internal.scheduling.TriggerMode;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.CollectionViewModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ConfigValue;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DragAnimation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.JigsawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VolumeToggleContent implements Function2 {
    public final VolumeState state;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final TriggerMode theme;

    public VolumeToggleContent(VolumeState volumeState, Function0 function0, Modifier modifier, TriggerMode triggerMode) {
        this.state = volumeState;
        this.onToggle = function0;
        this.modifier = modifier;
        this.theme = triggerMode;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Work happens unless the low two changed bits equal 2 and IlLL11iiiIlLL returns true;
        // then ilLLiIilIIl is called and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.IlLL11iiiIlLL()) {
            AdStateHolder adState = this.state.adState;
            long j = Color.i1iL1ILlll1lL;
            Function0 function0 = this.onToggle;
            // Every slot of the view model gets the same callback, so any action it routes runs
            // the one toggle.
            CollectionViewModel collectionViewModel = new CollectionViewModel(function0, function0, function0);
            // Painter loading and icon creation sit between iL1IlIiI(-1062465295) and the next
            // iiIIILl11i; moving calls across this pair changes what the pair encloses.
            composer.iL1IlIiI(-1062465295);

            long j3 = Color.IlLL11iiiIlLL;
            // Both painters are loaded on each pass that reaches here, one for each state of the
            // toggle, and are handed to createVolumeIcons together.
            Painter volumeOff = PainterResources_androidKt.painterResource(MolocoIcons.moloco_twotone_volume_off_24, composer, 0);
            Painter volumeUp = PainterResources_androidKt.painterResource(MolocoIcons.moloco_twotone_volume_up_24, composer, 0);
            ComposableLambdaImpl createVolumeIcons = JigsawViewModel.createVolumeIcons(0L, 0L, 0L, Alignment.Companion.i1lLLiILI, null, j3, volumeOff, volumeUp, composer, 559);
            composer.iiIIILl11i();
            ComposableLambdaImpl cachedLambda = ComposableLambdaHolder.cachedLambda;
            int i = DragAnimation.duration;
            // A second pair of calls, keyed 718660168, encloses only the wrapping of the cached
            // lambda in ConfigValue.
            composer.iL1IlIiI(718660168);
            ComposableLambdaImpl i1iL1ILlll1lL = ComposableLambdaKt.i1iL1ILlll1lL(1901828083, new ConfigValue(cachedLambda), composer);
            composer.iiIIILl11i();
            // renderVolumeToggle receives the ad state, modifier, color j, the icon lambda, the
            // view model, the wrapped lambda and the theme; the remaining object slots are null.
            JigsawViewModel.renderVolumeToggle(adState, this.modifier, j, createVolumeIcons, null, null, null, collectionViewModel, null, null, i1iL1ILlll1lL, this.theme, composer, 102457728, 512);
            return Unit.INSTANCE;
        } else {
            composer.ilLLiIilIIl();
            return Unit.INSTANCE;
        }
    }
}
