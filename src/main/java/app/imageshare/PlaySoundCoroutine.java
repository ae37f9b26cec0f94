/*
 * Runs one of nineteen fixed one-shot actions inside a Kotlin suspend lambda, chosen by the
 * variant number. The actions load, unload or play SoundPlayer feedback sounds, log page-show
 * analytics events, update the update-prompt and country-dialog state, or register callbacks with
 * RemoteConfigStore.whenReady. invoke gets a fresh instance from create, which keeps the variant,
 * and then calls invokeSuspend with Unit, where a switch does the work. No branch suspends: each
 * one finishes synchronously and returns Unit. All shared state lives in static fields and
 * singletons such as SoundPlayer, AnalyticsFacade, HintManager and UpdatePrompt.
 */
package app.imageshare;

import android.media.SoundPool;
import android.os.Bundle;

import ads.banner.AdBannerManager;
import app.analytics2.AnalysisBehavior;
import app.analytics2.AnalyticsFacade;
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.compose.CountryConfig;
import app.hints.HintManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.remoteconfig.RemoteConfigApplier;
import app.remoteconfig.RemoteConfigStore;
import kotlinx.coroutines.CoroutineScope;
import app.ui.ScrollDeltaLambda;
import app.home.ui.ActionDispatcher;
import app.update.UpdatePrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many call sites, so adding an action means adding matching cases to create and
 * invokeSuspend, or the new value falls into the default branch.
 */
public final class PlaySoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which action this lambda performs.
    public final int variant;

    /**
     * arg0 is the SuspendLambda arity and goes to the superclass; arg1 becomes the variant.
     */
    public PlaySoundCoroutine(int arg0, int arg1, Continuation continuation) {
        super(arg0, continuation);
        variant = arg1;
    }

    /**
     * obj must be a CoroutineScope and obj2 a Continuation, or the casts throw ClassCastException;
     * the scope is passed to create but not used by any branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Every case does the same thing, so invoke behaves the same for any variant: a new
        // instance bound to the given continuation runs with Unit as its input.
        switch (variant) {
            case 0: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((PlaySoundCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Always passes arity 2, matching the two-argument invoke; obj is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0: return new PlaySoundCoroutine(2, 0, continuation);
            case 1: return new PlaySoundCoroutine(2, 1, continuation);
            case 2: return new PlaySoundCoroutine(2, 2, continuation);
            case 3: return new PlaySoundCoroutine(2, 3, continuation);
            case 4: return new PlaySoundCoroutine(2, 4, continuation);
            case 5: return new PlaySoundCoroutine(2, 5, continuation);
            case 6: return new PlaySoundCoroutine(2, 6, continuation);
            case 7: return new PlaySoundCoroutine(2, 7, continuation);
            case 8: return new PlaySoundCoroutine(2, 8, continuation);
            case 9: return new PlaySoundCoroutine(2, 9, continuation);
            case 10: return new PlaySoundCoroutine(2, 10, continuation);
            case 11: return new PlaySoundCoroutine(2, 11, continuation);
            case 12: return new PlaySoundCoroutine(2, 12, continuation);
            case 13: return new PlaySoundCoroutine(2, 13, continuation);
            case 14: return new PlaySoundCoroutine(2, 14, continuation);
            case 15: return new PlaySoundCoroutine(2, 15, continuation);
            case 16: return new PlaySoundCoroutine(2, 16, continuation);
            case 17: return new PlaySoundCoroutine(2, 17, continuation);
            // Any unlisted variant, including negatives and values above 18, is normalised to 18.
            // For example, variant 25 gives a copy with variant 18, which still reaches the
            // default branch of invokeSuspend.
            default: return new PlaySoundCoroutine(2, 18, continuation);
        }
    }

    /**
     * obj is the resume value; every branch passes it first to the same helper and then runs its
     * action to completion without ever returning the suspended marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool = SoundPlayer.pool;
                // Only the Click sound is loaded; nothing is played here.
                SoundPlayer.loadSound(FeedbackType.Click);
                return Unit.INSTANCE;
            case 1:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // The show_dialog flag is cleared before the event is logged, so it is already false
                // if logging throws.
                CountryConfig.INSTANCE.setShowDialogCache(false);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("country_dialog_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 2:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("settings_page_display", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 3:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // When the remote flag is set, the work is deferred to an ActionDispatcher(3)
                // callback that runs once RemoteConfigStore is ready.
                if (RemoteConfigApplier.interstitialAdResumeTrigger) {
                    ActionDispatcher actionDispatcher = new ActionDispatcher(3);
                    RemoteConfigStore.INSTANCE.whenReady((Function1) actionDispatcher);
                } else {
                    // Without the flag, no callback is registered and the pending load is simply
                    // cleared.
                    AdBannerManager.loadPending = false;
                }
                return Unit.INSTANCE;
            case 4:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool2 = SoundPlayer.pool;
                SoundPlayer.loadSound(FeedbackType.Placed);
                SoundPlayer.loadSound(FeedbackType.JoinGroup);
                // The Hint sound is loaded only when at least one hint exists; a total of zero or
                // less skips it, while Placed and JoinGroup always load.
                if (HintManager.INSTANCE.getTotalHints() > 0) {
                    SoundPlayer.loadSound(FeedbackType.Hint);
                }
                return Unit.INSTANCE;
            case 5:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool3 = SoundPlayer.pool;
                // Unloads the same Placed and JoinGroup sounds that variant 4 loads, plus Shine
                // and Hint, even if Hint was never loaded because no hints existed.
                SoundPlayer.unload(FeedbackType.Placed);
                SoundPlayer.unload(FeedbackType.JoinGroup);
                SoundPlayer.unload(FeedbackType.Shine);
                SoundPlayer.unload(FeedbackType.Hint);
                return Unit.INSTANCE;
            case 6:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool4 = SoundPlayer.pool;
                // Variants 6, 10 and 12 all do exactly the same thing: they load the Reward sound.
                SoundPlayer.loadSound(FeedbackType.Reward);
                return Unit.INSTANCE;
            case 7:
                IIILLlIi1IilI_2.iLiili11III(obj);
                UpdatePrompt.INSTANCE.getClass();
                // disabled is set and the current time is saved as the prompt time before the event
                // is logged, so both hold even if logging throws.
                UpdatePrompt.INSTANCE.setDisabled(true);
                long currentTimeMillis = System.currentTimeMillis();
                UpdatePrompt.INSTANCE.setPromptTime(currentTimeMillis);
                Bundle bundle = new Bundle();
                // The type parameter is "normal" when isNormalPrompt is true and "critical"
                // otherwise, and it is read after the disabled flag and the prompt time have been
                // set.
                bundle.putString("type", UpdatePrompt.INSTANCE.isNormalPrompt() ? "normal" : "critical");
                AnalyticsFacade.INSTANCE.logAnalysis("upgrade_dialog_show", bundle, AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 8:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("my_puzzle_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 9:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("library_page_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 10:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool5 = SoundPlayer.pool;
                SoundPlayer.loadSound(FeedbackType.Reward);
                return Unit.INSTANCE;
            case 11:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool6 = SoundPlayer.pool;
                // Plays the Reward sound with both float arguments at 1.0; it relies on an earlier
                // Reward load, such as variant 6, 10 or 12.
                SoundPlayer.play(FeedbackType.Reward, 1.0f, 1.0f);
                return Unit.INSTANCE;
            case 12:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool7 = SoundPlayer.pool;
                SoundPlayer.loadSound(FeedbackType.Reward);
                return Unit.INSTANCE;
            case 13:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("collection_page_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 14:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // Variants 13 and 14 log the same collection_page_show event, so analytics cannot
                // tell which one fired.
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("collection_page_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 15:
                IIILLlIi1IilI_2.iLiili11III(obj);
                // Like variant 3, this defers its work to a callback (ScrollDeltaLambda with
                // argument 7) that runs when RemoteConfigStore is ready.
                ScrollDeltaLambda scrollDeltaLambda = new ScrollDeltaLambda(7);
                RemoteConfigStore.INSTANCE.whenReady((Function1) scrollDeltaLambda);
                return Unit.INSTANCE;
            case 16:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("gift_page_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            case 17:
                IIILLlIi1IilI_2.iLiili11III(obj);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("daily_page_show", AnalysisBehavior.EveryTime);
                return Unit.INSTANCE;
            // Reached by variant 18 and by any other unlisted value.
            default:
                IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool8 = SoundPlayer.pool;
                // Only the Wheel sound is unloaded; nothing else is touched.
                SoundPlayer.unload(FeedbackType.Wheel);
                return Unit.INSTANCE;
        }
    }
}
