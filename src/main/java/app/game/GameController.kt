// Written from its callers: no file of the first commit holds app.game.GameController. Its callers
// call it statically from click and quit lambdas: AppInitTask cases 1, 8, 9, 18, 24 (zero-argument click
// lambdas) and BillingClientCache case 12 (quit after the "quit_paint" interstitial). Both leave the
// current screen through the app's navigator (app.navigation.GameController.navigateUp, as LinkNavigator).
package app.game

import app.startup3.LinkNavigator

object GameController {
    @JvmStatic
    fun onClick() {
        LinkNavigator.navigateUp()
    }

    /** ProviderDispatcher case 18 (which nothing in this tree creates) calls it; no caller shows more of it. */
    @JvmStatic
    fun refresh() {
    }

    @JvmStatic
    fun quit() {
        LinkNavigator.navigateUp()
    }
}
