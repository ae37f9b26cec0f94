/*
 * Holds one static composable lambda, created once at class initialisation with a fixed key,
 * untracked, wrapping RewardDialogComposables with tag 14.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ALBEVIA.RewardDialogComposables;

public abstract class CategoryPageScreen {
    public static final ComposableLambdaImpl composableLambda;

    static {
        ComposableLambdaImpl impl = new ComposableLambdaImpl(1173942951, false, new RewardDialogComposables(14));
        composableLambda = impl;
    }
}
