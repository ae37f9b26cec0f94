/*
 * Builds a banner's skip button as a composable lambda from the BannerSettings and BannerExtras
 * fixed at construction. Each invoke derives a square size, an alignment, equal padding, a halved
 * text size and an icon size from the settings. It then passes these, with a painter and the
 * extras, to SkipButtonKt.skipButton, and all of this work happens between two calls on the given
 * Composer.
 */
package com.moloco.sdk.internal;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import com.moloco.sdk.internal.ortb.model.BannerExtras;
import com.moloco.sdk.internal.ortb.model.BannerSettings;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.SkipButtonKt;

import kotlin.jvm.functions.Function2;

public final class ComposableBannerContent implements Function2 {
    public final BannerSettings settings;
    public final BannerExtras extras;

    public ComposableBannerContent(BannerSettings bannerSettings, BannerExtras bannerExtras) {
        this.settings = bannerSettings;
        this.extras = bannerExtras;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.iL1IlIiI(-1299178940);
        BannerSettings settings = this.settings;
        float dimension = settings.dimension;
        // The same dimension is used for both sides, so a dimension of 24 gives a size of 24 by
        // 24.
        long size = DpKt.i1lLLiILI(dimension, dimension);
        BiasAlignment alignment = BillingClientCache.alignment(settings.biasX, settings.biasY);
        float padding = settings.padding;
        // One padding value is applied to start, top, end and bottom alike.
        PaddingValuesImpl paddingValues = new PaddingValuesImpl(padding, padding, padding, padding);
        long backgroundColor = settings.backgroundColor;
        // The text size comes from the same dimension as the button size, not from a separate
        // setting.
        long textSize = TextUnitKt.IIILLlIi1IilI(settings.dimension);
        TextUnitKt.i1lLLiILI(textSize);
        // Half of the text size, keeping its unit type
        long halfTextSize = TextUnitKt.IlLL11iiiIlLL(TextUnit.IIILLlIi1IilI(textSize) / 2, 0xff00000000L & textSize);
        long iconSize = DpSize.IlLL11iiiIlLL(0.4F, size);
        Color color = settings.color;
        // When settings.color is null, the painter falls back to BillingClientCache.defaultColor.
        ComposableLambdaImpl composableLambdaImplSkipButton = SkipButtonKt.skipButton(alignment,
                paddingValues, backgroundColor, size, halfTextSize,
                BillingClientCache.painter(iconSize, color != null ? color.i1lLLiILI_2 : BillingClientCache.defaultColor,
                composer), this.extras, composer, 64);
        composer.iiIIILl11i();
        return composableLambdaImplSkipButton;
    }
}
