/*
 * One class backs several two-argument suspend lambdas, and tag selects which one runs, each
 * reacting to a single boolean. invoke calls create to build a fresh instance that carries the
 * captured object and the boolean, then runs that instance's invokeSuspend with Unit. No branch
 * suspends or returns anything but Unit.INSTANCE. Tags 1 to 4 and 7 take the boolean from invoke's
 * first argument. Tags 0, 5, 6 and 8 copy the flag set at construction and ignore the scope
 * argument. The branches toggle a guide, pass the flag to other objects, or build a script string
 * from it.
 */
package app.ui.compose;

import android.app.Activity;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import adbridge.BridgeHolder;
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import puzzle.drag.DragLayerManager;
import game.hint.HintController;
import app.lazylist.CenterSnapTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {



    /**
     * Selects the branch in create, invoke and invokeSuspend. Every value above 7 falls to the
     * default branch, which create rebuilds with tag 8.
     */
    public final  int tag;
    /**
     * The object the branch acts on, and its type depends on tag: DragLayerManager for tag 0,
     * BridgeHolder for tag 4, an Activity for tag 5 and CenterSnapTracker for tag 8.
     */
    public final  Object captured;
    /**
     * Not final, because create sets it after construction for tags 1 to 4 and 7.
     */
    public  boolean flag;

    /**
     * Leaves flag false. create uses this constructor for the tags that fill flag in afterwards.
     */
    public TaggedSuspendLambda(Object obj, Continuation continuation2, int i) {
        super(2, continuation2);
        this.tag = i;
        this.captured = obj;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (tag) {
            case 0:
                // Every branch passes the resume value to this call before any side effect.
                IIILLlIi1IilI_2.iLiili11III(obj);
                DragLayerManager dragLayerManager = (DragLayerManager) captured;
                // True dismisses the guide and false shows it. A null controller makes the step a
                // no-op.
                if (flag) {
                    HintController hintController = dragLayerManager.listItems;
                    if (hintController != null) {
                        hintController.dismissGuide();
                    }
                } else {
                    HintController hintController2 = dragLayerManager.listItems;
                    if (hintController2 != null) {
                        hintController2.showGuide();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                IIILLlIi1IilI_2.iLiili11III(obj);
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ILIi1L11I1l) captured).IiiiiI1li_2.update(null, Boolean.valueOf(flag));
                return Unit.INSTANCE;
            case 2:
                IIILLlIi1IilI_2.iLiili11III(obj);
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IiiiiI1li) captured).iiIIILl11i.update(null, Boolean.valueOf(flag));
                return Unit.INSTANCE;
            // Tags 3 and 4 build a script string from flag, so false yields
            // mraidbridge.setIsViewable(false). They hand that string to a method on the captured
            // object's field or on its bridge.
            case 3:
                IIILLlIi1IilI_2.iLiili11III(obj);
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IIiLLLI1IIi11_2) captured).I1IIilIii1l.iilLiILi("mraidbridge.setIsViewable(" + flag + ")");
                return Unit.INSTANCE;
            case 4:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // The bridge field is cast to the template bridge type, so a holder with another
                // bridge type throws ClassCastException here.
                BridgeHolder bridgeHolder = (BridgeHolder) captured;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.i1lLLiILI templateBridge = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.i1lLLiILI) bridgeHolder.bridge;
                templateBridge.IlLL11iiiIlLL("mraidbridge.setIsViewable(" + flag + ")");
                return Unit.INSTANCE;
            case 5:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // Only a true flag makes the call. False returns without touching the Activity.
                if (flag) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ilLLiIilIIl.i1lLLiILI((Activity) captured);
                }
                return Unit.INSTANCE;
            case 6:
                IIILLlIi1IilI_2.iLiili11III(obj);
                ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.iLIIL1IiL1i) captured).b(flag);
                return Unit.INSTANCE;
            // Tag 7 reads the string and the tracking object before the resume check, then picks
            // which list to report.
            case 7:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.II1IlLi1iL_2 linearState = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.II1IlLi1iL_2) captured;
                String str = linearState.II1LlI1i;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.iLIIIIilI1ilI tracking = linearState.illliIIl;
                IIILLlIi1IilI_2.iLiili11III(obj);
                // True uses one list and false the other. Either way the stored int is boxed and
                // passed with a null second argument, and a null list skips the call.
                if (flag) {
                    int i = linearState.iIl11AlbeVia;
                    Integer num = new Integer(i);
                    List list = tracking.II1IlLi1iL;
                    if (list != null) {
                        tracking.IIiLLLI1IIi11.i1lLLiILI(list, null, num, str);
                    }
                } else {
                    int i2 = linearState.iIl11AlbeVia;
                    Integer num2 = new Integer(i2);
                    List list2 = tracking.iilLiILi;
                    if (list2 != null) {
                        tracking.IIiLLLI1IIi11.i1lLLiILI(list2, null, num2, str);
                    }
                }
                return Unit.INSTANCE;
            default:
                IIILLlIi1IilI_2.iLiili11III(obj);
                if (!flag) {
                    LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) ((CenterSnapTracker) captured).centerIndexState.getValue();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets tag, captured and flag together. create uses it for tags 0 and 6, which keep the flag
     * they already hold.
     */
    public TaggedSuspendLambda(Object obj, boolean z, Continuation continuation2, int i) {
        super(2, continuation2);
        this.tag= i;
        this.captured = obj;
        this.flag = z;
    }

    @Override 
    public Continuation create(Object obj, Continuation continuation2) {
        // Builds the instance that invokeSuspend runs on. obj is read as a Boolean only for tags 1
        // to 4 and 7, so anything else passed there throws ClassCastException.
        switch (this.tag) {
            case 0:
                return new TaggedSuspendLambda((DragLayerManager) this.captured, this.flag, continuation2, 0);
            case 1:
                TaggedSuspendLambda taggedSuspendLambda = new TaggedSuspendLambda((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ILIi1L11I1l) this.captured, continuation2, 1);
                taggedSuspendLambda.flag = ((Boolean) obj).booleanValue();
                return taggedSuspendLambda;
            case 2:
                TaggedSuspendLambda taggedSuspendLambda2 = new TaggedSuspendLambda((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IiiiiI1li) this.captured, continuation2, 2);
                taggedSuspendLambda2.flag = ((Boolean) obj).booleanValue();
                return taggedSuspendLambda2;
            case 3:
                TaggedSuspendLambda taggedSuspendLambda3 = new TaggedSuspendLambda((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IIiLLLI1IIi11_2) this.captured, continuation2, 3);
                taggedSuspendLambda3.flag = ((Boolean) obj).booleanValue();
                return taggedSuspendLambda3;
            case 4:
                TaggedSuspendLambda taggedSuspendLambda4 = new TaggedSuspendLambda((BridgeHolder) this.captured, continuation2, 4);
                taggedSuspendLambda4.flag = ((Boolean) obj).booleanValue();
                return taggedSuspendLambda4;
            case 5:
                // Flag comes first in this call, which matches the third constructor's parameter
                // order rather than the second's.
                return new TaggedSuspendLambda(this.flag, (Activity) this.captured, continuation2, 5);
            case 6:
                return new TaggedSuspendLambda((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.iLIIL1IiL1i) this.captured, this.flag, continuation2, 6);
            case 7:
                TaggedSuspendLambda taggedSuspendLambda5 = new TaggedSuspendLambda((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.II1IlLi1iL_2) this.captured, continuation2, 7);
                taggedSuspendLambda5.flag = ((Boolean) obj).booleanValue();
                return taggedSuspendLambda5;
            default:
                // Any unmatched tag is rebuilt as tag 8, so a later create on that copy also lands
                // here.
                return new TaggedSuspendLambda(this.flag, (CenterSnapTracker) this.captured, continuation2, 8);
        }
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from create, so this instance's own flag is never
        // changed by a run.
        switch (this.tag) {
            case 0:
                return ((TaggedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // The Boolean is unboxed and reboxed before create, so a null first argument
                // throws NullPointerException here.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                return ((TaggedSuspendLambda) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                return ((TaggedSuspendLambda) create(Boolean.valueOf(zBooleanValue2), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                return ((TaggedSuspendLambda) create(Boolean.valueOf(zBooleanValue3), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                boolean zBooleanValue4 = ((Boolean) obj).booleanValue();
                return ((TaggedSuspendLambda) create(Boolean.valueOf(zBooleanValue4), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TaggedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((TaggedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                boolean zBooleanValue5 = ((Boolean) obj).booleanValue();
                return ((TaggedSuspendLambda) create(Boolean.valueOf(zBooleanValue5), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TaggedSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Same as the second constructor but with the boolean first. create uses it for tags 5 and 8.
     */
    public TaggedSuspendLambda(boolean z, Object obj, Continuation continuation2, int i) {
        super(2, continuation2);
        this.tag= i;
        this.flag = z;
        this.captured = obj;
    }
}
