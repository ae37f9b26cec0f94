/*
 * Keeps counts of free, paid and used hints, caching each in a field that starts at -1 (not yet
 * read) and is loaded from a KeyValueStore on first access, then written back on every change.
 * useHint spends a paid hint first, then a free one, and calls consumeHint, which raises the
 * lifetime and per-day use counters, logs analytics and emits the new total on a shared flow.
 * While BillingSettings.enabled is set, the total reads as Int.MAX_VALUE and useHint records a use
 * without spending anything. The per-day counter is zeroed whenever the stored day's time fails
 * isToday.
 */
package app.hints

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import android.os.Bundle
import app.billing2.BillingSettings
import com.moloco.sdk.internal.publisher.isToday
import app.rules.ConditionType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.events.GiftFontSizes
import app.jigsaw.analytics.JigsawAnalytics
import app.remoteconfig.RemoteConfigApplier
import app.storage.KeyValueStore
import app.tracking.JourneyAttributeTracker

object HintManager {
    /**
     * Each cached count here uses -1 to mean "not loaded"; only the getters replace it from
     * storage, so updates read through the getter before assigning.
     */
    var freeHintCount: Int
    var payedHintCount: Int
    var consumeHintCount: Int
    var todayConsumeTime: Long
    var todayConsumeCount: Int
    /**
     * Holds the flow that publishHintTotal feeds with totalHints; collectors outside this object
     * observe hint totals through it.
     */
    val eventTracker: Lazy<Any?>

    init {
        this.eventTracker =
            // Emitted with tryEmit and nobody waits, so like the app's other event flows it keeps
            // one slot and drops the oldest (the missing IndexedInitializer(8) made it).
            lazy { MutableSharedFlow<Any?>(0, 1, BufferOverflow.DROP_OLDEST) }
        this.freeHintCount = -1
        this.payedHintCount = -1
        this.consumeHintCount = -1
        this.todayConsumeTime = -1L
        this.todayConsumeCount = -1
    }

    val totalHints: Int
        get() {
            if (BillingSettings.enabled) {
                // Stored counts are ignored in this mode, so callers see an unlimited total.
                return Int.MAX_VALUE
            } else {
                // For example, 3 free and 5 paid hints give a total of 8.
                return this.freeHints + this.payedHints
            }
        }

    val freeHints: Int
        get() {
            if (freeHintCount == -1) {
                // The default of -1 keeps the sentinel when no entry exists, so the next check can
                // tell "never stored" from a stored 0.
                freeHintCount = this.storage.getInt("free_hints", -1)
            }
            // A missing entry reads as -1, so the first read grants
            // RemoteConfigApplier.newbieTipsCount free hints.
            if (freeHintCount == -1) {
                freeHintCount = RemoteConfigApplier.newbieTipsCount
            }
            return freeHintCount
        }

    val payedHints: Int
        get() {
            if (payedHintCount == -1) {
                // Unlike free hints, a missing paid entry simply means 0.
                payedHintCount = this.storage.getInt("payed_hints", 0)
            }
            return payedHintCount
        }

    /**
     * tryEmit never suspends; with one buffered slot dropping the oldest, a newer total replaces
     * one that no collector has read yet.
     */
    fun publishHintTotal() {
        (this.eventTracker.value as MutableSharedFlow<Any?>).tryEmit(this.totalHints)
    }

    fun consumeHint() {
        // Going through the getter loads the stored lifetime count before incrementing, so a fresh
        // start continues from storage rather than from -1.
        consumeHintCount = this.consumeHints + 1
        this.storage.putInt("consume_hints", consumeHintCount)

        // Reading consumeHintsTodayTime may first clear a stale time and today's count. If
        // isToday rejects the time, today's count restarts at 1 with the current time.
        if (isToday(this.consumeHintsTodayTime)) {
            todayConsumeCount = this.consumeHintsTodayCount + 1
            this.storage.putInt("consume_hints_today_consume_count", todayConsumeCount)
        } else {
            todayConsumeTime = System.currentTimeMillis()
            this.storage.putLong("consume_hints_today_time", todayConsumeTime)
            todayConsumeCount = 1
            this.storage.putInt("consume_hints_today_consume_count", 1)
        }
        JigsawAnalytics.tipsUsed++
        val hintsUsed = consumeHints
        if (GiftFontSizes.enabled) {
            when (hintsUsed) {
                2 ->
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        "day1_use_2props",
                        AnalysisBehavior.AppLifecycle
                    )

                3 ->
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        "day1_use_3props",
                        AnalysisBehavior.AppLifecycle
                    )

                6 ->
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        "day1_use_6props",
                        AnalysisBehavior.AppLifecycle
                    )

                else -> {}
            }
        }

        // Every use also logs property_utilization tagged hint_zoomIn, regardless of the flag
        // above.
        val hintBundle = Bundle()
        hintBundle.putString("content_information", "hint_zoomIn")
        AnalyticsFacade.logAnalysis("property_utilization", hintBundle)

        JourneyAttributeTracker.track(ConditionType.TipsUsed)
        // Emitted last so collectors see counts that are already saved.
        publishHintTotal()
    }

    val consumeHints: Int
        get() {
            if (consumeHintCount == -1) {
                consumeHintCount = this.storage.getInt("consume_hints", 0)
            }
            return consumeHintCount
        }

    // Resets the stored day and today's count once the saved time is no longer today
    val consumeHintsTodayTime: Long
        get() {
            // A missing stored time reads as 0, which isToday is expected to reject, sending the
            // next check into the reset branch.
            if (todayConsumeTime == -1L) {
                todayConsumeTime = this.storage.getLong("consume_hints_today_time", 0L)
            }
            if (!isToday(todayConsumeTime)) {
                // The time is only rewritten when it held a real value, but today's count is
                // zeroed in memory and storage on every stale read.
                if (todayConsumeTime > 0) {
                    todayConsumeTime = 0
                    this.storage.putLong("consume_hints_today_time", 0L)
                }
                todayConsumeCount = 0
                this.storage.putInt("consume_hints_today_consume_count", 0)
            }
            return todayConsumeTime
        }

    val consumeHintsTodayCount: Int
        get() {
            // This getter call may itself reset the stored count; the else branch loads the count
            // lazily only when the day is still current.
            if (!isToday(this.consumeHintsTodayTime)) {
                todayConsumeCount = 0
            } else {
                if (todayConsumeCount == -1) {
                    todayConsumeCount = this.storage.getInt("consume_hints_today_consume_count", 0)
                }
            }
            return todayConsumeCount
        }

    @JvmStatic
    fun useHint() {
        // No counter is decremented here, yet uses are still counted and published.
        if (BillingSettings.enabled) {
            consumeHint()
            return
        }

        val payed = this.payedHints
        // Paid hints are spent before free ones.
        if (payed > 0) {
            payedHintCount = payed - 1
            this.storage.putInt("payed_hints", payedHintCount)
            consumeHint()
            return
        }

        val free = this.freeHints
        // With no paid and no free hints the call returns without recording a use or emitting
        // anything.
        if (free > 0) {
            freeHintCount = free - 1
            this.storage.putInt("free_hints", freeHintCount)
            consumeHint()
            return
        }
    }

    // The debug menu in BannerWrapper (Java) names it addHints.
    @JvmStatic
    fun addHints(count: Int) = addPayedHints(count)

    fun addPayedHints(count: Int) {
        // For example, 2 paid hints plus count 3 stores 5; free hints are untouched.
        payedHintCount = this.payedHints + count

        this.storage.putInt("payed_hints", payedHintCount)
        publishHintTotal()
    }

    val storage: KeyValueStore
        get() = this.storageLazy.value as KeyValueStore

    /**
     * The store is created once, on first access through storage.
     */
    val storageLazy =
        lazy { KeyValueStore() }
}
