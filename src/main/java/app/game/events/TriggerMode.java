/*
 * Holds one untracked composable lambda, created once at class initialisation from
 * SwitchingComposable(27) under the fixed key -1593704137.
 */
package app.game.events;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.SwitchingComposable;

public abstract class TriggerMode {
    public static final ComposableLambdaImpl lambda;

    static {
        SwitchingComposable switchingComposable = new SwitchingComposable(27);
        lambda = new ComposableLambdaImpl(-1593704137, false, switchingComposable);
    }
}
