/*
 * Drives the home screen's loading state. Construction starts a background init loader and reloads
 * on each content-country change, while onIntent turns screen events into state updates, effects
 * and one-off UI events. Init data passes through handleInitBean, which rejects beans without
 * categories, stores and caches the bean, and publishes it through applyInitData before merging
 * country codes into the analytics config and the country cache. The stored initBean,
 * isInitialized, forYouShown and the exit-tap counters are shared by these paths. Failures go
 * through onInitFailure, which still shows any usable stored data and logs the cause.
 */
package app.startup3

import android.os.Bundle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsFacade
import app.analytics2.AnalyticsService
import app.analytics6.AnalyticsBase
import app.cache4.CollectionCacheJob
import app.cache4.JourneyLocalCache
import app.deeplink.DeepLinkHandler
import app.helpers.AppHelpers
import app.helpers.AppHelpers as AppComposeHelper
import app.journey2.JourneyPreferences
import app.marker.StateViewModel
import com.renleria.puzzle.R
import com.renleria.puzzle.bean.CategoryBean
import com.renleria.puzzle.bean.InitBean
import app.marker.LoadResult
import app.marker.UiStateViewModel
import app.compose.CountryConfig
import app.remoteconfig.RemoteConfigApplier
import app.storage.UserIdTracker
import app.util2.ThreadLocalDateFormats
import app.question.currentQuestion
import app.question.isShowing
import app.question.pendingConditions
import jigsaw.res.PicProgressStats
import elbeNex.LibraryEffect
import elbeNex.LibraryHelper
import elbeNex.MainUiState
import elbeNex.Question
import elbeNex.TaskStatus
import elbeNex.UiEvent
import events.SubscribeEvent
import com.google.android.play.core.appupdate.appContext
import java.util.ArrayList
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope

/**
 * 主页加载状态管理 ViewModel
 *
 * 使用 StateFlow 管理 UI 状态，Composable 只负责 UI 展示
 */
class AppInitViewModel : UiStateViewModel<MainUiState>() {

    /**
     * 初始化完成标记
     */
    private var isInitialized = false

    /**
     * 初始化数据
     */
    var initBean: InitBean? = null

    /**
     * Set once applyInitData auto-opens the For you category (or the second one), so that jump
     * happens at most once per view model.
     */
    private var forYouShown = false

    // 连点退出的计时窗口起点与次数
    private var exitTapTime = 0L
    /**
     * Reset to zero when a tap falls outside AppHelpers.isWithinWindow of exitTapTime; a count of
     * two reaches the daily reward check and three reaches the questionnaire check.
     */
    private var exitTapCount = 0

    /** Whether this view model has timed and counted its opening (AppLaunchTimingCoroutine). */
    private var launchTimed = false

    /**
     * Loading starts at construction, before onIntent sees Start, so by the time Start runs
     * awaitAndApplyInit a bean may already be stored in initBean.
     */
    init {
        // 启动后台加载
        launchSafely { InitDataLoader(false, this@AppInitViewModel, false)() }
        // A change of the content country (CountryConfig.setCountrySwitch: the settings' content
        // switch) loads the init data again for it, by the loader's refresh path (skipDelay).
        launchSafely { CountryConfig.countryChanges.collect { InitDataLoader(true, this@AppInitViewModel, false)() } }
    }

    /**
     * Starts as NotStarted with two empty lists; Start moves it to Loading, and applyInitData or
     * the failure paths move it to Finished or Error.
     */
    override fun initialState(): MainUiState = MainUiState(TaskStatus.NotStarted, emptyList(), emptyList())

    /**
     * 处理意图
     *
     * 所有 UI 事件都通过这个方法进入，由 ViewModel 处理业务逻辑
     */
    fun onIntent(intent: LibraryHelper) {
        when (intent) {
            // Sets the global home flags and shows Loading, then applies whatever bean is already
            // stored; fetchInitData(false, false) replays that bean through handleInitBean, which
            // also caches it and applies country settings, or does nothing if no bean is stored
            // yet.
            LibraryHelper.Start -> {
                // 标记已进入主页
                AppComposeHelper.enterHome = true

                // 标记从 app 进入主页，用于 onResume 判断是否需要刷新
                AppComposeHelper.lastUpdateTime = System.currentTimeMillis()

                updateState { it.copy(state = TaskStatus.Loading) }
                launchSafely {
                    // 先应用已有的初始化数据
                    awaitAndApplyInit()
                }
                fetchInitData(false,false)
            }

            // Refreshes only when the last load succeeded and the cached init data is stale, as
            // decided by loadIfCacheExpired.
            LibraryHelper.Resume -> loadIfCacheExpired()

            LibraryHelper.BackPressed -> {
                // Once any init or failure path has set isInitialized, back press is ignored here;
                // before that it starts CategoryLoadCheck with 0.
                if (isInitialized) return
                launchSafely { CategoryLoadCheck(this@AppInitViewModel, 0)() }
            }

            LibraryHelper.ExitRequested -> {
                // 更新双击/连击时间窗口
                if (!AppHelpers.isWithinWindow(exitTapTime)) {
                    // A tap outside the window opens a new window at this moment, so the increment
                    // below makes the count one.
                    exitTapTime = System.currentTimeMillis()
                    exitTapCount = 0
                }
                // 计数双击/连击
                exitTapCount++

                var intercept = false

                // 双击：每天奖励一次（记录时间）
                if (exitTapCount >= 2) {
                    val store = UserIdTracker.COMMON
                    // A stored value of -1 or 0 means no reward was ever given, so that first
                    // reward passes false.
                    val last = store.getLong("daily_reward_time", -1L)
                    if (last <= 0) {
                        store.putLong("daily_reward_time", System.currentTimeMillis())
                        launchSafely {
                            dailyReward(false)
                            intercept = true
                        }
                    } else if (abs(System.currentTimeMillis() - last) >= 86400 * 1000L) {
                        store.putLong("daily_reward_time", System.currentTimeMillis())
                        launchSafely {
                            dailyReward(true)
                            intercept = true
                        }
                    }

                    // 三连点提问：所有条件满足且未展示过时弹问卷
                    if (!intercept && exitTapCount >= 3) {
                        // The questionnaire needs a current question, the isShowing flag and every
                        // pending condition satisfied. Its url is stored before sending, so the
                        // same url is not shown twice in a row.
                        val q = currentQuestion
                        if (q != null && isShowing) {
                            val ok = pendingConditions.all { it.isSatisfied() }
                            if (ok) {
                                val showedUrl: String? =
                                    store.getString("question_showed_url", null)
                                if (showedUrl == null || showedUrl != currentQuestion?.url) {
                                    store.putString("question_showed_url", q.url)
                                    launchSafely { sendUiEvent(Question(q)) }
                                }
                            }
                        }
                    }
                }

                // Every exit tap, whether or not it triggered anything, also checks whether the
                // init cache has expired.
                loadIfCacheExpired()
            }

            is LibraryHelper.ForceInit -> fetchInitData(true,false)
        }
    }

    /**
     * The daily reward of the repeated-tap gesture: the home screen (ScreenEventCollector) opens the
     * daily reward layer on UiEvent.Daily. [repeat] is false for the first reward ever and true
     * later; what the flag changed is not known, and it changes nothing here.
     */
    private fun dailyReward(repeat: Boolean) {
        sendUiEvent(UiEvent.Daily)
    }

    /**
     * Order matters: the bean is stored and shown before caching and country handling, so the UI
     * updates even if no country block is present.
     */
    suspend fun handleInitBean(initBean: InitBean, isRefresh: Boolean) {
        // 检查数据是否有效
        val categories = initBean.categoryList
        // An empty bean goes to the failure path without replacing the stored initBean, so earlier
        // good data can still be shown.
        if (categories.isNullOrEmpty()) {
            onInitFailure("category is empty", isRefresh)
            return
        }

        // 保存数据
        coroutineScope { this@AppInitViewModel.initBean = initBean }

        // 有数据，立即更新 UI
        applyInitData(initBean, isRefresh)

        // 缓存初始化数据
        CollectionCacheJob(JourneyLocalCache.cacheStore, initBean, null, 5).invokeSuspend(Unit)

        // ===== 第一步：解析国家配置 =====
        val c = initBean.countries
            ?: return

        // 1. 解析国家代码
        val appCountry = c.contentCountry
        val ipCountry = c.ipCountry
        val afCountry = c.afCountry

        // 2. 保存国家代码（SharedStore）- 只在有值时才更新
        val analysisConfig = AnalyticsBase.logger.value as AnalysisConfig
        // Only non-blank codes overwrite, so a bean without a country keeps the values from
        // earlier beans.
        if (appCountry != null && appCountry.isNotBlank()) {
            analysisConfig.countryCode = appCountry
        }
        if (ipCountry != null && ipCountry.isNotBlank()) {
            // These caches, not the local values, are what the switch check below reads back.
            CountryConfig.ipCountryCache = ipCountry
            analysisConfig.ipCountryCode = ipCountry
        }
        if (afCountry != null && afCountry.isNotBlank()) {
            CountryConfig.afCountryCache = afCountry
            analysisConfig.afCountryCode = afCountry
        }

        // ===== 第三步：更新主地区缓存 =====
        val currentCountry = CountryConfig.countryCache

        // 仅在主地区为空时才更新主地区
        if (currentCountry == null || currentCountry.isBlank()) {
            // 优先选择 AF 国家，其次选择 IP 国家
            when {
                // The main region is only set when AF or IP matches the content country, and AF
                // wins. If neither matches, countryCache stays blank and is retried on the next
                // bean.
                !afCountry.isNullOrBlank() && afCountry == appCountry -> {
                    // Example: af US, ip DE and content US gives source af; af FR, ip DE and
                    // content DE gives source ip.
                    CountryConfig.countryCache = afCountry
                    CountryConfig.cachedCountry = afCountry
                    CountryConfig.countrySourceCache = "af"
                }

                !ipCountry.isNullOrBlank() && ipCountry == appCountry -> {
                    CountryConfig.countryCache = ipCountry
                    CountryConfig.cachedCountry = ipCountry
                    CountryConfig.countrySourceCache = "ip"
                }
            }
        }

        // ===== 第四步：更新统计配置 =====
        runCatching { AnalyticsFacade.getDelegate()?.updateConfig(analysisConfig) }

        // ===== 第五步：检查是否显示切换入口 =====
        if (CountryConfig.showDialogCache) {
            // Reads the cached codes, so a code from an earlier bean still counts when this bean
            // lacks one.
            val afCountry = CountryConfig.afCountryCache
            val ipCountry = CountryConfig.ipCountryCache

            // 如果 AF 和 IP 都有值，且不相等，才显示切换入口
            if (!afCountry.isNullOrBlank() && !ipCountry.isNullOrBlank() && CountryConfig.afCountryCache != CountryConfig.ipCountryCache) {
                // Example: cached AF US and IP DE enable the switch and send ShowCountrySwitch; US
                // and US do not.
                CountryConfig.showSwitchEnable = true
                sendEffect(LibraryEffect.ShowCountrySwitch)
            }
        }
    }

    /**
     * 监听初始化完成
     */
    private suspend fun awaitAndApplyInit() {
        // Setting isInitialized makes later BackPressed intents a no-op, whether or not a bean is
        // present.
        coroutineScope { isInitialized = true }
        val initBean = initBean
        if (initBean != null) {
            applyInitData(initBean, false)
        } else {
            updateState { it.copy(state = TaskStatus.Error) }
        }
    }

    /** Public name of [fetchInitData] (LibraryEventCollector's reload: loadData(false, true)). */
    fun loadData(forceFetch: Boolean, isRefresh: Boolean) = fetchInitData(forceFetch, isRefresh)

    /**
     * With forceFetch false, the stored bean is replayed through handleInitBean; with true, it
     * goes through loadIfCacheExpired, which only refreshes after a successful load on a stale
     * cache.
     */
    private fun fetchInitData(forceFetch: Boolean,isRefresh: Boolean) {
        launchSafely {
            if(!forceFetch) {
                // Without a stored bean nothing happens, and the state stays as it was.
                handleInitBean(initBean ?: return@launchSafely,isRefresh)
            }else{
                loadIfCacheExpired()
            }
        }
    }

    suspend fun onInitFailure(reason: String, isRefresh: Boolean) {
        // A failed refresh returns before any UI change or logging, so the screen keeps its
        // current content.
        coroutineScope { isInitialized = true }
        if (isRefresh) return

        // 失败不 return，依然给 UI 一个反馈
        val initBean = initBean
        if (initBean != null) {
            // A stored bean without categories still counts as no data.
            if (initBean.categoryList.isNullOrEmpty()) {
                updateState { it.copy(state = TaskStatus.Error) }
            } else {
                applyInitData(initBean, false)
            }
        } else {
            // 只有真的完全没数据，才强行显示错误页
            updateState { it.copy(state = TaskStatus.Error) }
        }
        // The network type code and the reason are logged together as app_init_loading_failure.
        val internet = AppComposeHelper.getNetworkTypeCode()
        val bundle = Bundle().apply {
            putString("cause", reason)
            putInt("internet_access", internet)
        }
        AnalyticsFacade.logAnalysis("app_init_loading_failure", bundle)
    }

    private fun loadIfCacheExpired() {
        // Only runs after the base state reports LoadResult.Success, so it never refreshes during
        // or after a failed first load.
        if (state != LoadResult.Success) return

        // 使用 JourneyLocalCache 的时间戳
        val lastTime = JourneyLocalCache.getCacheTime(JourneyLocalCache.cacheStore, "init_data_cache")
        // Example: a cache from 23:30 checked at 00:10 the next day is only 40 minutes old but is
        // on another day, so it is expired. With abs, a timestamp in the future also counts by its
        // distance.
        val isExpired =
            abs(System.currentTimeMillis() - lastTime) >= 3600 * 1000L ||
                !ThreadLocalDateFormats.isSameDay(lastTime, System.currentTimeMillis())

        if (!isExpired) return

        // 缓存过期，刷新数据（轻刷新）
        fetchInitData(false,true)
    }

    /**
     * Publishes a bean to the UI state and, on the first non-refresh application, may open a
     * category and start launch timing.
     */
    fun applyInitData(initBean: InitBean, isRefresh: Boolean) {
        // 参数配置生效
        val appConfig = initBean.config
        RemoteConfigApplier.applyRemoteConfig(appConfig)
        // With the config's interstitialAdResumeTrigger on, the remote interstitial_ad_resume_trigger arms the resume
        // interstitial once the fetch is done (PlaySoundCoroutine 3 -> ActionDispatcher 3); off, it stays unarmed.
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iIll1i11(null, app.imageshare.PlaySoundCoroutine(2, 3, null), 3)

        // Captured before any updateState, so the launch-timing check at the end sees the state
        // from before this call.
        val current = stateFlow.value
        val banners = initBean.bannerList ?: emptyList()
        // 分类列表
        val categories = initBean.categoryList ?: emptyList()
        if (categories.isNotEmpty()) {
            // 数据准备好了则显示加载内容
            var inserted = false
            // 开启且没有 Collection 分类时，插入一个 Collection 分类
            if (JourneyPreferences.isCacheEnabled()
                && categories.none { it.isCollection }
            ) {
                // Example: a newbieTipsCount of 5 with 3 categories clamps to 3 and appends the
                // entry; a negative count inserts at the front.
                val position = RemoteConfigApplier.newbieTipsCount.coerceIn(0, categories.size)
                val listWithCollection = ArrayList(categories)
                    .apply {
                        val defText =
                            if (R.string.home_tab_collection != 0) try {
                                appContext.resources.getString(
                                    R.string.home_tab_collection
                                )
                            } catch (e: Throwable) {
                                null
                            } else null
                        // The id -1 marks the Collection entry built here.
                        add(
                            position, CategoryBean(
                                -1,
                                title = defText
                            )
                        )
                    }
                updateState {
                    it.copy(state = TaskStatus.Finished, bannerList = banners, categoryList = listWithCollection)
                }
                inserted = true
            }
            if (!inserted) {
                // 无须插入Collection
                updateState {
                    it.copy(state = TaskStatus.Finished, bannerList = banners, categoryList = categories)
                }
            }

            // 记录 For you 分类（没有则取第二个分类）的 uid
            if (!isRefresh && !forYouShown && PicProgressStats.playPicCount() <= 0) {
                // The size check uses the published list, which may include the inserted
                // Collection entry, while the pick below uses the original categories.
                if (stateFlow.value.categoryList.size > 1) {
                    var forYou: CategoryBean? = null
                    for (category in categories) {
                        // Example: [Daily, For you, Animals] picks For you; [Daily, Animals] picks
                        // the uid of Animals.
                        if (category.categoryName.equals("For you", ignoreCase = true)) {
                            forYou = category
                            break
                        }
                    }
                    val url: String? = if (forYou != null) {
                        forYou.categoryUid
                    } else if (categories.size > 1) {
                        categories[1].categoryUid
                    } else {
                        null
                    }
                    if (url != null) {
                        forYouShown = true
                        // The flag is set before opening, so a later applyInitData does not open
                        // it again.
                        DeepLinkHandler.openDetail(url)
                    }
                }
            }
        } else {
            // 无数据
            updateState { it.copy(state = TaskStatus.Error) }
        }

        // The timing coroutine starts at most once per view model, and only when this call moved
        // the state from something other than Finished.
        if (!isRefresh && current.state != TaskStatus.Finished && !launchTimed) {
            // Once a view model (an opening): Start sets Loading again on each entry into the home.
            launchTimed = true
            launchSafely { AppLaunchTimingCoroutine().run() }
        }
    }
}
