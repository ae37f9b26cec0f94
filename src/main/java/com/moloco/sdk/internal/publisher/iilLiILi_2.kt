// Written from its callers: the hub R8 made of capture-less one-argument lambdas (kind picks the body); no file
// of the first commit holds it. Known here from its callers:
//  23 - app/ui/compose/GridItemLambda case 1: a collection cell's tap (CollectionItem's onClickItem). The only
//       navigation taking a CollectionItemState, LinkNavigator.openDataPage, has no other caller, so the tap opens it.
//  28 - app/ui/painter/ConstraintSizeMeasurePolicy: the placement block of a layout that measures no child, so it
//       places nothing.
// Other kinds are built by files whose bodies nothing here shows (ServiceFactory 22 -> kind 2, SuspendTask -> 17,
// EventCollector -> 25/27); their owners add them. An unknown kind throws, as ALBEVIA.DispatchTask does.
package com.moloco.sdk.internal.publisher

import androidx.compose.ui.layout.Placeable
import app.journey.state.CollectionItemState
import app.startup3.LinkNavigator

class iilLiILi_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        23 -> {
            LinkNavigator.openDataPage(p1 as CollectionItemState)
            Unit
        }
        28 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        // 25 - EventCollector 13: HintViewModel's state after HintManager's hint count changed: the
        //       total follows the store, the shown count and the animation flag stay (as SessionViewModel
        //       keeps them for the gem balance).
        25 -> {
            val state = p1 as DORDEVIK.TipsUiState?
            DORDEVIK.TipsUiState(app.hints.HintManager.totalHints, state!!.displayTips, state.isAnimating)
        }
        // 27 - EventCollector 14: SessionViewModel's state after the gem balance changed; mask 6 keeps
        //       displayGems and isAnimating, as SessionViewModel's own balance collector does.
        27 -> app.gain.GemsUiState.copy(p1 as app.gain.GemsUiState, app.auth.ui.CoinStore.getTotalCoins(), 0, 6)
        else -> throw IllegalArgumentException("iilLiILi_2($kind)")
    }
}
