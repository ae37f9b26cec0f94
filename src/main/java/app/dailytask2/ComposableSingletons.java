/*
 * Holds two Compose lambda wrappers that are created once at class load, each with a fixed group
 * key and with tracking turned off.
 */
package app.dailytask2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.collection.ui2.ComposeLambda;
import app.reward.RewardDialogLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1127349506, false, new ComposeLambda(23));
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1440725657, false, new RewardDialogLambda(25));
}
