package app.util

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource

/** A dimension resource in pixels of the current density (for graphicsLayer translations, which are in pixels). */
@Composable
fun dimenToPx(@DimenRes id: Int): Float = with(LocalDensity.current) { dimensionResource(id).toPx() }
