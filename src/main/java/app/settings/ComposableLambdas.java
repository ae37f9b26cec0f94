/*
 * Holds two composable lambdas that wrap DebugAdSettingsContent built with 2 and with 3. Each
 * ComposableLambdaImpl gets its own fixed int key and has tracking turned off.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl secondaryLambda;

    public static final ComposableLambdaImpl primaryLambda = new ComposableLambdaImpl(1789756651, false, new DebugAdSettingsContent(2));

    static {
        int i = 3;
        secondaryLambda = new ComposableLambdaImpl(454598884, false, new DebugAdSettingsContent(i));
    }
}
