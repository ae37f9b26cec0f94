/*
 * Composable lambda with two phases. A nonzero phase wraps a phase-0 copy of itself in
 * AppDialog.Theme. Phase 0 remembers a MutableState seeded from visibleState and registers a
 * remembered BottomSettle effect on it. It then calls the content lambda to get a ContentSlot and
 * renders WebViewContainer with the captured values. The themed phase builds the phase-0 copy
 * again on each run that is not skipped.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AppDialog;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.BottomSettle;

import app.flow.BooleanState;
import app.flow.JourneyMutableState;
import lambda.ContentSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewEffectContent implements Function2 {
    public final AdRenderData adData;
    public final Dp padding;
    public final Function2 content;
    public final Function1 onLoad;
    public final Function0 onClose;
    public final long delayMillis;
    public final WebView webView;
    public final boolean enabled;
    public final BooleanState visibleState;
    /**
     * Picks the branch in invoke: 0 renders the container, and any other value applies the theme
     * around a phase-0 copy.
     */
    public final int phase;
    public final int tag;

    public WebViewEffectContent(BooleanState visibleState, WebView webView, int tag, Function1 onLoad, Function0 onClose, long delayMillis, Function2 content, AdRenderData adData, Dp padding, boolean enabled, int phase) {
        this.phase = phase;
        this.visibleState = visibleState;
        this.webView = webView;
        this.tag = tag;
        this.onLoad = onLoad;
        this.onClose = onClose;
        this.delayMillis = delayMillis;
        this.content = content;
        this.adData = adData;
        this.padding = padding;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.phase) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // A low flag pair of 2 means nothing changed. If composer.IlLL11iiiIlLL() also
                // agrees, the body is skipped.
                if((changed & 3) == 2 && composer.IlLL11iiiIlLL()) {
                    composer.ilLLiIilIIl();
                }
                else {
                    composer.iL1IlIiI(1335678415);
                    Object stateValue = composer.IiIIL11IIlL1l();
                    BooleanState visibleState = this.visibleState;
                    // The state is seeded only on first composition, from visibleState's value at
                    // that moment. Later passes reuse the stored state as is.
                    if(stateValue == Composer.Companion.i1lLLiILI) {
                        stateValue = SnapshotStateKt.ILill1111LIIi(((JourneyMutableState)visibleState).getValue());
                        composer.Il1LL1lLLIl(stateValue);
                    }
                    // This same state instance is both passed to BottomSettle and handed to the
                    // container, so both work on one object.
                    MutableState state = (MutableState)stateValue;
                    composer.iiIIILl11i();
                    Unit unit = Unit.INSTANCE;
                    composer.iL1IlIiI(1335682252);
                    // The non-short-circuit | runs both comparisons, so each key is recorded on
                    // every pass.
                    boolean stateChanged = composer.IliiL1LliI1i(state) | composer.IliiL1LliI1i(visibleState);
                    Object effect = composer.IiIIL11IIlL1l();
                    if(stateChanged || effect == Composer.Companion.i1lLLiILI) {
                        // The effect is rebuilt only when state or visibleState changed, or on
                        // first composition.
                        effect = new BottomSettle(state, visibleState, null, 9);
                        composer.Il1LL1lLLIl(effect);
                    }
                    composer.iiIIILl11i();
                    // The effect is registered with Unit.INSTANCE as its key, which never changes
                    // between passes.
                    EffectsKt.IlLL11iiiIlLL(composer, unit, ((Function2)effect));
                    // The content lambda is called with the composer and flags 0, and its result
                    // is used as the container's slot.
                    ContentSlot slot = (ContentSlot)this.content.invoke(composer, 0);
                    // The container gets the remembered state, not visibleState, and the float
                    // held in padding. The modifier argument is null.
                    WebViewScreenKt.WebViewContainer(this.webView, this.tag, state, this.onLoad, this.onClose, null, this.delayMillis, slot, this.adData, this.padding.IiiiiI1li, this.enabled, composer, 0x180);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // The themed phase uses the same skip rule as phase 0.
                if((changed & 3) == 2 && composer.IlLL11iiiIlLL()) {
                    composer.ilLLiIilIIl();
                }
                else {
                    boolean enabled = this.enabled;
                    // Builds a phase-0 copy with the same captured values and passes it as themed
                    // content under key -126697744. The false and 0x30 are passed to Theme as they
                    // stand.
                    AppDialog.Theme(false, ComposableLambdaKt.i1iL1ILlll1lL(-126697744, new WebViewEffectContent(this.visibleState, this.webView, this.tag, this.onLoad, this.onClose, this.delayMillis, this.content, this.adData, this.padding, enabled, 0), composer), composer, 0x30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
