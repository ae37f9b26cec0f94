package app.game.events;

import jigsaw.ui.layout.DragCancelEvent;
import jigsaw.ui.layout.DragDropEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a drag event to the view model. Type 1 sends DragDropEvent; type 0 and any other value
 * send DragCancelEvent. It always returns Unit.
 */
public final class ActionRunner implements Function0 {
   public final JigsawViewModel viewModel;
   public final int type;

   public ActionRunner(JigsawViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
         case 0:
            this.viewModel.handleIntent(DragCancelEvent.INSTANCE);
            break;
         case 1:
            this.viewModel.handleIntent(DragDropEvent.INSTANCE);
            break;
         default:
            this.viewModel.handleIntent(DragCancelEvent.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
