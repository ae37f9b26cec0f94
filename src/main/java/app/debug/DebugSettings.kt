package app.debug

import android.os.Bundle
import app.analytics2.AdFlags
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import app.background.BannerItem
import app.storage.KeyValueStore
import app.storage.PreferenceDelegate
import app.telephony.NetworkTypeController
import app.dispatch3.ProviderDispatcher
import com.google.firebase.messaging.IliiL1LliI1i
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object DebugSettings {

    val dataStoreProvider = lazy {
        KeyValueStore()
    }

    val dataStore: KeyValueStore
        get() = this.dataStoreProvider.value as KeyValueStore

    var imageCacheDebug by PreferenceDelegate(dataStore, "debug_image_cache", false)

    var netWorkDebug by PreferenceDelegate(dataStore, "debug_network", false)

    var appIdDebug by NetworkTypeController(dataStore, "debug_app_id", -1)

    var eventRevenueDebug by PreferenceDelegate(dataStore, "debug_custom_revenue_event", false)

    var dailyTaskDebug by PreferenceDelegate(dataStore, "debug_daily_task", false)

    var dailyTaskNames by IliiL1LliI1i(dataStore, "debug_daily_task_id_text", null)

    var achievementDebug by PreferenceDelegate(dataStore, "debug_achievement", false)


    /**
     * Seeded once with the stored value, so later writes to imageCacheDebug don't change it.
     */
    @JvmField
    val imageCacheDebugState = MutableStateFlow(imageCacheDebug)

    val netWorkDebugState = MutableStateFlow(false)

    val eventRevenueDebugState = MutableStateFlow(false)

    val imageCacheDebugEnabled = MutableStateFlow(imageCacheDebug)

    val debugOptionState = MutableStateFlow(false)

    val debugCountState = MutableStateFlow(0)

    val dailyTaskNamesState = MutableStateFlow(null as String?)

    val achievementDebugState = MutableStateFlow(false)

    val dailyTaskDebugSetting = MutableStateFlow(null as String?)

    val achievementDebugName = MutableStateFlow(null as String?)

    val achievementDebugSetting = MutableStateFlow(null as String?)

    val debugEventLogger = MutableStateFlow(null as String?)

    /** The deep link the debug screen lists (its DeepLink row); nothing in the tree sets it yet. */
    val achievementDebugValue = MutableStateFlow(null as String?)

    val debugSwitchState = MutableStateFlow(false)

    val dailyTaskValue = MutableStateFlow(null as String?)

    /** Whether the debug screen's manually chosen country (dailyTaskValue) overrides the stored one. */
    val manualCountryEnabledState = MutableStateFlow(false)

    // The debug screen's switch states its callers name (DebugScreen, UiActionFunction 0-3):
    // the logcat event output switch (case 1),
    val dailyTaskDebugState = MutableStateFlow(false)

    // the test-network switch (case 2), seeded once with the stored flag it writes,
    val eventRevenueDebugSetting = MutableStateFlow(netWorkDebug)

    // and the flag case 0 clears when the event log display is turned on.
    val appIdDebugState = MutableStateFlow(false)

    /** The stored test-network flag ("debug_network") under the name UiActionFunction case 2 uses. */
    var netWorkDebugFlag: Boolean
        get() = netWorkDebug
        set(value) {
            netWorkDebug = value
        }


    @Volatile
    var revenueDialogShown = false

    @JvmField
    var debugTime = 0L

    @JvmField
    var debugCount = 0


    // Chinese country name -> country code
    val eventNameMap: Map<String?, String?> = mapOf(
        "美国" to "US",
        "沙特" to "SA",
        "德国" to "DE",
        "西班牙" to "ES",
        "菲律宾" to "PH",
        "法国" to "FR",
        "印度" to "IN",
        "印尼" to "ID",
        "意大利" to "IT",
        "日本" to "JP",
        "韩国" to "KR",
        "巴西" to "BR",
        "葡萄牙" to "PT",
        "俄罗斯" to "RU",
        "越南" to "VN",
        "中国" to "CN"
    )

    // 反向映射：英文代码 -> 中文名称
    val reverseEventNameMap: Map<String?, String?> = java.util.LinkedHashMap<String?, String?>(
        ((eventNameMap.size / 0.75f) + 1)
            .toInt()
            .coerceAtLeast(16)
    ).let { map ->
        for ((key: String?, value: String?) in eventNameMap) {
            // Capacity is 16 / 0.75 + 1 = 22, so all 16 entries fit without a resize. If a code
            // appeared twice, the later name would win, and insertion order follows eventNameMap.
            map.put(value, key)
        }
        map
    }


    val bannerLogs: LinkedList<BannerItem> = LinkedList<BannerItem>()
    val debugLogBuilder = StringBuilder()

    fun toggleEventRevenueDebug() {
        // When eventRevenueDebugState is false, this does nothing.
        if (this.eventRevenueDebugState.value) {
            val mutableState = this.achievementDebugState
            mutableState.value = !mutableState.value
        }
    }

    fun logDebug(string: String) {
        // The text log starts over once it passes 2000 characters
        if (this.debugLogBuilder.length > 2000) {
            this.debugLogBuilder.setLength(0)
        }
        val sb = this.debugLogBuilder
        // The length check runs before this append, so the log can exceed 2000 characters by one
        // entry.
        sb.append(string).append("\n")
        this.dailyTaskDebugSetting.value = sb.toString()
    }


    fun logEvent(name: String, eventFlags: Int, params: Bundle?) {
        val entry = BannerItem()
        // Both fields start empty, so an entry with no params still has text.
        entry.title = ""
        entry.description = ""

        var platform = "ALL"
        if (eventFlags != 0) {
            val sb = StringBuilder()
            // With flags other than banner, the text starts with a comma, e.g. ",FIREBASE".
            // Nonzero flags that match none of these bits give an empty platform.
            if ((eventFlags and AdFlags.FLAG_BANNER) != 0) sb.append("APPSFLYER")
            if ((eventFlags and AdFlags.FLAG_INTERSTITIAL) != 0) sb.append(",FIREBASE")
            if ((eventFlags and AdFlags.FLAG_REWARDED) != 0) sb.append(",FACEBOOK")
            if ((eventFlags and AdFlags.FLAG_NATIVE) != 0) sb.append(",PIXO")
            if ((eventFlags and AdFlags.FLAG_APP_OPEN) != 0) sb.append(",MTG")
            platform = sb.toString()
        }

        entry.title = name + " - " + platform


        if (params != null) {
            val details = StringBuilder()
            var i = 0
            val size = params.keySet().size
            for (key in params.keySet()) {
                details.append("  -").append(key).append("：").append(params.get(key))
                // The count keeps a newline off the last line, so keys a=1 and b=2 give "  -a：1\n
                // -b：2".
                if (i < size - 1) details.append("\n")
                i++
            }
            entry.description = details.toString()
        }

        this.bannerLogs.add(entry)

        // Past 100 entries, the 20 oldest are dropped
        if (this.bannerLogs.size > 100) {
            // Trimming starts when an add reaches 101 entries and leaves 81, so the list never
            // holds more than 101.
            var i = 0
            while (i < 20) {
                this.bannerLogs.removeFirst()
                i++
            }
        }

        if (this.eventRevenueDebugState.value) {
            if (!this.revenueDialogShown) {
                // The flag is set before the launch, so later events skip it while it stays true.
                this.revenueDialogShown = true
                // The launched refresh clears the flag and flips achievementDebugState, the key on
                // which the debug panel (BannerStatsPanel) copies bannerLogs again.
                il1I1IlL11_2.appCoroutineScope.launch { revenueDialogShown = false; toggleEventRevenueDebug() }
            }


        }
    }



    /**
     * The flag the banner debug panel (`BannerStatsPanel`) keys its copy of bannerLogs on:
     * achievementDebugState, which toggleEventRevenueDebug flips after each logged event.
     */
    val achievementDebugFlag: MutableStateFlow<Boolean>
        get() = achievementDebugState
}
