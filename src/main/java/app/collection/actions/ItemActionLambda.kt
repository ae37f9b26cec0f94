// Written from its callers: the tap of a cell of the collections grid (app/collection/ui2/GridItemContent variants 0/1 build
// ItemActionLambda(5) / (6) as CollectionItem's onClickItem); no file of the first commit holds it. Its twin, the same cell in
// app/ui/compose/GridItemLambda case 1, opens the collection's page (com.moloco.sdk.internal.publisher.iilLiILi_2(23):
// LinkNavigator.openDataPage), so both kinds do that; what else told 5 from 6 is not in the tree.
package app.collection.actions

import app.journey.state.CollectionItemState
import app.startup3.LinkNavigator

class ItemActionLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            5, 6 -> LinkNavigator.openDataPage(p1 as CollectionItemState)
            else -> throw IllegalStateException("ItemActionLambda: no body for kind $kind")
        }
    }
}
