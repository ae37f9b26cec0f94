package app.collection.viewmodel

import analytics.AnalyticsLogger
import android.os.Bundle
import app.journey.state.CollectionItemState
import app.daily.DailyViewModel
import app.ui.state.CollectionDetailViewModel
import app.flow.GiftFlow
import app.journey2.PagesViewModel

/**
 * caseIndex picks both the action and the type target is cast to. A mismatched target throws
 * ClassCastException.
 */
class IntentEffectHandler(private val caseIndex: Int, private val target: Any) {
   suspend fun run() {
    when (caseIndex) {
     0 -> {
        (target as CollectionViewModel).dispatch(collectioncontract.LoadIntent.Default)
    }
     1 -> {
        (target as PagesViewModel).handleIntent(pagescontract.PagesIntent.Load)
    }
     2 -> {
        (target as DailyViewModel).handleIntent(dailycontract.DailyIntent.Load)
    }
     3 -> {
        (target as GiftFlow).handleEvent(giftcontract.ResultEvent.Empty)
    }
     // Only logs an analytics event carrying the item's name. No intent is dispatched.
     4 -> {
        (target as CollectionItemState).data.let { data ->
                                    Bundle().apply {
                                        putString("name", data.getName())
                                    }.let {
                                        AnalyticsLogger.logAnalysis(name = "collection_detail_page_show", params = it)
                                    }
                                }
    }
     else -> {
        (target as CollectionDetailViewModel).handleIntent(detailcontract.DetailIntent.Load)
    }
}
}
}
