/*
 * Click handler that builds a reward dialog request and passes it to the SessionViewModel's
 * handleIntent. Mode 0 uses the library reward source and gem scene, and any other mode uses the
 * collection ones. Both branches read RemoteConfigApplier.freeDiamondsCount at click time, so a
 * new value of that field applies to the next click.
 */
package app.banner.ui;

import app.billing2.BillingSettings;
import app.gain.RewardDialogData;
import app.journey.state.RewardSource;
import app.remoteconfig.RemoteConfigApplier;
import app.gems.GemScene;
import app.auth.ui.SessionViewModel;
import app.rewards.ActionSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardClickAction implements Function0 {

    public final int mode;
    public final SessionViewModel onClick;

    public RewardClickAction(SessionViewModel onClick, int mode) {
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        int mode;
        mode = this.mode;
        switch (mode) {
            case 0: {
                int rewardCount = RemoteConfigApplier.freeDiamondsCount;
                RewardSource rewardType = RewardSource.LibReward;
                GemScene sceneId = GemScene.LibraryGems;
                // Evaluates to 2 when BillingSettings.enabled is true and 1 otherwise, and is
                // passed as ActionSlot's second argument.
                int rewardType2 = BillingSettings.enabled ? 2 : 1;
                // The fourth ActionSlot argument is 0 in both branches.
                ActionSlot slot = new ActionSlot(rewardCount, rewardType2, rewardType,
                        0, sceneId);
                RewardDialogData dialogData = new RewardDialogData(slot);
                this.onClick.handleIntent(dialogData);
                return Unit.INSTANCE;
            }
            default: {
                int rewardCount = RemoteConfigApplier.freeDiamondsCount;;
                RewardSource rewardType = RewardSource.CollectionReward;
                GemScene sceneId = GemScene.CollectionGems;
                int rewardType2 = BillingSettings.enabled ? 2 : 1;
                ActionSlot slot = new ActionSlot(rewardCount, rewardType2, rewardType,
                        0, sceneId);
                RewardDialogData dialogData = new RewardDialogData(slot);
                this.onClick.handleIntent(dialogData);
                return Unit.INSTANCE;
            }
        }
    }
}
