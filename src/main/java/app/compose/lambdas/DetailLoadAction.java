/*
 * Turns a jigsaw detail into a share-or-save request on the view model when invoked. It wraps the
 * detail in DialogData, with true for kind 0 and false for any other kind. It then picks the
 * intent type from the detail's watermark flag and BillingSettings.enabled before sending it
 * through handleIntent.
 */
package app.compose.lambdas;

import com.renleria.puzzle.data.model.JigsawDetail;

import app.billing2.BillingSettings;
import app.dialog.data.DialogData;
import app.dialog.state.ShareSaveAction;
import app.dialog.state.ShareSaveDialogAction;
import app.jigsaw.actions.JigsawViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailLoadAction implements Function0 {
    public final int kind;
    public final JigsawDetail detail;

    public final JigsawViewModel loader;

    public DetailLoadAction(JigsawDetail d, JigsawViewModel v, int tag) {
        this.kind = tag;
        this.detail = d;
        this.loader = v;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Example: kind 0 with a detail that has no watermark sends
                // ShareSaveAction(DialogData(detail, true)) even when billing is off.
                DialogData dialog = new DialogData(this.detail, true);
                // watermarked details go through the dialog unless billing is enabled
                if (!this.detail.getAttr().getWatermark() || BillingSettings.enabled) {
                    this.loader.handleIntent(new ShareSaveAction(dialog));
                } else {
                    this.loader.handleIntent(new ShareSaveDialogAction(dialog));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The routing is the same as in case 0; only the DialogData flag differs, so kind
                // 1 or any other value produces false.
                DialogData dialog = new DialogData(this.detail, false);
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
