/*
 * Renders a content card whose body comes from AppIdDebugLambda over a remembered text state,
 * seeded from the debug app id setting. The state is created only when the remembered slot is
 * empty, so DebugSettings is not read again while that value is kept. After the group ends, a
 * restart scope is registered that recomposes through SwitchingComposable with the same argument.
 */
package ALBEVIA;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.background.SwitchingComposable;
import app.debug.DebugSettings;

public abstract class CountBadgeKt {
    public static final void CountBadge(int i, Composer composer) {
        ComposerImpl composerImpl = composer.startRestartGroup(23955148);
        // A nonzero i forces the body to run; with i equal to 0 the composer decides whether the
        // group may be skipped.
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // The id is stored as a String, so a debug value of 0 shows "9" and 42 shows "42".
                DebugSettings.INSTANCE.getClass();
                // Non-positive debug values fall back to 9.
                rememberedValue = SnapshotStateKt.mutableStateOf$default(String.valueOf(DebugSettings.getAppIdDebug2() <= 0 ? 9
                        : DebugSettings.getAppIdDebug2()), null, 2, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SettingsItems.ContentCard(null, ComposableLambdaKt.rememberComposableLambda(-1231359395, new AppIdDebugLambda((MutableState) rememberedValue, 0), composerImpl), composerImpl, 48, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the same i, so a recomposition repeats this call with
            // identical input.
            scope.updateScope(new SwitchingComposable(i, 13));
        }
    }
}
