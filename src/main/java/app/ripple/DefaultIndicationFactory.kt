// Written from its callers: the indication ModifierExtensions.clickableWithDefaultIndication passes (no file of the first commit holds it; its one user replaced a "Ripple" click modifier, LoadMoreFooter), here material3's default ripple.
package app.ripple

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple

/** The default (ripple) indication beside PressIndicationNodeFactory's pressed/hovered ones. */
val DefaultIndicationFactory: IndicationNodeFactory = ripple()
