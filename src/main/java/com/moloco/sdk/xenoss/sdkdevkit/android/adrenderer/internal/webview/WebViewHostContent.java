/*
 * Composable lambda with two unrelated uses, chosen by which constructor built it. Phase 0 renders
 * MraidWebViewScreen from an Activity, a WebView, an index, callbacks, a view factory and ad data.
 * Phase 1 renders a ResultScaffold with a green rounded background and bottom padding. It also
 * passes an action callback remembered per view model and a ProgressPageLambda content. The shared
 * Object fields hold different types per phase, and invoke casts them back according to phase.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.webkit.WebView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData;

import callbacks.ViewModelCallback;
import app.ui.state.CollectionDetailViewModel;
import app.compose.lambda.ViewFactory2;
import loading.ResultScaffoldKt;
import app.loading.ResultStateHolder;
import app.loadmore.LoadMoreController;
import app.collection.viewmodel.ProgressPageLambda;
import app.dimen.DimenIds;
import app.theme2.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewHostContent implements Function2 {
    /**
     * Holds AdRenderData in phase 0 and a MutableState in phase 1. The other Object fields are
     * reused the same way, so each field's type depends on phase.
     */
    public final Object contentState;
    public final Object adHost;
    public final Object dismissAction;
    public final Object callback;
    public final int phase;
    public final Object webViewRef;
    public final Object hostActivity;
    public final int index;

    public WebViewHostContent(Activity activity, WebView webView, int index, Function1 callback, Function0 dismissAction, ViewFactory2 adHost, AdRenderData contentState, int changed) {
        // Phase 0 is set only by this constructor, so invoke's first branch receives the types
        // stored here.
        this.phase = 0;
        this.hostActivity = activity;
        this.webViewRef = webView;
        this.index = index;
        this.callback = callback;
        this.dismissAction = dismissAction;
        this.adHost = adHost;
        this.contentState = contentState;
    }

    /**
     * Maps the phase-1 values onto the shared fields: resultState to hostActivity, viewModel to
     * webViewRef, loadMore to callback, list to dismissAction, rect to adHost and state to
     * contentState.
     */
    public WebViewHostContent(ResultStateHolder resultState, CollectionDetailViewModel viewModel, LoadMoreController loadMore, int index, List list, Rect rect, MutableState state) {
        this.phase = 1;
        this.hostActivity = resultState;
        this.webViewRef = viewModel;
        this.callback = loadMore;
        this.index = index;
        this.dismissAction = list;
        this.adHost = rect;
        this.contentState = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.phase) {
            case 0: {
                ((Number)changedArg).intValue();
                // The caller's flags are read but not passed on; the screen always gets 1.
                WebViewScreenKt.MraidWebViewScreen(((Activity)this.hostActivity), ((WebView)this.webViewRef), this.index, ((Function1)this.callback), ((Function0)this.dismissAction), ((ViewFactory2)this.adHost), ((AdRenderData)this.contentState), ((Composer)composerArg), 1);
                return Unit.INSTANCE;
            }
            default: {
                ResultStateHolder resultState = (ResultStateHolder)this.hostActivity;
                CollectionDetailViewModel viewModel = (CollectionDetailViewModel)this.webViewRef;
                LoadMoreController loadMore = (LoadMoreController)this.callback;
                List list = (List)this.dismissAction;
                Rect rect = (Rect)this.adHost;
                MutableState state = (MutableState)this.contentState;
                Composer composer = (Composer)composerArg;
                // Unboxed through Integer here, so the flags argument must be an Integer.
                int changed = (Integer)changedArg;
                // The flags and composer.Il1iIlL1L decide whether the body runs. When it returns
                // false, the else branch calls ilLLiIilIIl instead.
                if(composer.Il1iIlL1L(changed & 1, (changed & 3) != 2)) {
                    // The base modifier is SizeKt.IIILLlIi1IilI with a green background. Its
                    // corner radius is read from the collection_detail_page_round dimension on
                    // each pass.
                    Modifier modifier = BackgroundKt.i1iL1ILlll1lL(SizeKt.IIILLlIi1IilI, AppColors.green, RoundedCornerShapeKt.i1iL1ILlll1lL(PrimitiveResources_androidKt.i1lLLiILI(DimenIds.collection_detail_page_round, composer)));
                    // Only the bottom padding is set, from the collection_detail_head_nest_height
                    // dimension. The three other sides are 0.
                    PaddingValuesImpl padding = PaddingKt.i1iL1ILlll1lL(0.0f, 0.0f, 0.0f, PrimitiveResources_androidKt.i1lLLiILI(DimenIds.collection_detail_head_nest_height, composer), 7);
                    boolean viewModelChanged = composer.I1ilLlllLLLL(viewModel);
                    Object onAction = composer.IiIIL11IIlL1l();
                    // The callback is rebuilt only when the view model changed, or when the slot
                    // holds the first-composition sentinel.
                    if(viewModelChanged || onAction == Composer.Companion.i1lLLiILI) {
                        // Storing the callback keeps the same instance across passes while the
                        // view model stays the same.
                        onAction = new ViewModelCallback(viewModel, 16);
                        composer.Il1LL1lLLIl(onAction);
                    }
                    // The content lambda under key 557370345 receives loadMore, the index, list,
                    // rect and state, so those values reach the page through ProgressPageLambda.
                    ResultScaffoldKt.ResultScaffold(modifier, resultState, (Function0)onAction, padding, null, null, null, ComposableLambdaKt.IIILLlIi1IilI(557370345, new ProgressPageLambda(loadMore, this.index, list, rect, state), composer), composer, 0xC00000, 0x70);
                }
                else {
                    composer.ilLLiIilIIl();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
