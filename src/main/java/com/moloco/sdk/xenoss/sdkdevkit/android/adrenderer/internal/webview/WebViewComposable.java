/*
 * Composable two-argument lambda that captures every argument of WebViewScreenKt.WebViewContainer.
 * When invoked with a composer, it forwards them with a fixed flags value of 0x181.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData;

import lambda.ContentSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewComposable implements Function2 {
    public final AdRenderData adContent;
    public final ContentSlot adState;
    /**
     * The WebView that the container hosts. It is passed first on every call.
     */
    public final WebView chromeHostRef;
    /**
     * Passed as the container's float argument, just before the visible flag.
     */
    public final float elevation;
    public final long durationMillis;
    public final Function0 onDismiss;
    public final Function1 onUpdate;
    public final int ownerId;
    public final MutableState state;
    public final Modifier modifier;
    public final boolean visible;

    public WebViewComposable(WebView webView, int ownerId, MutableState state, Function1 onUpdate, Function0 onDismiss, Modifier modifier, long durationMillis, ContentSlot adState, AdRenderData adContent, float elevation, boolean visible, int changed) {
        this.chromeHostRef = webView;
        this.ownerId = ownerId;
        this.state = state;
        this.onUpdate = onUpdate;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.adState = adState;
        this.adContent = adContent;
        this.elevation = elevation;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number)changed).intValue();
        // The arguments follow the container's parameter order, not the field order: ownerId and
        // state come right after the WebView, and the Modifier comes before the duration.
        WebViewScreenKt.WebViewContainer(this.chromeHostRef, this.ownerId, this.state, this.onUpdate, this.onDismiss, this.modifier, this.durationMillis, this.adState, this.adContent, this.elevation, this.visible, ((Composer)composer), 0x181);
        return Unit.INSTANCE;
    }
}
