/*
 * Builds two composable lambdas once, when the class loads, each wrapping a
 * RewardDialogComposables body chosen by its number.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ALBEVIA.RewardDialogComposables;

public abstract class PieceComposables {
    public static final ComposableLambdaImpl lambda1;
    public static final ComposableLambdaImpl lambda2;

    static {
        lambda1 = new ComposableLambdaImpl(1973914527, false, new RewardDialogComposables(15));
        lambda2 = new ComposableLambdaImpl(-530532030, false, new RewardDialogComposables(16));
    }
}
