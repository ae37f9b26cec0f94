package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.BufferedDiskSource;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DragAnimation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ClearDragRecord;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ConfigValue;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ContentViewKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import lambda.StateContent;
import app.compose.lambda.ViewFactory2;
import lazy.CodedRuntimeException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Renders by render state type. DragAnimation shows its content and MraidState hosts an Android
 * view. ConfigValue, BufferedDiskSource and null render nothing, and any other type throws.
 */
public final class AdContentRenderer implements StateContent {
    public final ViewFactory2 viewFactory;
    public final AdRenderData adModel;
    public final WebView adRenderer;
    public final Function1 onResult;
    public final Function0 onFinish;
    public final MutableStateFlow stateRef;
    public final int viewId;

    public AdContentRenderer(ViewFactory2 viewFactory, WebView webView, int viewId, MutableStateFlow state, Function1 onResult, Function0 onFinish, AdRenderData adModel) {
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
        // When the caller left the state bits unset, renderState is compared with the stored
        // value: 4 marks it as changed, 2 as the same.
        if((changed & 6) == 0) {
            changed |= composer.changed(renderState) ? 4 : 2;
        }
        // Skips only when the masked bits show renderState unchanged and the composer permits
        // skipping.
        if((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else if(!(renderState instanceof ConfigValue)) {
            if(!(renderState instanceof BufferedDiskSource)) {
                if(renderState instanceof DragAnimation) {
                    composer.startReplaceableGroup(-1880756851);
                    // ContentView always receives the fixed changed value 0xDB0, whatever flags
                    // arrived here.
                    ContentViewKt.ContentView(((DragAnimation)renderState).content, null, null, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 0xDB0);
                    composer.endReplaceableGroup();
                }
                else if(renderState instanceof MraidState) {
                    composer.startReplaceableGroup(-1880747644);
                    composer.startReplaceableGroup(-1880746209);
                    // Every captured input is compared, so the factory is rebuilt when any one of
                    // them changes, viewId included.
                    boolean inputsChanged = composer.changed(this.viewFactory) | composer.changed(this.adRenderer) | composer.changed(this.viewId) | composer.changed(this.stateRef) | composer.changed(this.onResult) | composer.changed(this.onFinish) | composer.changed(this.adModel);
                    Object factory = composer.rememberedValue();
                    if(inputsChanged || factory == Composer.Companion.getEmpty()) {
                        // The argument order differs from this class's constructor: adModel comes
                        // before onFinish.
                        factory = new Condition2(this.viewFactory, this.adRenderer, this.viewId, this.stateRef, this.onResult, this.adModel, this.onFinish, 1);
                        composer.updateRememberedValue(factory);
                    }
                    composer.endReplaceableGroup();
                    AndroidView_androidKt.AndroidView(((Function1)factory), null, null, composer, 0, 6);
                    composer.endReplaceableGroup();
                }
                else if(renderState == null) {
                    // A null state still opens and closes its own group, so the group structure
                    // stays consistent across state changes.
                    composer.startReplaceableGroup(1826950307);
                    composer.endReplaceableGroup();
                }
                else {
                    composer.startReplaceableGroup(-1880762669);
                    composer.endReplaceableGroup();
                    // The group is closed before throwing so the composer is left balanced.
                    throw new CodedRuntimeException(0);
                }
            }
            else {
                composer.startReplaceableGroup(1825994391);
                composer.endReplaceableGroup();
            }
        }
        else {
            composer.startReplaceableGroup(1825931895);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
