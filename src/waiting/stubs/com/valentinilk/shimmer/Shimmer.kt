// Stand-in for the compose-shimmer library's Modifier.shimmer (com.valentinilk.shimmer:compose-shimmer
// is not in the build): the modifier is handed back unchanged, so the content is drawn without the
// moving highlight. Drop this file when the library is added to pom.xml.
package com.valentinilk.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.shimmer(): Modifier = this
