package app.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.coroutines.EventCollector
import app.journey.state.EventSource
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
     * A jigsaw link: load the jigsaw (cached by uuid, else fetched) into pendingJigsaw. The original went on,
     * with open, to a main-thread step (ClearDragRecord case 2, missing from the sources), not done here.
     */
    fun enqueueCategory(jigsawId: String, open: Boolean, source: EventSource) {
        sourceType = source
        GlobalScope.launch {
            synchronized(snapshotState) { snapshotState[jigsawId] }?.let {
                pendingJigsaw = it
                return@launch
            }
            val result = JigsawRepository.fetchJigsaw(jigsawId)
            if (result is Result.Success) {
                synchronized(snapshotState) {
                    snapshotState[result.data.uuid] = result.data
                    pendingJigsaw = result.data
                }
            }
        }
    }

    /** Asks the home screen to show a category (AppInitViewModel's first "for you" category); nothing is saved. */
    fun openDetail(categoryId: String) {
        deeplinkEvents.value = categoryId
    }

    /**
     * (Added by U6 for app/startup3/LibraryScreenKt and ComposeLambdaDispatcher case 2.) While composed, carries out
     * the screens asked for on actionEvents with [navController]: EventCollector kind 2 navigates (or opens the
     * pending jigsaw) and clears the request.
     */
    @Composable
    fun DeepLinkEffect(navController: NavController) {
        LaunchedEffect(navController) {
            actionEvents.collect(EventCollector(navController, 2))
        }
    }
}
