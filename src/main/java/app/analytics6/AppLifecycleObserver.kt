/*
 * Runs one of four lifecycle behaviours, picked by type: banner and foreground-duration reporting,
 * install-day and retention tracking, background-time accounting for AppHelpers counters, and
 * per-screen time logging. Each behaviour keeps its state in shared singletons such as
 * AdStatsTracker, FontSizeConverter, UserRecord, AppHelpers and ActivityTimeTracker. A timestamp
 * written in onResume is read by the matching onPause, and one written in onPause is read by
 * onResume, so the two calls must alternate. Most durations are clamped before they are reported.
 * onStop and onDestroy do nothing.
 */
package app.analytics6

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.banner.AdStatistics
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.channel2.ChannelRegistry
import app.fcm.FcmIntentHandler
import app.helpers.AppHelpers
import app.newuser.FontSizeConverter
import app.rules.ConditionType
import app.tracking.ActivityTimeTracker
import app.tracking.JourneyAttributeTracker
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.moloco.sdk.internal.publisher.isToday
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// type selects which of the tracked behaviours this observer runs
class AppLifecycleObserver(val type: Int) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        when(type){
            0->{
                // The banner report is sent only when at least one banner request was counted, so
                // an empty tally produces no event.
                AdStatistics.takeIf {
                    it.getBannerAccumulateTotalNum() > 0
                }?.run {
                    val bundle = Bundle()
                    bundle.putInt("requests_num", getBannerAccumulateTotalNum())
                    bundle.putInt("impressions_num", bannerDisplaySuccessAccumulateNum)
                    bundle.putInt("load_failure_num", bannerLoadFailAccumulateNum)
                    bundle.putInt("show_failure_num", bannerDisplayFailAccumulateNum)
                    AnalyticsFacade.logAnalysis("banner_stat", bundle)
                    // Only the three outcome counters are reset after logging; the total comes
                    // from getBannerAccumulateTotalNum and is not reset here.
                    AdStatistics.bannerDisplaySuccessAccumulateNum = 0
                    AdStatistics.bannerDisplayFailAccumulateNum = 0
                    AdStatistics.bannerLoadFailAccumulateNum = 0
                }
                with(UserRecord.userRecord){
                    // A positive stored active time is left over from an earlier session. It is
                    // reported capped at 4 hours (14400 * 1000 ms), then zeroed both in memory and
                    // under the persisted key so it is not reported again.
                    if (userLastActiveTime>0){
                        AdStatsTracker.reportDuration(1,
                            userLastActiveTime.coerceIn(0L, 14400 * 1000L)
                        )
                        UserRecord.userLastActiveTime = 0L
                        putLong("user_last_active_time", 0L)
                    }
                }
            }
            1->{
                // abs keeps the elapsed time since install positive even if the install time lies
                // after the current clock.
                val activeMillis = Math.abs(System.currentTimeMillis()- ChannelRegistry.stateHolder().installTime)
                // All three flags are cleared first and then set cumulatively. Within 24 h all
                // three are true, within 48 h the second and third, within 72 h only the third,
                // and after that none; for example, 30 h after install sets inSecondDay and
                // inThirdDay.
                FontSizeConverter.inFirstDay = false
                FontSizeConverter.inSecondDay = false
                FontSizeConverter.inThirdDay = false
                when {
                    activeMillis <= 24 * 60 * 60 * 1000L -> {
                        FontSizeConverter.inFirstDay = true
                        FontSizeConverter.inSecondDay = true
                        FontSizeConverter.inThirdDay = true
                    }
                    activeMillis <= 48 * 60 * 60 * 1000L -> {
                        FontSizeConverter.inSecondDay = true
                        FontSizeConverter.inThirdDay = true
                    }
                    activeMillis <= 72 * 60 * 60 * 1000L -> {
                        FontSizeConverter.inThirdDay = true
                    }
                }
                // A delayed ad load is scheduled only for first-day users with under 30 minutes of
                // active time, and only when no request job is already held.
                if (FontSizeConverter.inFirstDay && UserRecord.userRecord.newUserActiveTime < 30 * 60 * 1000 && FontSizeConverter.adRequest == null){
                    FontSizeConverter.adRequest = il1I1IlL11_2.appCoroutineScope.launch {
                        FontSizeConverter.scope2.launch {
                            delay(2000)
                            FontSizeConverter.adManager?.loadAd()
                        }
                    }
                }
                with(UserRecord.userRecord){
                    // -1 means the cached first-entry time has not yet been read from storage, so
                    // it is loaded at most once.
                    if (UserRecord.cachedUserTime == -1L){
                        UserRecord.cachedUserTime = getLong("today_first_into_time", 0L)
                    }
                    // With no stored time, now is recorded as today's first entry.
                    if (UserRecord.cachedUserTime <= 0){
                        UserRecord.cachedUserTime = System.currentTimeMillis()
                        putLong("today_first_into_time", UserRecord.cachedUserTime)
                    }else{
                        // If the app was already entered today, only the install-day condition is
                        // tracked and the early return skips the retention events. As a result,
                        // they fire at most once per calendar day.
                        if (isToday(UserRecord.cachedUserTime)){
                            JourneyAttributeTracker.track(ConditionType.InstallDay)
                            return
                        }
                        // A first-entry time from an earlier day is replaced with now before
                        // retention is checked.
                        UserRecord.cachedUserTime = System.currentTimeMillis()
                        putLong("today_first_into_time", UserRecord.cachedUserTime)
                    }
                }
                val nowDays = ChannelRegistry.stateHolder().installDay()
                // Steps 2, 3 and 4 each require the previous step in intoAppDay, so a skipped day
                // stops them. For example, opening on day 2 and then day 4 logs retention_2 but
                // not retention_4. The 7..13, 14..29 and 30..89 ranges fire on each new day
                // without that check, while days 5, 6 and 90 onward match no branch.
                when{
                    (nowDays == 1) ->{
                        UserRecord.userRecord.intoAppDay = 1
                    }
                    (nowDays.compareTo(2) == 0 && UserRecord.userRecord.intoAppDay == 1)->{
                        UserRecord.userRecord.intoAppDay = 2
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_2", AnalysisBehavior.AppLifecycle)
                    }
                    (nowDays.compareTo(3) == 0 && UserRecord.userRecord.intoAppDay == 2)->{
                        UserRecord.userRecord.intoAppDay = 3
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_3", AnalysisBehavior.AppLifecycle)
                    }
                    (nowDays.compareTo(4) == 0 && UserRecord.userRecord.intoAppDay == 3)->{
                        UserRecord.userRecord.intoAppDay = 4
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_4", AnalysisBehavior.AppLifecycle)
                    }
                    (nowDays in 7..13)->{
                        UserRecord.userRecord.intoAppDay = 7
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_7", AnalysisBehavior.AppLifecycle)
                    }
                    (nowDays in 14..29)->{
                        UserRecord.userRecord.intoAppDay = 14
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_14", AnalysisBehavior.AppLifecycle)
                    }
                    (nowDays in 30..89)->{
                        UserRecord.userRecord.intoAppDay = 30
                        AnalyticsFacade.logAnalysisWithoutBundle("retention_30", AnalysisBehavior.AppLifecycle)
                    }
                }
                JourneyAttributeTracker.track(ConditionType.InstallDay)
            }
            2->{
                val value = AppHelpers.getNetworkTypeCode()
                Bundle().apply {
                    putInt("internet_access",value)
                    AnalyticsFacade.logAnalysis("app_network_status", this)
                }
            }
            else->{
                FcmIntentHandler.messageLazy.value?.getToken{}
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        when(type){
            0->{
                // adDuration stamps the moment of pausing; onResume uses it to measure time spent
                // away.
                AdStatsTracker.adDuration = System.currentTimeMillis()
                // adShowTime is non-zero only after onResume. For example, a resume at 1,000 ms
                // and a pause at 61,000 ms report 60,000 ms, capped at 4 hours.
                if (AdStatsTracker.adShowTime != 0L){
                    val adShowDuration = (AdStatsTracker.adDuration - AdStatsTracker.adShowTime).coerceIn(0L, 14400 * 1000L)
                    // Cancels the 15-minute job started in onResume so it cannot fire while
                    // paused.
                    AdStatsTracker.statsSink?.run { cancel(null) }
                    AdStatsTracker.statsSink = null
                    // The foreground span is subtracted from the stored active time, floored at
                    // zero and persisted; onCreate later reports whatever remains.
                    UserRecord.userLastActiveTime = UserRecord.userRecord.userLastActiveTime-adShowDuration
                    if (UserRecord.userLastActiveTime < 0){
                        UserRecord.userLastActiveTime = 0L
                    }
                    with(UserRecord.userRecord){
                        putLong("user_last_active_time", UserRecord.userLastActiveTime)
                    }
                    AdStatsTracker.reportDuration(1, adShowDuration)
                    AdStatsTracker.adShowTime = 0L
                }
            }
            1->{
                // If no resume was recorded, now is used, so the span adds zero.
                if (FontSizeConverter.resumedAt<=0L){
                    FontSizeConverter.resumedAt = System.currentTimeMillis()
                }
                UserRecord.userRecord.let {
                    // Adds the foreground time since onResume to the user's active time, then
                    // drops any pending delayed-load job.
                    it.addActiveTime(System.currentTimeMillis()- FontSizeConverter.resumedAt)
                    FontSizeConverter.adRequest?.run { cancel(null) }
                    FontSizeConverter.adRequest = null
                    if (FontSizeConverter.inFirstDay && it.newUserActiveTime < 30 * 60 * 1000){
                        FontSizeConverter.reloadAd()
                    }
                }
            }
            2->{
                // Marks the app as not running and stamps the pause time, which onResume uses to
                // measure the background gap.
                AppHelpers.isRunning = true
                AppHelpers.endTime = System.currentTimeMillis()
            }
            else->{
                // Time since resumeTime is capped at 2 hours and converted to whole seconds. Spans
                // of 5 seconds or less are dropped; for example, 5,900 ms gives 5 and is not
                // logged.
                val seconds = (System.currentTimeMillis() - ActivityTimeTracker.resumeTime).coerceIn(0L, 2 * 60 * 60 * 1000L) / 1000
                if (seconds > 5){
                    val bundle = Bundle()
                    bundle.putLong("time_duration", seconds)
                    AnalyticsFacade.logAnalysis("activity_time", bundle)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when(type){
            0->{
                // Starts a foreground span. If a pause was recorded, the time away is reported as
                // kind 0, capped at 4 hours, and then cleared.
                AdStatsTracker.adShowTime = System.currentTimeMillis()
                if (AdStatsTracker.adDuration!= 0L){
                    val openApp = (AdStatsTracker.adShowTime - AdStatsTracker.adDuration).coerceIn(0L, 14400 * 1000L)
                    AdStatsTracker.reportDuration(0, openApp)
                    AdStatsTracker.adDuration = 0L
                }
                // Any earlier timer is replaced. The new one, after 15 minutes in the foreground,
                // records lastTime, reports TYPE_DELAYED and clears its own reference.
                AdStatsTracker.statsSink?.run { cancel(null) }
                AdStatsTracker.statsSink = il1I1IlL11_2.appCoroutineScope.launch {
                    delay(15*60*1000L)
                    AdStatsTracker.lastTime = System.currentTimeMillis()
                    AdStatsTracker.reportDuration(AdStatsTracker.TYPE_DELAYED)
                    AdStatsTracker.statsSink = AdStatsTracker.statsSink?.run {
                        cancel(null)
                        null
                    }
                    AdStatsTracker.statsSink = null
                }
            }
            1->{
                // Marks the start of the span that onPause adds to active time.
                FontSizeConverter.resumedAt = System.currentTimeMillis()
                // Uses the same condition as onCreate, so coming back to the foreground schedules
                // the load again after onPause cancelled it.
                if (FontSizeConverter.inFirstDay && UserRecord.userRecord.newUserActiveTime < 30 * 60 * 1000 && FontSizeConverter.adRequest == null){
                    FontSizeConverter.adRequest = il1I1IlL11_2.appCoroutineScope.launch {
                        FontSizeConverter.scope2.launch {
                            delay(2000)
                            FontSizeConverter.adManager?.loadAd()
                        }
                    }
                }
            }
            2-> {
                AppHelpers.isRunning = false
                // endTime is non-zero only after a pause. The gap, floored at zero, is added to
                // each counter whose flag is set; for example, a 3,000 ms gap adds 3,000 to
                // startTime when isEnabledState is true. endTime is then cleared so the gap counts
                // once.
                if (AppHelpers.endTime != 0L) {
                    var timeMillis = System.currentTimeMillis() - AppHelpers.endTime
                    if (timeMillis < 0) {
                        timeMillis = 0
                    }
                    if (AppHelpers.isEnabledState)
                        AppHelpers.startTime += timeMillis
                    if (AppHelpers.isLoaded)
                        AppHelpers.maxAge += timeMillis
                    if (AppHelpers.isClosed)
                        AppHelpers.counter += timeMillis
                    if (AppHelpers.debugEnabled)
                        AppHelpers.retryDelay += timeMillis
                    AppHelpers.endTime = 0L
                }
            }
            else->{
                // Marks the start of the span that onPause logs as activity_time.
                ActivityTimeTracker.resumeTime = System.currentTimeMillis()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
