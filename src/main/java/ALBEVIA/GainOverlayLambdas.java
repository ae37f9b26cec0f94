/*
 * Holds two static composable lambdas, each with a fixed key and not tracked, whose bodies are
 * DebugAdSettingsContent instances 8 and 9.
 */
package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;

public abstract class GainOverlayLambdas {
    public static final ComposableLambdaImpl firstContent = new ComposableLambdaImpl(-1632586329, false, new DebugAdSettingsContent(8));
    public static final ComposableLambdaImpl secondContent = new ComposableLambdaImpl(1729032670, false, new DebugAdSettingsContent(9));
}
