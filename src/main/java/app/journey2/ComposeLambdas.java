/*
 * Holds one static composable lambda, built once at class load around a RewardDialogComposables
 * block.
 */
package app.journey2;

import ALBEVIA.RewardDialogComposables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeLambdas {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-252733077, false, new RewardDialogComposables(22));
}
