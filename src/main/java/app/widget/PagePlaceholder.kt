// Written from its callers: what app/compose/lambdas/JourneyCompleteKt.kt draws until the level detail and its
// thumbnail are there (PagePlaceholder(false)); no file of the first commit holds it. Nothing shows its look or what
// the flag means beyond "show progress", so it is an empty full-size page, with a centred progress indicator when
// [showProgress] is true.
package app.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PagePlaceholder(showProgress: Boolean) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (showProgress) {
            CircularProgressIndicator()
        }
    }
}
