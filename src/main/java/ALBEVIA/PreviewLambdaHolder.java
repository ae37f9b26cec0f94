/*
 * Holds one composable lambda, created at class load, that wraps DebugAdSettingsContent variant 7
 * under a fixed key.
 */
package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;

public abstract class PreviewLambdaHolder {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(369499941, false, new DebugAdSettingsContent(7));
}
