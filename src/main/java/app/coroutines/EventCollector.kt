/*
 * Routes values from many different flows through one FlowCollector. Each branch of emit casts
 * both the emitted value and target without checking. A target that does not match its branch
 * therefore throws ClassCastException on the first emission. Branches feed view models,
 * navigation, ad callbacks, state flows and analytics. The deep-link branches reset shared
 * DeepLinkHandler fields after acting, so each event is consumed once. The collection branches
 * lock the view model's list while changing it, then publish a copied snapshot and an
 * empty/no-more status. Any index above 19 reaches the final gain-transition branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ads.AdDismissHandler
import com.valentinilk.shimmer.ShimmerArea as ShimmerParams
import app.analytics2.AnalyticsFacade
import app.banner.action.JourneyViewModel
import app.banner.ui.CategoryViewModel
import melneTro.JourneyCache
import app.cache4.JourneyLocalCache
import app.loading.state.LoadInitAction as CollectionsLoaded
import app.loading.state.LoadFinished as CollectionsStatus
import app.collection.viewmodel.CollectionViewModel
import app.collection.viewmodel.UuidMatchPredicate
import app.dailytask.DailyTaskViewModel
import app.deeplink.DeepLinkHandler
import kotlinx.coroutines.flow.MutableStateFlow
import app.gain.GainFinishedTransition
import app.gain.GainState
import app.gain.RewardAction
import app.navigation.GameController
import app.game.events.JigsawDetailAction
import app.game.events.PredicateAdapter
import app.gems.GemScene
import app.hints.HintViewModel
import DORDEVIK.TipsUiState
import app.gain.GemsUiState
import app.home.CacheEntryLambda
import app.home.JourneyViewModel as CollectionItemsViewModel
import app.home.ui.ActionDispatcher
import app.journey.state.CollectionDataState
import app.journey.state.CollectionItemState
import app.journey.state.EventSource
import app.journey.state.JigsawDetailState
import app.journey.state.ProgressMapper
import app.journey2.JourneyPreferences
import app.loading.LoadState
import app.loading.ResultStateHolder
import app.loading.state.LoadInitAction
import app.loading.state.LoadFinished as LoadStatus
import app.collection.ui2.CollectionLoadTask as LoadCollectionsContinuation
import app.collection.ui2.LoadMoreViewModel
import app.ui.loadstate.TryRefreshList
import kotlin.coroutines.EmptyCoroutineContext
import app.marker.LoadResult
import app.model2.JourneyLoadState
import app.model2.JourneyLoadStates
import app.model2.HideJourney as LoadEmpty
import app.model2.LoadInitFail
import app.model2.LoadSuccess
import app.auth.ui.SessionViewModel
import app.session.SessionEvent
import app.session.SessionHandler
import app.session.SessionMode
import app.startup3.CompleteRoute
import app.startup3.LinkNavigator
import app.startup3.PlayScreen
import app.startup3.LibraryEventType as Resume
import app.startup3.ResumeFromBackground
import app.startup3.LibraryEvent as RouteMarker
import app.startup3.Screen
import app.startup3.SelectScreen
import detailcontract.ReloadIntent
import app.ui.state.CollectionDetailViewModel
import app.util.ListUtils
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.JourneyBean
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.MessageDetail
import com.moloco.sdk.internal.publisher.iIiLlilIi_2
import com.moloco.sdk.internal.publisher.iiIliILiIL_2
import com.moloco.sdk.internal.publisher.iilLiILi_2
import com.safedk.android.utils.Logger
import dailytask.state.DailyTaskIntent
import kotlinx.coroutines.flow.FlowCollector as iILLIILii
import lazy.CodedRuntimeException

// [i] selects which flow this collector handles; [target] is the object that flow acts on.
class EventCollector(val target: Any?, val i: Int) : iILLIILii<Any?> {

    /**
     * Chooses the branch by i, not by the runtime type of value, so one instance always handles
     * one kind of emission.
     */
    public override suspend fun emit(value: Any?) {
        when (i) {
            0 -> {
                // Each emitted Rect is passed straight to the shimmer area's updateBounds, so the
                // latest bounds replace earlier ones.
                val rect = value as Rect
                val target = this.target as ShimmerParams
                target.updateBounds(rect)
            }

            1 -> {
                // A null URL skips the whole branch, so resultEvents is left unchanged.
                val url = value as String?
                if (url != null) {
                    // Parsing and launching share one try block. A bad URL or a failed launch is
                    // swallowed, and the result event below is still cleared.
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(268435456)
                        // With no Activity target the intent is built but never started; the event
                        // is still cleared.
                        val target = this.target as Activity?
                        if (target != null) {
                            safeStartActivity(
                                target,
                                intent
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    // Setting the shared flow back to null marks the URL as consumed, so a later
                    // collection does not open it again.
                    DeepLinkHandler.resultEvents.value = null
                }
            }

            2 -> {
                // A null screen does nothing and leaves the pending deep-link fields as they are.
                val screen = value as Screen?
                val navigator = LinkNavigator
                if (screen != null) {
                    val route = screen.route
                    val target = this.target as NavController
                    // With no back stack entry or destination, destinationRoute is null. The
                    // null-safe String equals then compares it unequal to any non-null route.
                    val navBackStackEntry =
                        target.currentBackStackEntry
                    val navDestination = navBackStackEntry?.destination
                    val destinationRoute =
                        if (navBackStackEntry == null || navDestination == null) null else navDestination.route
                    val selectScreen = SelectScreen.instance
                    // On the selection screen the pending deep link is dropped without any
                    // navigation.
                    if (destinationRoute.equals(selectScreen.route)) {
                        DeepLinkHandler.actionEvents.value = null
                        DeepLinkHandler.pendingJigsaw = null
                    } else {
                        // The deep link is also dropped when the user is already on the play
                        // screen, the complete screen, or the requested route itself. This avoids
                        // pushing a duplicate destination.
                        if (destinationRoute.equals(PlayScreen.instance.route) || destinationRoute.equals(
                                CompleteRoute.INSTANCE.route
                            ) || destinationRoute.equals(route)
                        ) {
                            DeepLinkHandler.actionEvents.value = null
                            DeepLinkHandler.pendingJigsaw = null
                        } else {
                            // Select and Play targets open a jigsaw detail built from
                            // pendingJigsaw; every other screen navigates by route.
                            if (screen.equals(SelectScreen.instance) || screen.equals(
                                    PlayScreen.instance
                                )
                            ) {
                                val bean = DeepLinkHandler.pendingJigsaw
                                var detail: JigsawDetail?
                                if (bean == null) {
                                    detail = null
                                } else if (DeepLinkHandler.sourceType == EventSource.DeepLink) {
                                    val orCreateJigsawAttr =
                                        JourneyCache.getOrCreateJigsawAttr(bean.uuid)
                                    val imageAssetPath =
                                        JourneyLocalCache.getImageAssetPath(bean.thumbUrl)
                                    if (imageAssetPath != null) {
                                        bean.thumbUrl = imageAssetPath
                                    }
                                    val uuid = bean.uuid
                                    val categoryNames = bean.categoryNames
                                    // A null categoryNames becomes an empty string, and 0L is
                                    // passed as the third argument.
                                    val str = if (categoryNames == null) "" else categoryNames
                                    detail =
                                        DeepLinkDetail(uuid, bean, 0L, str, orCreateJigsawAttr)
                                } else {
                                    val orCreateJigsawAttr2 =
                                        JourneyCache.getOrCreateJigsawAttr(bean.uuid)
                                    val imageAssetPath2 =
                                        JourneyLocalCache.getImageAssetPath(bean.thumbUrl)
                                    if (imageAssetPath2 != null) {
                                        bean.thumbUrl = imageAssetPath2
                                    }
                                    val uuid2 = bean.uuid
                                    val categoryNames2 = bean.categoryNames
                                    val str2 = if (categoryNames2 == null) "" else categoryNames2
                                    detail = MessageDetail(
                                        uuid2,
                                        bean,
                                        0L,
                                        str2,
                                        orCreateJigsawAttr2
                                    )
                                }
                                // When no jigsaw was pending, detail stays null and nothing
                                // launches, but the fields are still cleared below.
                                if (detail != null) {
                                    LinkNavigator.launchDetail(detail)
                                }
                            } else {
                                navigator.navigate(route)
                            }
                            // Every path that handles a non-null screen ends by clearing both
                            // fields, so a screen event acts at most once.
                            DeepLinkHandler.actionEvents.value = null
                            DeepLinkHandler.pendingJigsaw = null
                        }
                    }
                }

            }

            3 -> {
                // Maps the load state onto the holder. Loaded and LoadSuccess mark success.
                // LoadInitFail gives Error only when no cache exists, otherwise success. LoadEmpty
                // marks empty.
                val loadState = value as JourneyLoadState?
                val target = this.target as ResultStateHolder
                if (loadState == JourneyLoadStates.Loaded) {
                    target.setSuccess()
                } else if (loadState is LoadInitFail) {
                    if (loadState.noCache) {
                        val state = target.state
                        // The holder's state is written directly here instead of through a setter.
                        state.value = LoadState.Error
                    } else {
                        target.setSuccess()
                    }
                } else if (loadState is LoadSuccess) {
                    target.setSuccess()
                } else {
                    // Any other state, including null, throws CodedRuntimeException(0) and ends
                    // the collection.
                    if (loadState !is LoadEmpty) throw CodedRuntimeException(0)
                    target.setEmpty()
                }
            }

            4 -> {
                // Only a true value with the red-dot preference unset has any effect.
                val hasCompleted = value as Boolean
                val target = this.target as JourneyViewModel
                if (hasCompleted) {
                    if (!JourneyPreferences.hadJourneyUnlockRedDotShow) {
                        val data = JourneyLocalCache.getJourneyData()
                        if (data.isNotEmpty()) {
                            // The first cached entry is cast to JourneyBean. Action 22 is sent
                            // only if it is in a journey, so non-empty data whose first bean is
                            // not in a journey sends nothing. Empty data sends action 23.
                            if ((data.first() as JourneyBean).isInJourney()) {
                                target.updateState(ActionDispatcher(22))
                            }
                        } else {
                            target.updateState(ActionDispatcher(23))
                        }
                    }
                }
            }

            5 -> {
                val routeMarker = value as RouteMarker?
                if (routeMarker == Resume || routeMarker is ResumeFromBackground) {
                    val target = this.target as DailyTaskViewModel
                    target.dispatchIntent(DailyTaskIntent.Init)
                }
            }

            6 -> {
                // Branches 6, 7, 8 and 11 treat the value as a bare signal; the cast only checks
                // that it is Unit or null.
                value as Unit?
                (this.target as iiIliILiIL_2).illliIIl.a()
            }

            7 -> {
                value as Unit?
                (this.target as iIiLlilIi_2).a()
            }

            8 -> {
                value as Unit?
                (this.target as AdDismissHandler).onDismiss()
            }

            9 -> {
                val flag = value as Boolean
                (this.target as MutableStateFlow<Any?>).value = flag
            }

            10 -> {
                val flag = value as Boolean
                (this.target as MutableStateFlow<Any?>).value = flag
            }

            11 -> {
                value as Unit?
                val adShowListener =
                    (this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIL11iiiI1_2).getAdShowListener()
                // If no listener is set, the signal is dropped.
                adShowListener?.a()
            }

            12 -> {
                val dataState = value as CollectionDataState
                // Ordinal 0 removes matching entries. Ordinal 1 either prepends a claimed item or
                // removes one. Any other ordinal changes nothing and publishes nothing.
                val ordinal = dataState.state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val viewModel = this.target as CollectionItemsViewModel
                        val data = dataState.data
                        // The lock on items keeps each change and the snapshot taken from it
                        // consistent when emissions or other writers overlap.
                        synchronized(viewModel.items) {
                            if (data.isClaimed) {
                                val items = viewModel.items
                                val bean = data.bean
                                val uuid = bean.uuid
                                System.currentTimeMillis()
                                // Claimed items go in at index 0, so the newest claim is shown
                                // first.
                                items.add(
                                    0,
                                    CollectionItemState(uuid, bean, true)
                                )
                            } else {
                                val items = viewModel.items
                                // The predicate built from data decides which entries removeIf
                                // drops. If none match, the list is unchanged but is still
                                // republished.
                                val function = CacheEntryLambda(data, 2)
                                val predicate = PredicateAdapter(function, 16)
                                items.removeIf(predicate)
                            }
                            // setState receives a copy, so later changes to items do not alter
                            // state that has already been published.
                            val list = viewModel.items.toList()
                            viewModel.setState(LoadInitAction(list))
                            val isEmpty = viewModel.items.isEmpty()
                            val noMore = viewModel.noMore
                            // The status pairs emptiness with noMore. For example, removing the
                            // last item with noMore true sends (true, true).
                            viewModel.sendUiEvent(LoadStatus(isEmpty, noMore))
                        }
                    }
                } else {
                    // The ordinal-0 path removes without the claimed check, then publishes in the
                    // same way.
                    val target = this.target as CollectionItemsViewModel
                    val data = dataState.data
                    synchronized(target.items) {
                        val items = target.items
                        val function = CacheEntryLambda(data, 1)
                        val predicate = PredicateAdapter(function, 15)
                        items.removeIf(predicate)
                        val list = target.items.toList()
                        target.setState(LoadInitAction(list))
                        val isEmpty = target.items.isEmpty()
                        val noMore = target.noMore
                        target.sendUiEvent(LoadStatus(isEmpty, noMore))
                    }
                }
            }

            13 -> {
                // Any Number emission triggers the same tips update, whatever its value.
                val num = value as Number
                num.toInt()
                (this.target as HintViewModel).updateState(iilLiILi_2(25) as (TipsUiState?) -> TipsUiState?)
            }

            14 -> {
                val num = value as Number
                num.toInt()
                val target = this.target as SessionViewModel
                // The gems state is updated before Close is sent, so observers of the close event
                // see the new state.
                target.updateState(iilLiILi_2(27) as (GemsUiState) -> GemsUiState)
                target.sendUiEvent(RewardAction.Close)
            }

            15 -> {
                value as Boolean
                val target = this.target as LoadMoreViewModel
                // Emissions that arrive while a load is running are ignored. The state is set to
                // Loading before the launch, so a second emission during launch is rejected.
                if (target.state != LoadResult.Loading) {
                    target.state = LoadResult.Loading
                    target.launchSafely(
                        EmptyCoroutineContext,
                        LoadCollectionsContinuation(target, null, 1),
                    )
                }
            }

            16 -> {
                val jigsawDetailState = value as JigsawDetailState
                // Ordinal 1 is used for progress updates. During a refresh the detail is prepended
                // as a progress item. A finished detail is removed by uuid, and a detail with
                // progress above zero replaces its match. Ordinal 0 always removes the match.
                val ordinal2 = jigsawDetailState.state.ordinal
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        val viewModel = this.target as CollectionViewModel
                        val detail = jigsawDetailState.detail
                        synchronized(viewModel.collections) {
                            if (viewModel.isRefresh) {
                                val collections = viewModel.collections
                                collections.add(0, ProgressMapper.toProgressDetail(detail))
                            } else if (detail.attr.finished) {
                                val collections = viewModel.collections
                                val uuidMatchPredicate = UuidMatchPredicate(detail, 0)
                                val predicate = PredicateAdapter(uuidMatchPredicate, 17)
                                collections.removeIf(predicate)
                            } else if (detail.attr.progress > 0) {
                                val collections = viewModel.collections
                                val uuidMatchPredicate = UuidMatchPredicate(detail, 1)
                                val jigsawDetailAction = JigsawDetailAction(detail, 1)
                                ListUtils.replaceIf(
                                    collections,
                                    uuidMatchPredicate,
                                    jigsawDetailAction
                                )
                            }
                            // As in branch 12, a copied list is published under the lock, followed
                            // by the empty/no-more status.
                            val list = viewModel.collections.toList()
                            viewModel.setState(CollectionsLoaded(list))
                            val isEmpty = viewModel.collections.isEmpty()
                            val noMore = viewModel.noMore
                            viewModel.sendUiEvent(CollectionsStatus(isEmpty, noMore))
                        }
                    }
                } else {
                    val viewModel = this.target as CollectionViewModel
                    val detail = jigsawDetailState.detail
                    synchronized(viewModel.collections) {
                        val collections = viewModel.collections
                        val uuidMatchPredicate = UuidMatchPredicate(detail, 2)
                        val predicateAdapter = PredicateAdapter(uuidMatchPredicate, 18)
                        collections.removeIf(predicateAdapter)
                        val list = viewModel.collections.toList()
                        val collectionsLoaded = CollectionsLoaded(list)
                        viewModel.setState(collectionsLoaded)
                        val isEmpty = viewModel.collections.isEmpty()
                        val noMore = viewModel.noMore
                        val collectionsStatus = CollectionsStatus(isEmpty, noMore)
                        viewModel.sendUiEvent(collectionsStatus)
                    }
                }

            }

            17 -> {
                // The event is stored on the handler before handleSession runs with the event's
                // key in GENERAL mode.
                val sessionEvent = value as SessionEvent
                val handler = this.target as SessionHandler
                handler.event = sessionEvent
                val key = sessionEvent.info.key
                SessionHandler.handleSession(handler, key, SessionMode.GENERAL)
            }

            18 -> {
                val intValue = (value as Number).toInt()
                // An out-of-range index or a non-BannerBean entry yields null and logs nothing.
                // For example, index 3 on a two-banner list logs nothing.
                val bannerBean = (this.target as List<*>).getOrNull(intValue) as? BannerBean
                if (bannerBean != null) {
                    val url = bannerBean.url
                    if (url != null) {
                        val bundle = Bundle()
                        // The event is logged only for banners with a URL; the bundle carries that
                        // URL and the banner's index.
                        bundle.putString("cause_analysis", url)
                        bundle.putInt("location_tracking", intValue)
                        AnalyticsFacade.logAnalysis("homepage_banner_display", bundle)
                    }
                }
            }

            19 -> {
                val routeMarker = value as RouteMarker?
                if (routeMarker == Resume || routeMarker is ResumeFromBackground) {
                    val target = this.target as CategoryViewModel
                    target.handleIntent(TryRefreshList.INSTANCE)
                }
            }

            else -> {
                // Null and any non-transition gain state are ignored.
                val state = value as GainState?
                if (state is GainFinishedTransition) {
                    // The detail page reloads (now unlocked) only after the gems flew from the
                    // collection gems scene to the collection unlock scene. Other finished
                    // transitions are ignored.
                    if (state.from == GemScene.CollectionGems && state.to == GemScene.CollectionUnlock) {
                        val viewModel = this.target as CollectionDetailViewModel
                        val intent = ReloadIntent
                        viewModel.handleIntent(intent)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * JvmStatic makes this callable as a plain static method from Java as well. It writes a
         * SafeDK debug log line before every launch attempt, including one with a null intent.
         */
        @JvmStatic
        fun safeStartActivity(
            activity: Activity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return  // Can't start activity with null intent
            }
            // Exceptions from startActivity propagate to the caller; branch 1 catches them.
            activity.startActivity(intent)
        }
    }
}
