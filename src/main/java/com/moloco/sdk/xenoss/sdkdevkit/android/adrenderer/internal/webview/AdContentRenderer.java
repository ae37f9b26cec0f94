/*
 * Composable content lambda that picks what to render from a render state. A DragAnimation shows
 * its content through ContentView. An MraidState hosts the ad through an AndroidView whose factory
 * is remembered and built from the captured fields. ConfigValue, BufferedDiskSource and null draw
 * nothing, and any other state type throws. Every branch opens and closes its own keyed group, so
 * group starts and ends stay paired.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.BufferedDiskSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DragAnimation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ClearDragRecord;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ConfigValue;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentViewKt;

import app.flow.BooleanState;
import lambda.StateContent;
import app.compose.lambda.ViewFactory2;
import lazy.CodedRuntimeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdContentRenderer implements StateContent {
    public final ViewFactory2 viewFactory;
    public final AdRenderData adModel;
    public final WebView adRenderer;
    public final Function1 onResult;
    public final Function0 onFinish;
    public final BooleanState stateRef;
    public final int viewId;

    public AdContentRenderer(ViewFactory2 viewFactory, WebView webView, int viewId, BooleanState state, Function1 onResult, Function0 onFinish, AdRenderData adModel) {
        this.viewFactory = viewFactory;
        this.adRenderer = webView;
        this.viewId = viewId;
        this.stateRef = state;
        this.onResult = onResult;
        this.onFinish = onFinish;
        this.adModel = adModel;
    }

    @Override
    public final Object invoke(Object stateArg, Object composerArg, Object changedArg) {
        ClearDragRecord renderState = (ClearDragRecord)stateArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // When the caller gave no change information for the state (both low bits clear), the
        // composer is asked directly: 4 marks the state as changed, 2 as unchanged.
        if((changed & 6) == 0) {
            changed |= composer.IliiL1LliI1i(renderState) ? 4 : 2;
        }
        // The body takes the short path only when the flags report the state unchanged and
        // composer.IlLL11iiiIlLL() also returns true.
        if((changed & 19) == 18 && composer.IlLL11iiiIlLL()) {
            composer.ilLLiIilIIl();
        }
        else if(!(renderState instanceof ConfigValue)) {
            if(!(renderState instanceof BufferedDiskSource)) {
                // Each branch has its own integer group key, so switching between state types
                // replaces the group instead of reusing another branch's slots.
                if(renderState instanceof DragAnimation) {
                    composer.iL1IlIiI(-1880756851);
                    // Passes the DragAnimation's content with the SizeKt.IIILLlIi1IilI modifier.
                    ContentViewKt.ContentView(((DragAnimation)renderState).content, null, null, SizeKt.IIILLlIi1IilI, composer, 0xDB0);
                    composer.iiIIILl11i();
                }
                else if(renderState instanceof MraidState) {
                    composer.iL1IlIiI(-1880747644);
                    composer.iL1IlIiI(-1880746209);
                    // The non-short-circuit | makes all seven comparisons run on every pass, so
                    // each captured input is recorded even after one has already changed.
                    boolean inputsChanged = composer.IliiL1LliI1i(this.viewFactory) | composer.IliiL1LliI1i(this.adRenderer) | composer.IiLlLiL(this.viewId) | composer.IliiL1LliI1i(this.stateRef) | composer.IliiL1LliI1i(this.onResult) | composer.IliiL1LliI1i(this.onFinish) | composer.IliiL1LliI1i(this.adModel);
                    Object factory = composer.IiIIL11IIlL1l();
                    // The factory is rebuilt when any input changed, or when the slot still holds
                    // the Composer.Companion.i1lLLiILI sentinel (the first time through).
                    if(inputsChanged || factory == Composer.Companion.i1lLLiILI) {
                        factory = new Condition2(this.viewFactory, this.adRenderer, this.viewId, this.stateRef, this.onResult, this.adModel, this.onFinish, 1);
                        // Storing the new factory lets later passes with unchanged inputs reuse it
                        // instead of allocating a new Condition2.
                        composer.Il1LL1lLLIl(factory);
                    }
                    composer.iiIIILl11i();
                    // The remembered value is handed to the AndroidView helper as a Function1 that
                    // builds the view.
                    AndroidView_androidKt.i1iL1ILlll1lL(((Function1)factory), null, null, composer, 0, 6);
                    composer.iiIIILl11i();
                }
                else if(renderState == null) {
                    // A null state still opens and closes an empty group, so its slot layout stays
                    // consistent.
                    composer.iL1IlIiI(1826950307);
                    composer.iiIIILl11i();
                }
                else {
                    composer.iL1IlIiI(-1880762669);
                    composer.iiIIILl11i();
                    // The group is closed before throwing, so an unknown render state fails with
                    // its group pairing intact.
                    throw new CodedRuntimeException(0);
                }
            }
            else {
                composer.iL1IlIiI(1825994391);
                composer.iiIIILl11i();
            }
        }
        else {
            composer.iL1IlIiI(1825931895);
            composer.iiIIILl11i();
        }
        return Unit.INSTANCE;
    }
}
