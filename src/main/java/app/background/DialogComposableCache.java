/*
 * Builds three composable lambdas once and shares them as static fields: a SwitchingComposable
 * with case 1, and two DebugAdSettingsContent instances with cases 0 and 1.
 */
package app.background;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DialogComposableCache {
    public static final ComposableLambdaImpl switchingLambda;
    public static final ComposableLambdaImpl debugAdSettingsLambda;
    public static final ComposableLambdaImpl debugAdSettingsAltLambda;

    static {
        // Static initialization runs once per class load, so every reader gets these same three
        // instances instead of fresh lambdas on each composition.
        SwitchingComposable switchingComposable = new SwitchingComposable(1);
        switchingLambda = new ComposableLambdaImpl(109756757, false, switchingComposable);
        DebugAdSettingsContent debugAdSettingsContent = new DebugAdSettingsContent(0);
        debugAdSettingsLambda = new ComposableLambdaImpl(1401811803, false, debugAdSettingsContent);
        DebugAdSettingsContent debugAdSettingsContent2 = new DebugAdSettingsContent(1);
        debugAdSettingsAltLambda = new ComposableLambdaImpl(-1671057084, false, debugAdSettingsContent2);
    }
}
