package app.lifecycle;

import app.lifecycle2.ImageRequestData;

import kotlin.jvm.functions.Function1;

/**
 * Singleton that ignores its request argument and always returns null.
 */
public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ImageRequestData request = (ImageRequestData) obj;
        return null;
    }
}
