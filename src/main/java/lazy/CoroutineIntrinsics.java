package lazy;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {

    /**
     * Cached so callers can test for suspension by identity.
     */
    public static final CoroutineSingletons coroutineSuspended;

    static {
        // Reading the field makes sure its holder class is initialized first.
        IntrinsicsToken token = IntrinsicsTokens.INSTANCE;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
