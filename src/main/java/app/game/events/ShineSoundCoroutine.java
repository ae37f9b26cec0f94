/*
 * A suspend lambda whose one parameter is the Continuation; its variant picks the body. Variant 0
 * loads the Shine feedback sound, and variant 1 plays it with 1.0f and 1.0f. Other variants do
 * nothing after the first call on the result. No body suspends, so each returns Unit directly.
 */
package app.game.events;

import android.media.SoundPool;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.imageshare.FeedbackType;
import app.imageshare.SoundPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShineSoundCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // Selects which of the shared bodies runs.
    public final int variant;

    /**
     * The first argument is the arity passed to SuspendLambda; create always passes 1.
     */
    public ShineSoundCoroutine(int i, int i2, Continuation continuation2) {
        super(i, continuation2);
        this.variant = i2;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ShineSoundCoroutine(1, 0, continuation);
            case 1:
                return new ShineSoundCoroutine(1, 1, continuation);
            default:
                return new ShineSoundCoroutine(1, 2, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ((ShineSoundCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShineSoundCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShineSoundCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool = SoundPlayer.pool;
                // Loads the sound without playing it; variant 1 plays the same sound.
                SoundPlayer.loadSound(FeedbackType.Shine);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                SoundPool soundPool2 = SoundPlayer.pool;
                SoundPlayer.play(FeedbackType.Shine, 1.0f, 1.0f);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                return Unit.INSTANCE;
        }
    }
}
