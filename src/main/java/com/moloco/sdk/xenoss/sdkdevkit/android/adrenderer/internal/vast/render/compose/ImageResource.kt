/*
 * Draws an ImageResource's painter with the caller's modifier, sized by the resource's own width
 * and height.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.layout.IlLL1ILilL
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.facebook.appevents.iILlIl1IilI1i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ImageResource

/** Draws [imageResource] at its width and height. */
@Composable
internal fun GetAssetByUrl(imageResource: ImageResource, modifier: Modifier = Modifier) {
    // The width and height are chained after the caller's modifier, so any modifiers the caller
    // supplies apply first.
    val sizedModifier = modifier.IlLL1ILilL(imageResource.width, imageResource.height)

    // The painter and the sized modifier are the only inputs to the drawing call.
    iILlIl1IilI1i(imageResource.painter, sizedModifier)
}
