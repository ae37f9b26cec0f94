/*
 * Adapts a boolean callback into a settings intent: the value is unboxed and, by mode, wrapped as
 * ContentMatching (0), SoundSwitch (1) or VibrationSwitch (any other mode), then passed to the
 * view model's handleIntent.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChangeHandler implements Function1 {

    public final int mode;

    public final SettingsViewModel viewModel;

    public SettingChangeHandler(SettingsViewModel settingsViewModel, int i) {
        this.mode = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        switch (this.mode) {
            case 0:
                this.viewModel.handleIntent(new ContentMatching(zBooleanValue));
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleIntent(new SoundSwitch(zBooleanValue));
                return Unit.INSTANCE;
            default:
                this.viewModel.handleIntent(new VibrationSwitch(zBooleanValue));
                return Unit.INSTANCE;
        }
    }
}
