// Written from its callers: the Library tab's banner tap, BannerActionLambda case 25 (app/banner/action/BannerActionLambda.kt) in the build's names; its hub stays off the build (its other cases need Compose internals and classes no file holds). Caller: app/home/LibraryTabPage.kt's BannerList, as RewardListContent 0 passes BannerActionLambda(25).
package app.banner.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics2.AnalyticsFacade
import app.journey.state.CollectionItemState
import app.startup3.LinkNavigator
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CollectionBean
import melneTro.JourneyCache

object BannerTap {
    /**
     * Logs homepage_banner_click (url and position), then routes by the banner's type: 2 opens the url
     * outside the app, 4 the collection parsed from detail. Types 1, 3, 5 and 7 (case 25: MainRoute,
     * openBannerTarget and the banner detail page) and the missing-detail routes have no holder in the
     * build (no file shows which registered route MainRoute is), so they only log here.
     */
    fun onClick(position: Int, bean: BannerBean) {
        val url = bean.url ?: ""
        val bundle = Bundle()
        bundle.putString("cause_analysis", url)
        bundle.putInt("location_tracking", position)
        AnalyticsFacade.logAnalysis("homepage_banner_click", bundle)
        when (bean.type) {
            2 -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, bean.url?.let { Uri.parse(it) })
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The current activity unless it is finishing or destroyed, else the application.
                    val activity = IIILLlIi1IilI_2.IIILLlIi1IilI
                    val context: Context =
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            activity
                        } else {
                            IIILLlIi1IilI_2.i1iL1ILlll1lL
                        }
                    context.startActivity(intent)
                } catch (e: Throwable) {
                }
            }
            4 -> {
                val detail = bean.detail
                if (detail != null) {
                    runCatching {
                        // CollectionRoute(uuid, collection, workInfo) is the collection cell's state, its
                        // claimed flag JourneyCache.containsLevel as the collection list builds it.
                        val collection = Gson().fromJson(detail, CollectionBean::class.java)!!
                        val hasLevels = JourneyCache.containsLevel(collection.uuid)
                        LinkNavigator.openDataPage(CollectionItemState(collection.uuid, collection, hasLevels))
                    }
                }
            }
            else -> {}
        }
    }
}
