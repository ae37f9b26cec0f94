/*
 * Restarts one of nine composable calls with arguments captured earlier, acting as the (Composer,
 * changed) function that Compose calls to re-run a scope. The fields are untyped slots. kind picks
 * the target, and each branch casts modifier, content and extra to the types that target expects,
 * so a constructor that fills the slots in another order for the same kind fails with
 * ClassCastException at invoke time. flags holds the caller's changed bits and goes through
 * updateChangedFlags in six of the branches. invoke never reads its second argument.
 */
package app.compose.lambdas;

import android.webkit.WebView;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.IiiiiI1li;

import app.dailytask2.RedDotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object content;
    public final Object extra;
    public final int flags;

    /**
     * Generic constructor: the caller's tag decides how the three slots are read later, with
     * target landing in modifier.
     */
    public ComposeContentLambda(int flags, int tag, Object target, Object content, Object extra) {
        this.kind = tag;
        this.modifier = target;
        this.content = content;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Sets up kind 0; flag becomes flags, which case 0 passes to JourneyCompleteContent as its int
     * argument.
     */
    public ComposeContentLambda(Modifier modifier, int flag, Function1 renderer, Function0 onClick, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flag;
        this.content = renderer;
        this.extra = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind selects which composable is restarted with the captured arguments
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                int flag = this.flags;
                Function1 renderer = (Function1) this.content;
                Function0 onClick = (Function0) this.extra;
                Composer composer2 = (Composer) composer;
                // A constant 7 is used instead of flags, so every restart gets the same mask
                // whatever the caller passed.
                int stableFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                JourneyCompleteKt.JourneyCompleteContent(modifier, flag, renderer, onClick, composer2, stableFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifier;
                int flag = this.flags;
                Function1 renderer = (Function1) this.content;
                ContextMenuColors colors = (ContextMenuColors) this.extra;
                Composer composer2 = (Composer) composer;
                // flags goes in the last position, after a changed mask that is always computed
                // from 1.
                ContextMenuUi_androidKt.ContextMenuColumnBuilder(modifier, colors, renderer, composer2, RecomposeScopeImplKt.updateChangedFlags(1), flag);
                return Unit.INSTANCE;
            }
            case 2: {
                ContextMenuColors colors = (ContextMenuColors) this.content;
                int flag = this.flags;
                Modifier modifier = (Modifier) this.modifier;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.extra;
                Composer composer2 = (Composer) composer;
                // ORing 1 before updateChangedFlags sets bit 0, which Compose treats as forcing
                // the restarted call to run rather than skip.
                ContextMenuUi_androidKt.ContextMenuColumn(colors, modifier, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TextContextMenuSession session = (TextContextMenuSession) this.modifier;
                TextContextMenuDataProvider provider = (TextContextMenuDataProvider) this.content;
                int flag = this.flags;
                Function0 onChange = (Function0) this.extra;
                Composer composer2 = (Composer) composer;
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(session, provider, onChange, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.modifier;
                ProvidableCompositionLocal local = (ProvidableCompositionLocal) this.content;
                int flag = this.flags;
                ComposableLambdaImpl instance = ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$636288403;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.extra;
                Composer composer2 = (Composer) composer;
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(modifier, local, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                OffsetProvider provider = (OffsetProvider) this.modifier;
                int flag = this.flags;
                Alignment alignment = (Alignment) this.content;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.extra;
                Composer composer2 = (Composer) composer;
                AndroidSelectionHandles_androidKt.HandlePopup(provider, alignment, content, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 re-invokes a three-argument composable lambda with the two stored
                // arguments; here bit 0 is ORed after updateChangedFlags rather than before.
                ComposableLambdaImpl impl = (ComposableLambdaImpl) this.modifier;
                Object firstArg = this.content;
                Object secondArg = this.extra;
                int sourceFlags = this.flags;
                Composer composer2 = (Composer) composer;
                impl.invoke(firstArg, secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(sourceFlags) | 1);
                return Unit.INSTANCE;
            }
            case 7: {
                WebView ad = (WebView) this.content;
                Modifier modifier = (Modifier) this.modifier;
                IiiiiI1li adData = (IiiiiI1li) this.extra;
                int sourceFlags = this.flags;
                Composer composer2 = (Composer) composer;
                // The ad-renderer web view composable gets flags | 1 directly, with no
                // updateChangedFlags step.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.i1lLLiILI.i1lLLiILI(ad, modifier, adData, composer2, sourceFlags | 1);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind above 7 lands here, including the 8 set by the red-dot constructor;
                // redDot takes onClick before showDot, the reverse of that constructor's order.
                Modifier modifier = (Modifier) this.modifier;
                int flag = this.flags;
                State showDot = (State) this.content;
                Function0 onClick = (Function0) this.extra;
                Composer composer2 = (Composer) composer;
                RedDotKt.redDot(modifier, onClick, showDot, composer2, RecomposeScopeImplKt.updateChangedFlags(flag | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets up kind 1: colors goes to extra and the content function to content, matching the casts
     * in case 1; flags later becomes the last argument of ContextMenuColumnBuilder.
     */
    public ComposeContentLambda(Modifier modifier, ContextMenuColors colors, Function1 content, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.extra = colors;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Sets up kind 4: modifier, composition local and content fill the slots in the order case 4
     * reads them.
     */
    public ComposeContentLambda(Modifier modifier, ProvidableCompositionLocal local, ComposableLambdaImpl content, int flags) {
        this.kind = 4;
        ComposableLambdaImpl instance = ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$636288403;
        this.modifier = modifier;
        this.content = local;
        this.extra = content;
        this.flags = flags;
    }

    /**
     * Sets up kind 8 for the red dot, which reaches the default branch because no case matches 8.
     */
    public ComposeContentLambda(Modifier modifier, Function0 onClick, State showDot, int flags) {
        this.kind = 8;
        this.modifier = modifier;
        this.extra = onClick;
        this.content = showDot;
        this.flags = flags;
    }

    /**
     * Same slots as the first generic constructor but with content first and a typed Modifier,
     * which fits kind 7, where content holds the WebView.
     */
    public ComposeContentLambda(Object content, Modifier modifier, Object extra, int flags, int tag) {
        this.kind = tag;
        this.content = content;
        this.modifier = modifier;
        this.extra = extra;
        this.flags = flags;
    }
}
