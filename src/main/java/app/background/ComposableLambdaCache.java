/*
 * Holds one ComposableLambdaImpl around SwitchingComposable case 0, built once at class
 * initialization and shared through the static switchingLambda field.
 */
package app.background;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCache {
    public static final ComposableLambdaImpl switchingLambda;

    static {
        SwitchingComposable switchingComposable = new SwitchingComposable(0);
        switchingLambda = new ComposableLambdaImpl(1229879279, false, switchingComposable);
    }
}
