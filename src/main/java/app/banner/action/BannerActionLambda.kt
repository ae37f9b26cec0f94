/*
 * Bundles many unrelated two-argument callbacks into one Function2 and picks the behavior by the
 * integer id fixed at construction. invoke casts p1 and p2 to the types that id expects, then does
 * one thing: runs a composable body, saves Compose UI state into a list, builds serializers,
 * forwards a Moloco ad-creation error, returns a constant retry delay, or handles a home-page
 * banner tap by logging it and routing by banner type. The only state is the id, so an instance
 * runs the same branch on every call. Passing the wrong argument types for an id fails with
 * ClassCastException at the casts.
 */
package app.banner.action

import analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import bannerdetail.BannerDetail
import card.CardContent
import collection.CollectionRoute
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CollectionBean
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.safedk.android.utils.Logger
import io.ktor.client.plugins.HttpRequestRetry.DelayContext
import game.GameController
import layout.LayoutContent
import navigation.AppNavigator
import navigation.MainRoute
import overlay.OverlayContent
import panel.PanelContent
import repo.UserRepo
import routing.BannerDetailMissing
import routing.CollectionMissing
import routing.Navigator
import section.SectionContent
import serializers.TypeArgumentsLambda
import serialmodules.DefaultModule
import serialwrappers.SerializerWrapper
import sheet.SheetContent
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * id chooses the branch in invoke. Ids 0 to 28 each have a case, and any other value, including a
 * negative one, goes to the else branch.
 */
class BannerActionLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    // The first argument is not used.
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * A DragAndDropSourceNode always yields id 7, the drag-and-drop case; the node itself is not
     * stored.
     */
    constructor(node: DragAndDropSourceNode) : this(7)

    companion object {
        @JvmStatic
        fun startActivity(_this: Context, _param: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (_param == null) {
                return
            }

            // Exceptions from Context.startActivity, such as ActivityNotFoundException, reach the
            // caller; case 25 wraps this call in try/catch for that reason.
            _this.startActivity(_param)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Each branch returns or throws on its own, so no case falls through into the next. The
        // casts at the top of a branch are the only checks on the arguments.
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // AdWrapper.Content gets updateChangedFlags(1), not the incoming changed value.
                // Cases 4, 21, 23, 24, 26, 28 and the else branch follow the same pattern with
                // their own content.
                AdWrapper.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // (changed and 3) != 2 is false only when the low two bits are exactly 2. For
                // example, changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
                // When the check returns false, skipToGroupEnd runs.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip check as case 1. The branch emits nothing, so when
                // shouldExecute returns true the group is left as it is.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                PanelContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            5 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! throws NullPointerException if iLiLlLLIl1 returns null for these types.
                val serializers = IIILLlIi1IilI_2.iLiLlLLIl1(DefaultModule.instance, types, true)!!
                // The result of i1l1I1ili1li is returned unchanged and may be null.
                // TypeArgumentsLambda gets 0 here and 1 in case 6.
                return IIILLlIi1IilI_2.i1l1I1ili1li(
                    clazz,
                    serializers,
                    TypeArgumentsLambda(types, 0),
                )
            }
            6 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = IIILLlIi1IilI_2.iLiLlLLIl1(DefaultModule.instance, types, true)!!
                // Differs from case 5 only in passing 1 to TypeArgumentsLambda and in wrapping the
                // result with SerializerWrapper.wrap. A null result is returned as null without
                // being wrapped.
                return IIILLlIi1IilI_2
                    .i1l1I1ili1li(
                        clazz,
                        serializers,
                        TypeArgumentsLambda(types, 1),
                    )?.let { SerializerWrapper.wrap(it) }
            }
            7 -> {
                p1 as DragAndDropStartTransferScope
                p2 as Offset
                throw NullPointerException()
            }
            8 -> {
                val scope = p1 as SaverScope
                val it = p2 as LazyListState
                // Saves the position as index first, then offset. For example, item 12 scrolled by
                // 40 pixels gives [12, 40], so the restoring code must read the values in that
                // order.
                return listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
            }
            9 -> {
                val scope = p1 as LazyGridItemSpanScope
                val it = p2 as Int
                // Every item spans exactly one grid cell, whatever its index.
                return GridItemSpan(1)
            }
            10 -> {
                val scope = p1 as SaverScope
                val it = p2 as LazyGridState
                // Uses the same two-element layout as case 8, index then offset, for a grid.
                return listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
            }
            11 -> {
                val scope = p1 as SaverScope
                val it = p2 as LazyStaggeredGridState
                // The list holds scrollPosition.indices followed by scrollPosition.scrollOffsets.
                // Each is the array as a whole, not a single value.
                return listOf(
                    it.scrollPosition.indices,
                    it.scrollPosition.scrollOffsets,
                )
            }
            12 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextFieldScrollerPosition
                // Orientation is stored as a Boolean after the offset: true for Vertical, false
                // for any other orientation.
                return listOf(
                    it.offset,
                    it.orientation == Orientation.Vertical,
                )
            }
            13 -> {
                val scope = p1 as SaverScope
                val it = p2 as TextFieldValue
                // Each part goes through its own saver with the shared scope, so the list holds
                // only saveable values. The selection is copied into a new TextRange first, and
                // the composition range is not saved.
                return arrayListOf(
                    SaversKt.save(
                        it.annotatedString,
                        SaversKt.AnnotatedStringSaver,
                        scope,
                    ),
                    SaversKt.save(
                        TextRange(it.selection),
                        SaversKt.TextRangeSaver,
                        scope,
                    ),
                )
            }
            14 -> {
                val scope = p1 as SaverScope
                val it = p2 as NavHostController
                // Returns whatever NavHostController.saveState produces, which can be null.
                return it.saveState()
            }
            15 -> {
                // Passes the ad and its creation error to MolocoSamplesKt.iLlll1lIIL and returns
                // its result unchanged. Cases 16 and 17 do the same for NativeAd and
                // InterstitialAd through their own functions.
                return MolocoSamplesKt.iLlll1lIIL(
                    p1 as RewardedInterstitialAd,
                    p2 as MolocoAdError.AdCreateError,
                )
            }
            16 -> {
                return MolocoSamplesKt.iilLiILi(
                    p1 as NativeAd,
                    p2 as MolocoAdError.AdCreateError,
                )
            }
            17 -> {
                return MolocoSamplesKt.IIILLlIi1IilI(
                    p1 as InterstitialAd,
                    p2 as MolocoAdError.AdCreateError,
                )
            }
            18 -> {
                val context = p1 as DelayContext
                val attempt = p2 as Int
                // The attempt number is ignored, so the first and the fifth retry both wait 100
                // milliseconds. Case 19 returns the same value.
                return 100L
            }
            19 -> {
                val context = p1 as DelayContext
                val attempt = p2 as Int
                return 100L
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                SheetContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            22 -> {
                // Pairs the two arguments without any casts, so values of any type, including
                // null, are accepted.
                return Pair(p1, p2)
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                OverlayContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                SectionContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            25 -> {
                val bean = p1 as BannerBean
                val position = p2 as Int
                // A null url is logged as an empty string, so the event always carries the
                // cause_analysis key.
                val url = bean.url ?: ""
                val bundle = Bundle()
                bundle.putString("cause_analysis", url)
                bundle.putInt("location_tracking", position)
                EventLogger.logEvent("homepage_banner_click", bundle, null, 12)
                // Logging happens before routing, so every tap is recorded even when routing fails
                // or the type matches no branch. Types 1 to 5 and 7 are handled, and any other
                // type does nothing after logging.
                when (bean.type) {
                    2 -> {
                        try {
                            // A null url gives an intent with no data. The two catch blocks
                            // swallow failures from building the intent and from starting it, so a
                            // bad link never leaves invoke as an exception.
                            val intent = Intent(Intent.ACTION_VIEW, bean.url?.let { Uri.parse(it) })
                            // FLAG_ACTIVITY_NEW_TASK is required when the fallback application
                            // context starts an activity, because it is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                // Prefer the current activity; fall back to the application context.
                                val activity = IIILLlIi1IilI_2.IIILLlIi1IilI
                                val context: Context =
                                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                        activity
                                    } else {
                                        IIILLlIi1IilI_2.i1iL1ILlll1lL
                                    }
                                startActivity(
                                    context,
                                    intent,
                                )
                            } catch (e: Throwable) {
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Type 1 navigates to the main route; null and 126 are passed to navigateTo
                    // unchanged.
                    1 -> GameController.navigateTo(AppNavigator.instance, MainRoute.instance.route, null, 126)
                    3 -> AppNavigator.instance.openBannerTarget()
                    5 -> {
                        // Type 5 opens the banner detail only when detail data exists and
                        // otherwise shows the missing-detail route. Type 7 opens it without this
                        // check.
                        if (bean.detail != null) {
                            BannerDetail.open(bean)
                        } else {
                            Navigator.instance
                                .navigate(
                                    BannerDetailMissing.instance.route,
                                )
                        }
                    }
                    4 -> {
                        val detail = bean.detail
                        if (detail != null) {
                            runCatching {
                                // detail is parsed as JSON into a CollectionBean. Malformed JSON,
                                // a null parse caught by the !!, or a failure in getWorkInfo or
                                // navigate all land in getOrElse, which shows the
                                // collection-missing route.
                                val collection = Gson().fromJson(detail, CollectionBean::class.java)!!
                                val workInfo = UserRepo.getWorkInfo(collection.uuid)
                                val uuid = collection.uuid
                                System.currentTimeMillis()
                                AppNavigator.instance.navigate(
                                    CollectionRoute(
                                        uuid,
                                        collection,
                                        workInfo,
                                    ),
                                )
                            }.getOrElse {
                                Navigator.instance
                                    .navigate(
                                        CollectionMissing.instance.route,
                                    )
                            }
                        } else {
                            // A null detail leads to the same missing route as a failed parse.
                            Navigator.instance
                                .navigate(
                                    CollectionMissing.instance.route,
                                )
                        }
                    }
                    7 -> BannerDetail.open(bean)
                    else -> {}
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                BannerDetail.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            27 -> {
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                // The element is ignored and count plus one is returned. Starting from 0 and
                // applied once per element, it yields the element count; for example, three
                // elements give 3.
                return count + 1
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                CardContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
            else -> {
                // Any id not matched above, such as 29 or -1, renders LayoutContent, using the
                // same fixed updateChangedFlags(1) pattern as the other content cases.
                val composer = p1 as Composer
                val changed = p2 as Int
                LayoutContent.Content(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                )
                return Unit
            }
        }
    }
}
