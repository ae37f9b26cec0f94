/*
 * Holds one untracked composable lambda, created once at class initialisation from
 * SwitchingComposable(28) under the fixed key 1243327083.
 */
package app.game.events;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.SwitchingComposable;

public abstract class Condition2 {
    public static final ComposableLambdaImpl lambda;

    static {
        SwitchingComposable switchingComposable = new SwitchingComposable(28);
        lambda = new ComposableLambdaImpl(1243327083, false, switchingComposable);
    }
}
