package app.game.events;

import jigsaw.ui.layout.ExitFullScreenIntent;
import jigsaw.ui.layout.EnterFullScreenIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a full-screen intent to the game presenter. Type 1 sends EnterFullScreenIntent; type 0 and any other value
 * (the back handler, type 2) send ExitFullScreenIntent. It always returns Unit.
 */
public final class ActionRunner implements Function0 {
   public final PuzzleGamePresenter viewModel;
   public final int type;

   public ActionRunner(PuzzleGamePresenter viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
         case 0:
            this.viewModel.handleIntent(ExitFullScreenIntent.INSTANCE);
            break;
         case 1:
            this.viewModel.handleIntent(EnterFullScreenIntent.INSTANCE);
            break;
         default:
            this.viewModel.handleIntent(ExitFullScreenIntent.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
