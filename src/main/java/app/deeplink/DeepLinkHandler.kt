package app.deeplink

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.coroutines.EventCollector
import app.home.ui.BottomSettle
import app.home.ui.HomeTab
import app.journey.state.EventSource
import app.startup3.SelectScreen
import kotlinx.coroutines.Dispatchers
import com.renleria.puzzle.bean.JigsawBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import outcome.JigsawRepository
import outcome.Result

/**
 * The pending deep link and what it asks for. MainActivity re-posts a saved category link while it is
 * still within validDays of savedAt; the home screen and the event collectors consume and clear the flows.
 */
object DeepLinkHandler {
    /** Category id of the last category link, and when it arrived (ms). */
    @JvmField var categoryUid: String? = null
    @JvmField var savedAt: Long = 0L
    /** How long a saved category link stays valid. No trace of the original window survives; one day. */
    @JvmField var validDays: Int = 1
    @JvmField var deepLinkActive: Boolean = false

    /** Category id to scroll to. */
    @JvmField val deeplinkEvents = MutableStateFlow<String?>(null)
    /** A link to open outside the app. */
    @JvmField val resultEvents = MutableStateFlow<String?>(null)
    /** A screen to navigate to. */
    @JvmField val actionEvents = MutableStateFlow<Any?>(null)
    /** A home tab to select. */
    @JvmField val sourceEvents = MutableStateFlow<Any?>(null)

    /** The jigsaw a link asked for, once loaded; and where the request came from. */
    @JvmField var pendingJigsaw: JigsawBean? = null
    @JvmField var sourceType: EventSource = EventSource.DeepLink
    /** Jigsaws already loaded for links, by uuid. */
    @JvmField val snapshotState: MutableMap<String, JigsawBean> = HashMap()

    /** A category link: remember it and ask the home screen to show the category. */
    fun handleDeepLink(categoryId: String, source: EventSource) {
        sourceType = source
        categoryUid = categoryId
        savedAt = System.currentTimeMillis()
        deepLinkActive = true
        deeplinkEvents.value = categoryId
    }

    /**
     * A jigsaw link: load the jigsaw (cached by uuid, else fetched) into pendingJigsaw, as JigsawLoadCoroutine
     * case 0 does; with open, then ask on the main thread for the select screen, which DeepLinkEffect opens on
     * the pending jigsaw (the main-thread step ClearDragRecord case 2, which no file holds, in its plainest
     * form).
     */
    fun enqueueCategory(jigsawId: String, open: Boolean, source: EventSource) {
        sourceType = source
        GlobalScope.launch {
            val cached = synchronized(snapshotState) { snapshotState[jigsawId] }
            if (cached != null) {
                pendingJigsaw = cached
            } else {
                val result = JigsawRepository.fetchJigsaw(jigsawId)
                if (result is Result.Success) {
                    synchronized(snapshotState) {
                        snapshotState[result.data.uuid] = result.data
                        pendingJigsaw = result.data
                    }
                }
            }
            if (open) launch(Dispatchers.Main) { actionEvents.value = SelectScreen.instance }
        }
    }

    /** Asks the home screen to show a category (AppInitViewModel's first "for you" category); nothing is saved. */
    fun openDetail(categoryId: String) {
        deeplinkEvents.value = categoryId
    }

    /**
     * (Added for app/startup3/LibraryScreenKt and ComposeLambdaDispatcher case 2.) While composed, carries out
     * the screens asked for on actionEvents with [navController]: EventCollector kind 2 navigates (or opens the
     * pending jigsaw) and clears the request; the links on resultEvents open outside the app (EventCollector
     * kind 1), and the home tabs on sourceEvents are selected as a tap on the tab does.
     */
    @Composable
    fun DeepLinkEffect(navController: NavController) {
        val activity = LocalActivity.current
        LaunchedEffect(navController) {
            launch { resultEvents.collect(EventCollector(activity, 1)) }
            launch {
                sourceEvents.collect { tab ->
                    if (tab is HomeTab) {
                        BottomSettle.navigateTo(tab.target)
                        sourceEvents.value = null
                    }
                }
            }
            actionEvents.collect(EventCollector(navController, 2))
        }
    }
}
