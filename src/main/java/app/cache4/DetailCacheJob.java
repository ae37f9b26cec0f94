/*
 * Coroutine body that stores a value in a KeyValueStore as Gson JSON under a key chosen by the
 * caller, after writing the current time in milliseconds under that key with "_time" appended. The
 * int kind picks only the type token: 0 CacheCollectionDetailToken, 1 CacheLibraryDataToken, 2
 * GetCollectionDetailToken, and any other value GetLibraryDataToken. invoke rebuilds the job on
 * the supplied continuation through create and runs invokeSuspend directly, which never suspends
 * and returns Unit.
 */
package app.cache4;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.CacheCollectionDetailToken;
import com.renleria.puzzle.data.cache.CacheLibraryDataToken;
import com.renleria.puzzle.data.cache.GetCollectionDetailToken;
import com.renleria.puzzle.data.cache.GetLibraryDataToken;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.storage.KeyValueStore;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Writes a value as JSON under a given key, together with a "_time" timestamp entry.
 * The kind selects the type token used for serialization.
 */
public final class DetailCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * All values above 2 reach the default branch; create turns them into 3.
     */
    public final int kind;

    public final KeyValueStore cacheStore;

    public final Object cacheValue;

    /**
     * Key for the JSON entry and the prefix of its timestamp key: for the key "detail_7" the
     * entries are "detail_7" and "detail_7_time".
     */
    public final String cacheKey;

    /**
     * Arity 2 given to SuspendLambda matches Function2.
     */
    public DetailCacheJob(KeyValueStore kvStoreAdapter, String key, Object value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.cacheStore = kvStoreAdapter;
        this.cacheKey = key;
        this.cacheValue = value;
    }

    /**
     * All branches are alike: each casts object to CoroutineScope and object2 to Continuation,
     * creates a fresh job and runs it with Unit as the result. An argument of the wrong type
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                return ((DetailCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((DetailCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((DetailCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DetailCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies store, key and value onto a job bound to the new continuation and ignores the scope
     * argument.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (kind) {
            case 0:
                Object obj = cacheValue;
                return new DetailCacheJob(cacheStore, cacheKey, obj, continuation, 0);
            case 1:
                Object obj1 = cacheValue;
                return new DetailCacheJob(cacheStore, cacheKey, obj1, continuation, 1);
            case 2:
                Object obj2 = cacheValue;
                return new DetailCacheJob(cacheStore, cacheKey, obj2, continuation, 2);
            default:
                Object obj3 = cacheValue;
                return new DetailCacheJob(cacheStore, cacheKey, obj3, continuation, 3);
        }
    }

    /**
     * In each branch obj goes to IIILLlIi1IilI_2.iLiili11III before the try block, so anything
     * that call throws leaves this method uncaught.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                try {
                    StringBuilder sb = new StringBuilder();
                    String str = cacheKey;
                    sb.append(str);
                    sb.append("_time");
                    KeyValueStore keyValueStore = cacheStore;
                    // The timestamp is written first, so a failure in toJson or in the second put
                    // leaves a fresh _time entry with no JSON from this run.
                    keyValueStore.putLong(sb.toString(), System.currentTimeMillis());
                    Type type2 = new CacheCollectionDetailToken().getType();
                    // str is the same cacheKey used as the prefix above, which keeps the value and
                    // its timestamp paired.
                    keyValueStore.putString(str, new Gson().toJson(cacheValue, type2));
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                try {
                    StringBuilder sb1 = new StringBuilder();
                    String str1 = cacheKey;
                    sb1.append(str1);
                    sb1.append("_time");
                    KeyValueStore keyValueStore1 = cacheStore;
                    keyValueStore1.putLong(sb1.toString(), System.currentTimeMillis());
                    Type type4 = new CacheLibraryDataToken().getType();
                    keyValueStore1.putString(str1, new Gson().toJson(cacheValue, type4));
                    return Unit.INSTANCE;
                } catch (Throwable th1) {
                    return Unit.INSTANCE;
                }
            case 2:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                try {
                    StringBuilder sb2 = new StringBuilder();
                    String str2 = cacheKey;
                    sb2.append(str2);
                    sb2.append("_time");
                    KeyValueStore keyValueStore2 = cacheStore;
                    keyValueStore2.putLong(sb2.toString(), System.currentTimeMillis());
                    // Kinds 0 and 2 differ only in the token, as do kind 1 and the default; the
                    // keys come from cacheKey either way.
                    Type type6 = new GetCollectionDetailToken().getType();
                    keyValueStore2.putString(str2, new Gson().toJson(cacheValue, type6));
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    return Unit.INSTANCE;
                }
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(obj);
                try {
                    StringBuilder sb3 = new StringBuilder();
                    String str3 = cacheKey;
                    sb3.append(str3);
                    sb3.append("_time");
                    KeyValueStore keyValueStore3 = cacheStore;
                    keyValueStore3.putLong(sb3.toString(), System.currentTimeMillis());
                    Type type8 = new GetLibraryDataToken().getType();
                    keyValueStore3.putString(str3, new Gson().toJson(cacheValue, type8));
                    return Unit.INSTANCE;
                } catch (Throwable th3) {
                    return Unit.INSTANCE;
                }
        }
    }
}
