// Written from its callers: the loading overlay of the journey complete page (app/compose/lambdas/JourneyCompleteKt.kt,
// LoadingOverlay(loading, finished)); no file of the first commit holds it. Its comment says the overlay reads both
// states; nothing shows its look, so it is the plainest one: a centred progress indicator while the page is loading
// or not yet finished.
package app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingOverlay(loading: State<Boolean>, finished: State<Boolean>) {
    if (loading.value || !finished.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
