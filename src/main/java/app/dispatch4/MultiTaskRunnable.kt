/*
 * Runs one action on target picked by caseIndex, casting target to the type that index expects.
 * Most indices forward to one method of the cast object or to a static helper. Case 1 logs a
 * jigsaw_show analytics event at most once per puzzle uuid, using a set shared through
 * JigsawLoadManager; case 7 continues settling a side sheet; cases 8 and 22 run under CrashShield
 * guards. Any index above 28, or below 0, goes to the preload manager call.
 */
package app.dispatch4

import android.os.Bundle

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.x1
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.my.target.a3
import com.my.target.bc
import com.my.target.common.views.StarsRatingView
import com.my.target.d9
import com.my.target.e3
import com.my.target.g5
import com.my.target.j3
import com.my.target.m0
import com.my.target.u9
import com.my.target.yb
import com.my.tracker.campaign.CampaignService
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.errors.VariableMonitorView

import deferred.DeferredAction

import guarded.GuardedTask

import io.appmetrica.analytics.impl.e
import io.appmetrica.analytics.impl.j2
import io.appmetrica.analytics.impl.p1
import io.appmetrica.analytics.impl.t0
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager

import app.analytics2.AnalyticsFacade
import crashshield.CrashShield
import imageloader.ImageLoaderHolder
import app.analytics6.JigsawLoadManager
import app.journey.state.EventSource
import sidesheet.SideSheetHolder

/**
 * The constructor takes target before caseIndex; a target of the wrong type for its index throws
 * out of run.
 */
class MultiTaskRunnable(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> x1.a(target as x1)
            1 -> {
                val detail = target as JigsawDetail
                val loadingUuids = JigsawLoadManager.loadingUuids
                // Each puzzle is reported only once
                synchronized(loadingUuids) {
                    // The check and the add share one lock on loadingUuids, so two runs for the
                    // same uuid cannot both pass; the uuid is not removed here, so later runs for
                    // it return at once.
                    if (loadingUuids.contains(detail.uuid)) {
                        return
                    }

                    loadingUuids.add(detail.uuid)
                }

                val unlockTypeStr = "normal"
                detail.category
                detail.location
                val bundle = Bundle().also {
                    it.putString("id", detail.uuid)
                    // reason is the analytics name of the detail's source.
                    it.putString("reason", detail.source.analyticsName)
                    it.putInt("location", detail.location)
                    it.putString("all_category_type", detail.bean.categoryNames)
                    it.putString("sorting_type", detail.category)
                    val unlockType = detail.bean.unlockType
                    // specific_type is "ad_reward" only when unlockType equals 2; null or any
                    // other value gives "normal".
                    it.putString(
                        "specific_type",
                        if (unlockType == null || unlockType != 2) "normal" else "ad_reward"
                    )
                    // collection_type is written only for Collection sources, and is an empty
                    // string when the detail is not a CollectionDetail.
                    if (detail.source == EventSource.Collection) {
                        it.putString(
                            "collection_type",
                            if (detail is CollectionDetail) detail.collectionName else ""
                        )
                    }
                    // thumb_type is "collection" for CollectionList sources and "normal"
                    // otherwise, so a Collection source still gets "normal".
                    it.putString(
                        "thumb_type",
                        if (
                            EventSource.CollectionList ==
                            detail.source
                        ) {
                            "collection"
                        } else {
                            unlockTypeStr
                        }
                    )
                }
                AnalyticsFacade.logAnalysis(
                    "jigsaw_show",
                    bundle,
                )
            }

            2 ->
                InMobiUnifiedIdService.a(target as InMobiUserDataModel)

            3 ->
                InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)

            4 ->
                VariableMonitorView.i1lLLiILI(target as VariableMonitorView)

            5 ->
                ApsInterstitialActivity.i1iL1ILlll1lL(target as ApsInterstitialActivity)

            6 ->
                (target as CampaignService).stopSelf()

            7 ->
                (target as SideSheetHolder).run {
                    // flag is cleared before the settle check, so it is false on both paths below.
                    flag = false
                    val behavior = this.sheet as SideSheetBehavior<*>
                    val vdh = behavior.viewDragHelper
                    // While the drag helper still reports movement, settle(child) is called again;
                    // once it stops, a sheet still in state 2 is passed on through
                    // setStateInternal.
                    if (vdh != null && vdh.continueSettling(true)) {
                        settle(child)
                    } else {
                        // 2 is the settling state
                        if (behavior.state == 2) {
                            behavior.setStateInternal(child)
                        }
                    }
                }

            8 -> {
                val holder = target as ImageLoaderHolder
                // refresh() is skipped while ImageLoaderHolder's class is flagged; any throwable
                // goes to handleThrowable instead of escaping run.
                if (!CrashShield.isObjectCrashing(ImageLoaderHolder::class.java)) {
                    try {
                        holder.refresh()
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(ImageLoaderHolder::class.java, error)
                    }
                }
            }

            9 ->
                (target as a3).b()

            10 ->
                (target as bc).b()

            11 ->
                (target as d9).e()

            12 ->
                (target as e3).g()

            13 ->
                (target as e3.b).d()

            14 ->
                (target as g5).q()

            15 ->
                (target as j3).a()

            16 ->
                (target as m0).c()

            17 ->
                (target as u9).b()

            18 ->
                (target as yb).a()

            19 ->
                DivTransitionHandler.i1lLLiILI(target as DivTransitionHandler)

            20 ->
                (target as StarsRatingView).a()

            21 ->
                (target as DeferredAction).perform()

            22 -> {
                val task = target as GuardedTask
                // The same guard as case 8, here keyed on GuardedTask's class rather than on this
                // task instance.
                if (!CrashShield.isObjectCrashing(GuardedTask::class.java)) {
                    try {
                        task.execute()
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(GuardedTask::class.java, error)
                    }
                }
            }

            23 ->
                (target as e).a()

            24 ->
                j2.a(target as j2)

            25 ->
                @Suppress("UNCHECKED_CAST")
                p1.a(target as Array<Any?>)

            26 ->
                (target as p1).e()

            27 ->
                (target as t0).o()

            28 ->
                DefaultAnalyticsCollector.releaseInternal(target as DefaultAnalyticsCollector)

            else ->
                DefaultPreloadManager.`lambda$releaseInternal$1`(target as DefaultPreloadManager)
        }
    }
}
