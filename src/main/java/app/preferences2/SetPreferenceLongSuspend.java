/*
 * Suspend block for a DataStore edit that stores one Long under a fixed preferences key. create
 * makes a new instance with the same key and value and binds the MutablePreferences it receives.
 * invoke chains create and invokeSuspend, so the write runs at once without suspending.
 */
package app.preferences2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetPreferenceLongSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance built directly by the constructor has it null, and
     * invokeSuspend would then fail on the cast target.
     */
    public Object mutablePreferences;
    public final Preferences.Key key;
    public final Long value;

    public SetPreferenceLongSuspend(Preferences.Key key, Long value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each edit's preferences apart from the instance holding
        // key and value.
        SetPreferenceLongSuspend preferenceLongSuspend = new SetPreferenceLongSuspend(key, value, continuation);
        preferenceLongSuspend.mutablePreferences = obj;
        return preferenceLongSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPreferenceLongSuspend) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
        ((MutablePreferences) this.mutablePreferences).set(key, this.value);
        // The write is finished before Unit is returned, so this block never suspends.
        return Unit.INSTANCE;
    }
}
