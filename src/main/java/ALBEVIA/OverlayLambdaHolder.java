package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;
import app.background.SwitchingComposable;

/**
 * Shared instances built once on first use: two wrap SwitchingComposable (9, 10) and two wrap
 * DebugAdSettingsContent (10, 11).
 */
public abstract class OverlayLambdaHolder {
    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(-491614328, new SwitchingComposable(9), false);
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(2012985535, new SwitchingComposable(10), false);
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(-1509311550, new DebugAdSettingsContent(10), false);
    public static final ComposableLambdaImpl lambdaFour = new ComposableLambdaImpl(-1477484743, new DebugAdSettingsContent(11), false);
}
