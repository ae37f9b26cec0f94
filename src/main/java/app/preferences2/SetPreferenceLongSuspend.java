package app.preferences2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import ContinuationImpls.SuspendLambdaBase;

import app.coroutine.ContinuationBase;
import app.coroutines4.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that writes one Long preference during a DataStore edit; arity 2 covers the
 * preferences receiver and the continuation.
 */
public final class SetPreferenceLongSuspend extends SuspendLambdaBase implements Function2 {
    public Object mutablePreferences;
    public final Preferences.Key key;
    public final Long value;

    public SetPreferenceLongSuspend(Preferences.Key key, Long value, ContinuationBase continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final ContinuationBase create(Object obj, ContinuationBase continuation) {
        SetPreferenceLongSuspend preferenceLongSuspend = new SetPreferenceLongSuspend(key, value, continuation);
        // Each call gets a fresh instance holding its own MutablePreferences, which invokeSuspend
        // writes into.
        preferenceLongSuspend.mutablePreferences = obj;
        return preferenceLongSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPreferenceLongSuspend) create((MutablePreferences) obj, (ContinuationBase) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
        ((MutablePreferences) this.mutablePreferences).set(key, this.value);
        // Never suspends: the single write happens and Unit returns directly.
        return Unit.INSTANCE;
    }
}
