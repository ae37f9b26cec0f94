/*
 * Exposes ComposableLambdaCache's single lambda through a second class, so both fields refer to
 * the same instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl cachedLambda = ComposableLambdaCache.cachedLambda;
}
