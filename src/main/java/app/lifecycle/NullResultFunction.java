/*
 * Provides a stateless function that takes an image request and returns null, shared through one
 * INSTANCE.
 */
package app.lifecycle;

import coil3.request.ImageRequest;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction implements Function1 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not an ImageRequest throws ClassCastException here.
        ImageRequest request = (ImageRequest) obj;
        return null;
    }
}
