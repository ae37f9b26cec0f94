// Written from its callers: the modifier app/gift/ui/JourneyRecommendDialog.kt starts its banner image's chain
// with (no file of the first commit holds it). Nothing shows more than a start of a chain: the plain Modifier.
package app.compose.modifier

import androidx.compose.ui.Modifier

fun baseModifier(): Modifier = Modifier
