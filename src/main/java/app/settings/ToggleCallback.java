/*
 * Adapts a no-argument callback into a jigsaw view model intent: mode 0 sends the shared
 * RateUsDialog instance, and every other mode sends the shared ChangeContent instance. The
 * callback always returns Unit.
 */
package app.settings;

import app.dialog.state.ChangeContent;
import app.dialog.state.RateUsDialog;
import app.jigsaw.actions.JigsawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCallback implements Function0 {

    public final int mode;

    public final JigsawViewModel viewModel;

    public ToggleCallback(JigsawViewModel jigsawViewModel, int i) {
        this.mode = i;
        this.viewModel = jigsawViewModel;
    }

    @Override
    public final Object invoke() {
        // Nothing is stored between calls, so each invocation sends exactly one intent.
        switch (this.mode) {
            case 0:
                this.viewModel.handleIntent(RateUsDialog.instance);
                return Unit.INSTANCE;
            default:
                this.viewModel.handleIntent(ChangeContent.instance);
                return Unit.INSTANCE;
        }
    }
}
