/*
 * Wraps a no-argument Kotlin function as a two-argument suspend lambda that runs it once and
 * completes with Unit. Calling invoke builds a fresh copy through create, bound to the caller's
 * continuation, and then drives that copy's invokeSuspend, so the receiving instance is never run
 * itself. The type code only chooses which cast invoke applies to its first argument, and every
 * variant then does the same work.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   // Selects which of the generated lambda variants this instance stands for
   public final int type;
   public final Function0 action;

   public ActionSuspendLambda(Function0 action, Continuation continuation, int type) {
      // Arity 2 matches Function2: one receiver value plus the continuation.
      super(2, continuation);
      this.type = type;
      this.action = action;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The incoming value is dropped; only action and type carry over to the copy. Any type
      // outside 0 to 2 is rebuilt as 3, so a type of 7 becomes 3 after one create.
      switch (this.type) {
         case 0:
            return new ActionSuspendLambda(this.action, continuation, 0);
         case 1:
            return new ActionSuspendLambda(this.action, continuation, 1);
         case 2:
            return new ActionSuspendLambda(this.action, continuation, 2);
         default:
            return new ActionSuspendLambda(this.action, continuation, 3);
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Types 0 to 2 need a CoroutineScope as the first argument and every other type needs Unit.
      // Any other object fails the cast with ClassCastException before the action runs.
      switch (this.type) {
         case 0:
            return ((ActionSuspendLambda) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ActionSuspendLambda) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((ActionSuspendLambda) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ActionSuspendLambda) this.create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.type) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The resumed result goes to this helper before the action runs. The method then
            // returns Unit directly, so the coroutine finishes in one step.
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(result);
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(result);
            this.action.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(result);
            this.action.invoke();
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(result);
            this.action.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
