/*
 * Builds the library screen. It gets an AppInitViewModel scoped to the hosting activity and
 * collects its state flow with lifecycle awareness. From that state it derives ready and visible
 * flags. It passes these, together with explosion icon sizes and a nav controller, to
 * LibraryContent under the Halloween size provider. LibraryOverlay runs beside it to start
 * effects, run a screen action while visible and handle deep links.
 */
package app.startup3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.content.LibraryContent
import app.deeplink.DeepLinkHandler as DeepLinks
import app.effects.LibraryEffectBlock
import app.res.R
import app.theme2.ProvideLocalSize
import app.theme2.HolidayTheme
import app.screen.ScreenMetrics
import app.startup3.ProviderLambda as ScreenActions

@Composable
fun LibraryScreen() {
    // The cast throws if there is no activity or if it is not a ComponentActivity.
    val activity = LocalActivity.current as ComponentActivity
    val extras = activity.defaultViewModelCreationExtras
    val viewModel = viewModel(
        modelClass = AppInitViewModel::class,
        viewModelStoreOwner = activity,
        key = null,
        factory = null,
        extras = extras,
    )
    val navController = rememberNavController()
    val currentState = viewModel.stateFlow.collectAsStateWithLifecycle()

    // derivedStateOf recomputes a flag only when the state it reads changes, and remember keeps
    // the same derived state across recompositions.
    val readyState = remember { derivedStateOf(StateDerivedValue(currentState, 0)) }
    val visibleState = remember { derivedStateOf(StateDerivedValue(currentState, 1)) }

    // Explode icon sizes in pixels
    val gemExplodeSizePx = (dimensionResource(R.dimen.gems_explode_icon_big_size).value * ScreenMetrics.density).toInt()
    // For example, 40 at density 2.75 gives 110, and toInt drops any fraction.
    val tipExplodeSizePx = (dimensionResource(R.dimen.tips_explode_icon_big_size).value * ScreenMetrics.density).toInt()

    LibraryOverlay(viewModel, navController, visibleState)

    // With Unit as the key, the block is launched once when the screen enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit, remember(viewModel) { LibraryEffectBlock(viewModel, null, 2) })

    ProvideLocalSize(HolidayTheme.HALLOWEEN) {
        LibraryContent(gemExplodeSizePx, tipExplodeSizePx, readyState, visibleState, navController)
    }
}

@Composable
fun LibraryOverlay(
    viewModel: AppInitViewModel,
    navController: NavController,
    state: State<Any?>,
) {
    LaunchedEffect(Unit, remember(viewModel) { LibraryEffectBlock(viewModel, null, 1) })
    // SideEffect runs after every successful recomposition for as long as the visible flag is
    // true.
    if (state.value as Boolean) {
        SideEffect(remember { ScreenActions(7) } as () -> Unit)
    }
    DeepLinks.DeepLinkEffect(navController)
}
