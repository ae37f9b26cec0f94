/*
 * Builds the composable skip button for the ad player. createSkipState produces an IconButtonStyle
 * labelled Skip, filling each argument whose bit is set in the mask from UI defaults.
 * createSkipButton fills its own defaults the same way, getting its style from createSkipState,
 * then hands everything with ServiceState.SKIP to a helper that returns the button lambda. Both
 * methods bracket their work with a matching pair of composer calls.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.MolocoIcons;
import com.moloco.sdk.internal.ortb.model.BannerExtras;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceState;

public abstract class SkipButtonKt {
    public static final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtonStyle createSkipState(Painter painter, long j, long j2, Composer composer, int i) {
        composer.iL1IlIiI(-571269297);
        // Bit 1 of the mask means the icon was not supplied, so the built-in skip icon resource is
        // loaded.
        if ((i & 1) != 0) {
            painter = PainterResources_androidKt.painterResource(MolocoIcons.ic_round_skip_next_24, composer, 0);
        }
        if ((i & 2) != 0) {
            j = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.BACKGROUND_COLOR;
        }
        long j3 = j;
        // The shape has no mask bit and always comes from the defaults; bit 4 is never checked
        // here.
        RoundedCornerShape shape = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.BUTTON_SHAPE;
        if ((i & 8) != 0) {
            j2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.CONTENT_COLOR;
        }
        long j4 = j2;
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtonStyle skipState = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtonStyle(painter, "Skip", j3, shape, j4);
        composer.iiIIILl11i();
        return skipState;
    }

    public static final ComposableLambdaImpl createSkipButton(BiasAlignment biasAlignment, PaddingValuesImpl paddingValuesImpl, long j, long j2, long j3, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtonStyle buttonStyle, BannerExtras bannerExtras, Composer composer, int i) {
        if ((i & 1) != 0) {
            biasAlignment = Alignment.Companion.IIILLlIi1IilI;
        }
        composer.iL1IlIiI(-78614409);
        if ((i & 2) != 0) {
            float f = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.PADDING;
            paddingValuesImpl = new PaddingValuesImpl(f, f, f, f);
        }
        // Bit 4 takes the color from the current MaterialTheme rather than from a fixed default.
        long themeColor = (i & 4) != 0 ? MaterialTheme.i1lLLiILI(composer).IIILLlIi1IilI() : j;
        if ((i & 8) != 0) {
            j2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.BACKGROUND_COLOR;
        }
        long j4 = j2;
        if ((i & 16) != 0) {
            j3 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiDefaults.SECONDARY_COLOR;
        }
        long j5 = j3;
        if ((i & 32) != 0) {
            // Mask 15 sets bits 1, 2, 4 and 8, so createSkipState replaces the null painter and
            // zero colors with its defaults.
            buttonStyle = createSkipState(null, 0L, 0L, composer, 15);
        }
        // Bit 128 clears the extras; bit 64 is not checked in this method.
        if ((i & 128) != 0) {
            bannerExtras = null;
        }
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconButtonStyle style = buttonStyle;
        // The resolved values are passed in parameter order together with ServiceState.SKIP, and
        // the helper's result is returned unchanged.
        ComposableLambdaImpl skipButton = com.facebook.appevents.iLIIIIilI1ilI.IlILI1li(biasAlignment, paddingValuesImpl, themeColor, j4, j5, style, ServiceState.SKIP, bannerExtras, composer);
        composer.iiIIILl11i();
        return skipButton;
    }
}
