/*
 * Runs one action chosen by caseIndex on an untyped target. Most cases cast the target to a view
 * model type and send it its initial-load intent. Case 4 instead logs an analytics event for a
 * collection item. The when has no case 5, so index 5 and every other unlisted index fall to the
 * else branch, which sends a reload intent to a CollectionDetailViewModel.
 */
package app.collection.viewmodel

import app.analytics2.AnalyticsFacade as AnalyticsLogger
import android.os.Bundle
import app.journey.state.CollectionItemState
import app.daily.DailyViewModel
import app.ui.state.CollectionDetailViewModel
import app.banner.action.CollectionViewModel as GiftFlow
import app.journey2.PagesViewModel
import app.banner.ui.CategoryViewModel

/**
 * The caller must pair each index with a target of the type that its branch casts to. Otherwise
 * the cast with as throws ClassCastException.
 */
class IntentEffectHandler(private val caseIndex: Int, private val target: Any) {
   suspend fun run() {
    when (caseIndex) {
     0 -> {
        (target as CollectionViewModel).dispatch(collectioncontract.LoadIntent.Default)
    }
     1 -> {
        (target as PagesViewModel).handleIntent(screen.LoadPages)
    }
     2 -> {
        (target as DailyViewModel).handleIntent(app.ui.loadstate.LoadInitList.INSTANCE)
    }
     3 -> {
        (target as GiftFlow).handleIntent(app.model2.LoadInitList.INSTANCE)
    }
     // This branch sends no intent. It puts the item bean's name under the key "name" in a Bundle
     // and logs "collection_detail_page_show" with that Bundle.
     4 -> {
        (target as CollectionItemState).bean.let { data ->
                                    Bundle().apply {
                                        putString("name", data.name)
                                    }.let {
                                        AnalyticsLogger.logAnalysis("collection_detail_page_show", it)
                                    }
                                }
    }
     // A library category page's first load (app.ui.banner.GridContent's CategoryPage).
     6 -> {
        (target as CategoryViewModel).handleIntent(app.ui.loadstate.LoadInitList.INSTANCE)
    }
     else -> {
        (target as CollectionDetailViewModel).handleIntent(detailcontract.ReloadIntent)
    }
}
}
}
