/*
 * Wraps several different calls in one two-argument function object: five captured values and a
 * case index are fixed when it is built, and each invoke casts those captures to the types its
 * case needs and makes that case's call. The secondary constructors only reorder typed arguments
 * into the capture slots and set the index, so the slot a value lands in must match what the
 * chosen case reads. Only cases 2, 3 and 4 read the invoke arguments. Case 3 handles the result of
 * creating an interstitial ad: it reports failure, keeps a loaded ad for the same unit, or
 * replaces a stale one and starts loading.
 */
package app.subscription

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import banner.BannerPagerEffects
import com.applovin.impl.sdk.network.i1lLLiILI
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.internal.unity_bridge.internal.i1iL1ILlll1lL_2
import com.moloco.sdk.internal.unity_bridge.internal.iilLiILi_2
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IiLlLiL_2
import app.dailytask.DailyTaskViewModel
import events.SubscriptionType
import jigsaw.model.timer.GridPosition
import lazylist.DetailCard
import app.game.events.PieceGroupAction
import app.progress.ui.ProgressItem
import app.startup3.AppInitViewModel

/** Runs one of several captured calls, chosen by [caseIndex]. */
class ComposeLambda(val capture0: Any?, val capture4: Any?, val capture1: Any?, val capture2: Any?, val capture3: Any?, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The function goes into the capture4 slot and the strings into capture1 to capture3, which is
     * the order case 4 reads them in; the trailing int is ignored.
     */
    constructor(arg0: Modifier, arg1: String, arg2: String, arg3: String, arg4: Function0<Unit>, dummy: Int) : this(arg0, arg4, arg1, arg2, arg3, 4)
    /**
     * The Modifier goes into capture0 and the detail into capture4. Index 7 has no branch of its
     * own, so it runs the else branch.
     */
    constructor(arg0: ProgressDetail, arg1: Rect, arg2: Modifier, arg3: Function1<ProgressDetail, Unit>, arg4: Function1<ProgressDetail, Unit>, dummy: Int) : this(arg2, arg0, arg1, arg3, arg4, 7)
    /**
     * The extra int is ignored; only caseIndex picks the branch.
     */
    constructor(capture0: Any?, capture4: Any?, capture1: Any?, capture2: Any?, capture3: Any?, dummy: Int, caseIndex: Int) : this(capture0, capture4, capture1, capture2, capture3, caseIndex)

    /**
     * What invoke returns is whatever the chosen call returns. Case 3 returns Unit explicitly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> showPriceOptions(capture0 as Modifier,capture4 as SubscriptionType,capture1 as String,capture2 as String,capture3 as String)
            // The handler is always enabled. Because remember is keyed only on the view model, the
            // same PieceGroupAction is kept across recompositions until that instance changes,
            // even if the other captured states change.
            1 -> BackHandler(true, onBack = remember(capture0 as DailyTaskViewModel) { PieceGroupAction(capture4 as MutableState<*>,capture1 as MutableState<*>,capture0 as DailyTaskViewModel,capture2 as State<*>,capture3 as State<*>, 0) })
            // p1 and p2 are the created native ad and the creation error, and either may be null;
            // both are passed on unchecked.
            2 -> MolocoMediationAdapter.IIILLlIi1IilI(capture0 as MolocoMediationAdapter,capture4 as MaxAdFormat,capture1 as MaxAdViewAdapterListener,capture2 as MaxAdapterResponseParameters,capture3 as Activity,p1 as NativeAd?,p2 as MolocoAdError.AdCreateError?)
            3 -> {
                val handler = capture0 as Handler
                val bridge = capture4 as iilLiILi_2
                val adUnitId = capture1 as String
                val bidResponse = capture2 as String
                val callback = capture3 as MolocoUnityLoadCallback
                // A non-null error in p2 means creation failed, and p1 is then never read.
                val error = p2 as MolocoAdError.AdCreateError?
                if (error != null) {
                    // The failure goes through the handler, so the callback runs on that handler's
                    // looper thread, not on the caller's.
                    handler.post(i1lLLiILI(callback, adUnitId, error, 22))
                } else {
                    val ad = p1 as InterstitialAd
                    // Looks up any ad already held by the bridge under the same unit id.
                    val existing = bridge.i1lLLiILI.IiiiiI1li.get(adUnitId) as InterstitialAd?
                    if (existing != null && existing.isLoaded) {
                        // An already loaded ad for the same unit is kept; the new ad is never
                        // loaded, so it is destroyed.
                        ad.destroy()
                        handler.post(com.moloco.sdk.internal.unity_bridge.internal.i1lLLiILI(callback, adUnitId, 0))
                    } else {
                        // a stale, not yet loaded ad is dropped before the new one loads
                        existing?.destroy()
                        // Loading uses the bid response. The listener is given the bridge, unit
                        // id, ad, handler and callback, so the load result is handled there.
                        ad.load(bidResponse, i1iL1ILlll1lL_2(bridge, adUnitId, ad, handler, callback))
                    }
                }
                Unit
            }
            // 24577 are the changed flags handed to the composable
            4 -> IiLlLiL_2.i1lLLiILI(capture0 as Modifier,capture1 as String,capture2 as String,capture3 as String,capture4 as Function0<Unit>, p1 as Composer, 24577)
            // p1 and p2 are not used. The pager state, the list and the two flags are passed to
            // the view model's extension.
            5 -> (capture0 as AppInitViewModel).BannerPagerEffects(capture4 as PagerState,capture1 as List<*>,capture2 as MutableState<Boolean>,capture3 as MutableState<Boolean>)
            // p1 and p2 are not used here either.
            6 -> DetailCard(capture0 as Modifier,capture4 as JigsawDetail,capture1 as GridPosition,capture2 as Function0<String?>,capture3 as Function1<Int, Unit>)
            else -> ProgressItem(capture4 as ProgressDetail, capture1 as Rect, capture0 as Modifier, capture2 as Function1<ProgressDetail, Unit>, capture3 as Function1<ProgressDetail, Unit>)
        }
    }
}
