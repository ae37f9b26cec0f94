/*
 * Holds four shared composable lambdas built at class load. The first two wrap SwitchingComposable
 * variants 9 and 10, and the last two wrap DebugAdSettingsContent variants 10 and 11, each under
 * its own fixed key with tracking off.
 */
package ALBEVIA;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.background.DebugAdSettingsContent;
import app.background.SwitchingComposable;

public abstract class OverlayLambdaHolder {
    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(-491614328, false, new SwitchingComposable(9));
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(2012985535, false, new SwitchingComposable(10));
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(-1509311550, false, new DebugAdSettingsContent(10));
    public static final ComposableLambdaImpl lambdaFour = new ComposableLambdaImpl(-1477484743, false, new DebugAdSettingsContent(11));
}
