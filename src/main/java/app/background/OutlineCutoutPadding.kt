package app.background

import androidx.compose.ui.unit.dp

/**
 * The gap the outlined text field leaves on each side of its label in the border's cutout
 * (`RewardType`'s last kind, the bundled outline cutout). The Compose Material library holds it as
 * OutlinedTextFieldInnerPadding (4 dp), private to its OutlinedTextField file.
 */
internal val OutlinedTextFieldInnerPadding = 4.dp
