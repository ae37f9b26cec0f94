/*
 * Ad callback that mirrors whether an ad is shown into a Compose state and updates shared
 * AppHelpers timing fields.
 */
package app.game.events;

import ads.banner.AdCallbackBase;

import app.helpers.AppHelpers;

import androidx.compose.runtime.MutableState;

import java.util.Objects;

public final class VisibilityToggleObserver extends AdCallbackBase {
   public final MutableState visibleState;
   public final MutableState nameState;

   public VisibilityToggleObserver(MutableState visibleState, MutableState nameState) {
      this.visibleState = visibleState;
      this.nameState = nameState;
   }

   @Override
   public final void onAdShown() {
      this.visibleState.setValue(true);
      if (AppHelpers.isClosed) {
         // When isClosed is set, a shown ad marks resumedFlag and stamps expiresAt with the
         // current time.
         AppHelpers.resumedFlag = true;
         AppHelpers.expiresAt = System.currentTimeMillis();
      }

      Objects.toString(this.nameState.getValue());
   }

   @Override
   public final void onAdError() {
      this.visibleState.setValue(false);
      // An error clears a set resumedFlag and records the time in lastUpdateTime.
      if (AppHelpers.resumedFlag) {
         AppHelpers.resumedFlag = false;
         AppHelpers.lastUpdateTime = System.currentTimeMillis();
      }

      Objects.toString(this.nameState.getValue());
   }
}
