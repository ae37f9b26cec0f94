/*
 * Continuation for LevelActionsJourney.runActions: on resume it stores the result and calls
 * runActions again with itself.
 */
package app.game.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
   public int label;
   public Object result;
   public final LevelActionsJourney owner;

   public SuspendStateMachine(LevelActionsJourney owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runActions(this);
   }
}
