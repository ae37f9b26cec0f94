/*
 * Turns a journey level detail into a share-or-save request on the view model when invoked. It
 * wraps the detail in DialogData with false for kind 0 and true for any other kind, the reverse of
 * the jigsaw detail handler. The intent type then follows the detail's watermark flag and
 * BillingSettings.enabled.
 */
package app.compose.lambdas;

import com.renleria.puzzle.data.model.JourneyLevelDetail;

import app.billing2.BillingSettings;
import app.dialog.data.DialogData;
import app.dialog.state.ShareSaveAction;
import app.dialog.state.ShareSaveDialogAction;
import app.jigsaw.actions.JigsawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JourneyDetailAction implements Function0 {
    public final int kind;
    public final JourneyLevelDetail detail;

    public final JigsawViewModel loader;

    public JourneyDetailAction(JourneyLevelDetail d, JigsawViewModel v, int tag) {
        this.kind = tag;
        this.detail = d;
        this.loader = v;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DialogData dialog = new DialogData(this.detail, false);
                // watermarked details go through the dialog unless billing is enabled
                if (!this.detail.getAttr().getWatermark() || BillingSettings.enabled) {
                    this.loader.handleIntent(new ShareSaveAction(dialog));
                } else {
                    this.loader.handleIntent(new ShareSaveDialogAction(dialog));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Example: a watermarked detail with billing disabled and kind 1 sends
                // ShareSaveDialogAction(DialogData(detail, true)); with billing enabled it would
                // send ShareSaveAction instead.
                DialogData dialog = new DialogData(this.detail, true);
                if (!this.detail.getAttr().getWatermark() || BillingSettings.enabled) {
                    this.loader.handleIntent(new ShareSaveAction(dialog));
                } else {
                    this.loader.handleIntent(new ShareSaveDialogAction(dialog));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
