/*
 * Holds one ComposableLambdaImpl over LambdaInstances.content, built once when the class
 * initializes and then shared.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCache {
    public static final ComposableLambdaImpl cachedLambda = new ComposableLambdaImpl(1019496058,
            LambdaInstances.content, false);
}
