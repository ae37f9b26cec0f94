/*
 * Holds the state of the suspending drag-with-slop wait across suspensions. Its fields keep the
 * block, scope, pass, handled flag and timing values, and resuming re-enters awaitDragWithSlop
 * with this object.
 */
package app.gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PointerEventContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Function1 block;
   public AwaitPointerEventScope scope;
   public boolean isHandled;
   public PointerEventPass pass;
   public long timeoutMillis;
   public long startTime;

   public PointerEventContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume, so awaitDragWithSlop reads its
      // saved state from this object instead of starting anew.
      this.label |= Integer.MIN_VALUE;
      return DragGestures.awaitDragWithSlop(null, false, 0L, null, null, this);
   }
}
