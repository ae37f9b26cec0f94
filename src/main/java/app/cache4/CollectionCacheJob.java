/*
 * Coroutine body that stores one value in a KeyValueStore as Gson JSON, after first writing the
 * current time in milliseconds under a matching "_time" key. The int kind picks both the key pair
 * and the type token: kinds 0 and 3 write collection_cache, 1 and 4 daily_cache, 2 and every kind
 * above 5 Journey_cache, and 5 init_data_cache. Within each shared pair only the token differs.
 * invoke copies the job through create onto the supplied continuation and runs invokeSuspend at
 * once, which never suspends and returns Unit.
 */
package app.cache4;

import com.google.gson.Gson;
import com.renleria.puzzle.data.cache.CacheCollectionDataToken;
import com.renleria.puzzle.data.cache.CacheDailyDataToken;
import com.renleria.puzzle.data.cache.CacheJourneyDataToken;
import com.renleria.puzzle.data.cache.GetCollectionDataToken;
import com.renleria.puzzle.data.cache.GetDailyDataToken;
import com.renleria.puzzle.data.cache.GetInitDataToken;
import com.renleria.puzzle.data.cache.GetJourneyDataToken2Inner;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.storage.KeyValueStore;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Writes collection, daily, journey or init data as JSON together with a timestamp entry.
 * The kind selects the cache key and the type token used for serialization.
 */
public final class CollectionCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Drives the branch in all three methods; 0 to 5 are explicit cases and every other value
     * falls to the default, which writes the Journey keys with GetJourneyDataToken2Inner.
     */
    public final int kind;

    /**
     * Destination store, handed unchanged to every copy that create builds.
     */
    public final KeyValueStore cacheStore;

    /**
     * Object handed to Gson; the same reference is passed to each copy made by create.
     */
    public final Object cacheValue;

    /**
     * Arity 2 given to SuspendLambda matches Function2; the continuation is the completion this
     * job resumes.
     */
    public CollectionCacheJob(KeyValueStore kvStoreAdapter, Object value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.cacheStore = kvStoreAdapter;
        this.cacheValue = value;
    }

    /**
     * Every branch is identical: it builds a fresh job bound to object2 as its continuation, then
     * runs it with Unit as the resumed result. object must be a CoroutineScope and object2 a
     * Continuation, or the casts throw ClassCastException; create then ignores the scope.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectionCacheJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Returns a copy that shares store and value but is bound to the new continuation. Kinds 0 to
     * 5 are kept, while the default fixes the kind at 6, which still reaches the default branch of
     * invokeSuspend: kind 9 becomes 6 and does the same Journey write.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (kind) {
            case 0:
                Object obj = cacheValue;
                return new CollectionCacheJob(cacheStore, obj, continuation, 0);
            case 1:
                Object obj1 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj1, continuation, 1);
            case 2:
                Object obj2 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj2, continuation, 2);
            case 3:
                Object obj3 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj3, continuation, 3);
            case 4:
                Object obj4 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj4, continuation, 4);
            case 5:
                Object obj5 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj5, continuation, 5);
            default:
                Object obj6 = cacheValue;
                return new CollectionCacheJob(cacheStore, obj6, continuation, 6);
        }
    }

    /**
     * throwOnFailure sits outside the try, so a failed incoming result propagates instead of being
     * swallowed; invoke always passes Unit, so that path does not throw.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore = cacheStore;
                    // The timestamp is written before the JSON, so if serialization or putString
                    // throws, this run has already refreshed the time entry but written no JSON.
                    keyValueStore.putLong("collection_cache_time", System.currentTimeMillis());
                    Type type2 = new CacheCollectionDataToken().getType();
                    // Passing an explicit Type makes Gson serialize by the token's type rather
                    // than by the runtime class of cacheValue.
                    keyValueStore.putString("collection_cache", new Gson().toJson(cacheValue, type2));
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    return Unit.INSTANCE;
                }
            case 1:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore1 = cacheStore;
                    keyValueStore1.putLong("daily_cache_time", System.currentTimeMillis());
                    Type type4 = new CacheDailyDataToken().getType();
                    keyValueStore1.putString("daily_cache", new Gson().toJson(cacheValue, type4));
                    return Unit.INSTANCE;
                } catch (Throwable th1) {
                    return Unit.INSTANCE;
                }
            case 2:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore2 = cacheStore;
                    keyValueStore2.putLong("Journey_cache_time", System.currentTimeMillis());
                    Type type6 = new CacheJourneyDataToken().getType();
                    keyValueStore2.putString("Journey_cache", new Gson().toJson(cacheValue, type6));
                    return Unit.INSTANCE;
                } catch (Throwable th2) {
                    return Unit.INSTANCE;
                }
            case 3:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore3 = cacheStore;
                    // Same keys as kind 0, so whichever of the two runs last owns
                    // collection_cache; only the token differs.
                    keyValueStore3.putLong("collection_cache_time", System.currentTimeMillis());
                    Type type8 = new GetCollectionDataToken().getType();
                    keyValueStore3.putString("collection_cache", new Gson().toJson(cacheValue, type8));
                    return Unit.INSTANCE;
                } catch (Throwable th3) {
                    return Unit.INSTANCE;
                }
            case 4:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore4 = cacheStore;
                    // Shares the daily keys with kind 1 and differs only in using
                    // GetDailyDataToken.
                    keyValueStore4.putLong("daily_cache_time", System.currentTimeMillis());
                    Type type10 = new GetDailyDataToken().getType();
                    keyValueStore4.putString("daily_cache", new Gson().toJson(cacheValue, type10));
                    return Unit.INSTANCE;
                } catch (Throwable th4) {
                    return Unit.INSTANCE;
                }
            case 5:
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore5 = cacheStore;
                    // Only branch that writes the init_data keys.
                    keyValueStore5.putLong("init_data_cache_time", System.currentTimeMillis());
                    Type type12 = new GetInitDataToken().getType();
                    keyValueStore5.putString("init_data_cache", new Gson().toJson(cacheValue, type12));
                    return Unit.INSTANCE;
                } catch (Throwable th5) {
                    return Unit.INSTANCE;
                }
            default:
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    KeyValueStore keyValueStore6 = cacheStore;
                    // Same capitalised Journey keys as kind 2; only the token differs.
                    keyValueStore6.putLong("Journey_cache_time", System.currentTimeMillis());
                    Type type14 = new GetJourneyDataToken2Inner().getType();
                    keyValueStore6.putString("Journey_cache", new Gson().toJson(cacheValue, type14));
                    return Unit.INSTANCE;
                } catch (Throwable th6) {
                    return Unit.INSTANCE;
                }
        }
    }
}
