/*
 * Creates two composable lambdas once, in the static initializer, each wrapping a block built from
 * a selector number and registered under its own ComposableLambdaImpl key.
 */
package app.ui.animation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.SwitchingComposable;
import ALBEVIA.RewardDialogComposables;

/**
 * Holds two composable lambdas built from mode-selected lambda blocks.
 */
public abstract class ComposableLambdaRegistry {
    public static final ComposableLambdaImpl primary;
    public static final ComposableLambdaImpl secondary;

    static {
        Object block = new SwitchingComposable(29);
        primary = new ComposableLambdaImpl(25701560, false, block);

        block = new RewardDialogComposables(18);
        secondary = new ComposableLambdaImpl(549487983, false, block);
    }
}
