// Written from its callers: no file of the first commit holds app.home.ui.BottomNavLambda. Its one
// caller, app/startup3/NavHostContent.java's Scaffold variant, hands it in as the Scaffold's content
// (case 1): the app's NavHost (NavHostContent variant 0) inside the Scaffold's padding.
package app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.compose.invokeComposable
import app.startup3.NavHostContent

class BottomNavLambda(private val navController: NavHostController, private val caseIndex: Int) :
    Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) {
            Box(Modifier.padding(padding)) {
                (NavHostContent(navController, 0) as @Composable () -> Unit)()
            }
        }
    }
}
