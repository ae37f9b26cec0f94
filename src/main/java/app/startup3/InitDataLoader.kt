package app.startup3

import androidx.compose.foundation.text.iilLiILi_2
import app.cache4.CollectionCacheJob
import app.cache4.JourneyLocalCache
import app.event.InitCompleteEvent
import app.helpers.AppHelpers
import app.journey2.JourneyPreferences
import app.marker.LoadResult
import app.util2.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import outcome.JigsawRepository
import outcome.Result
import timing.AppTiming

class InitDataLoader(
    private val skipDelay: Boolean,
    private val viewModel: AppInitViewModel,
    private val useCache: Boolean
) {
    suspend operator fun invoke() {
        // coroutineScope suspends until this block and all its children finish, so the cache
        // lookup below never starts before it completes.
        coroutineScope(iilLiILi_2(2, viewModel, useCache))
        if (!skipDelay) {
            val cacheStore = JourneyLocalCache.cacheStore
            // Both branches yield null instead of throwing when the JSON is missing or cannot be
            // parsed, so the held bean may be null.
            val initBean = if (!cacheStore.containsKey("init_data_cache")) {
                // No cached copy yet: fall back to the bundled init data and cache it in the background
                val diskInitJson = FileUtils.readText("init_data/init_data")
                val diskInit = diskInitJson?.let {
                    runCatching { Gson().fromJson<InitBean>(it, object : TypeToken<InitBean>() {}.type) }.getOrNull()
                }
                if (diskInit != null) {
                    GlobalScope.launch(Dispatchers.IO) { CollectionCacheJob(cacheStore, diskInit, null, 5).invokeSuspend(Unit) }
                }
                diskInit
            } else {
                val cached = cacheStore.getString("init_data_cache", null)
                cached?.let {
                    runCatching { Gson().fromJson<InitBean>(it, object : TypeToken<InitBean>() {}.type) }.getOrNull()
                }
            }
            // Held as the view model's bean, as handleInitBean does, so a failed request still has data.
            coroutineScope { viewModel.initBean = initBean }
        }
        if (!skipDelay) {
            AppTiming.isLoaded = true
            AppTiming.requestStartMillis = System.currentTimeMillis()
        }
        val result = JigsawRepository.fetchInit()
        if (!skipDelay) {
            // Adds the time since pauseStartMillis to requestExcludedMillis, clamped at zero so a
            // clock moving backwards never lowers it; pauseStartMillis 1000 and now 1500 adds 500.
            if (AppTiming.paused && AppTiming.pauseStartMillis != 0L) {
                val delta = System.currentTimeMillis() - AppTiming.pauseStartMillis
                AppTiming.requestExcludedMillis += delta.coerceAtLeast(0L)
            }
            AppTiming.isLoaded = false
            AppTiming.requestEndMillis = System.currentTimeMillis()
        }
        when (result) {
            is Result.Success -> {
                // Settled, as CategoryLoadCheck and loadIfCacheExpired read it (iilLiILi_2 case 2 set Loading).
                viewModel.state = LoadResult.Success
                viewModel.handleInitBean(result.data, skipDelay)
            }
            is Result.Failure -> {
                viewModel.state = LoadResult.Failed
                // A null error message is replaced so onInitFailure always receives text.
                viewModel.onInitFailure(result.errorMsg ?: "request unknown error", skipDelay)
            }
        }
        if (!skipDelay) {
            if (JourneyPreferences.isCacheEnabled()) {
                viewModel.launchSafely(
                    block = JourneyPromptCoroutine(viewModel, null, 1)
                )
            }
        } else {
            // Only the skipDelay path waits one second before sending the completion event.
            delay(1000L)
            viewModel.sendUiEvent(InitCompleteEvent.instance)
        }
    }
}
