/*
 * Computes the device screen size in density-independent units once, when the class is
 * initialized, and shares it through a static field.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import android.content.res.Resources;

import androidx.compose.ui.geometry.Offset;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AdWrapper;

public abstract class ScreenSizeHolder {
    public static final AdWrapper screenSize;

    static {
        // Dividing pixels by density gives dp, for example 1080 px / 2.625 ≈ 411.4. The value is
        // computed only once, so later display changes do not update it.
        screenSize = new AdWrapper(Resources.getSystem().getDisplayMetrics().widthPixels / Resources.getSystem().getDisplayMetrics().density, Resources.getSystem().getDisplayMetrics().heightPixels / Resources.getSystem().getDisplayMetrics().density);
    }
}
