/*
 * Holds three composable lambdas built once when the class loads, each wrapping a
 * DebugAdSettingsContent variant (4, 5 and 6) under its own fixed key with tracking off, so every
 * caller shares the same instances.
 */
package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(-1300137601, false, new DebugAdSettingsContent(4));
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(-2049152714, false, new DebugAdSettingsContent(5));
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(641892661, false, new DebugAdSettingsContent(6));
}
