/*
 * Holds one static composable lambda, created once when the class initialises, with a fixed key,
 * untracked, and wrapping RewardDialogComposables with tag 13.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ALBEVIA.RewardDialogComposables;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaImpl impl = new ComposableLambdaImpl(-336984623, false, new RewardDialogComposables(13));
        composableLambda = impl;
    }
}
