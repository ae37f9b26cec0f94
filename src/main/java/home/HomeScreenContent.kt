package home

import androidx.compose.runtime.Composable
import app.startup3.LibraryScreen

/**
 * MainActivity's root content: app/startup3/LibraryScreenKt's LibraryScreen, the app root (the init
 * view model, the top nav controller and deep links, the splash and then the top nav host through
 * app.content.LibraryContent).
 */
object HomeScreenContent {

    val content: @Composable () -> Unit = { LibraryScreen() }
}
