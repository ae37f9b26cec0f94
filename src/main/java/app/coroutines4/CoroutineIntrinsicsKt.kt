/*
 * Starts or prepares a suspend function that takes a receiver, without interception, and picks the
 * completion wrapper by whether the completion's context is the EmptyCoroutineContext singleton.
 * startCoroutineUnintercepted runs the function at once, createCoroutineUnintercepted only builds
 * a continuation to resume later, and intercepted routes a ContinuationImpl through its own
 * intercepted().
 */
package app.coroutines4

import kotlin.coroutines.jvm.internal.ContinuationImpl as InterceptableContinuation
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as SuspendLambda
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Invokes the function right away with [receiver]; [completion] is wrapped first so the
 * callee always receives a continuation implementation.
 */
public fun <R, T> ((R, Continuation2<T>) -> Any?).startCoroutineUnintercepted(
  receiver: R,
  completion: Continuation2<T>
): Any? {
  val context = completion.context
  val continuation: SuspendLambda = if (context === EmptyCoroutineContext) {
    EmptyContextContinuation(completion)
  } else {
    ContextContinuation(completion, context)
  }
  // The cast lets the wrapper pass as the continuation argument, and the callee's return value is
  // handed back unchanged.
  return (this as Function2<R, Any?, Any?>).invoke(receiver, continuation)
}

public fun <T> Continuation2<T>.intercepted(): Continuation2<T> =
  (this as? InterceptableContinuation)?.intercepted() as Continuation2<T>? ?: this

public fun <R, T> ((R, Continuation2<T>) -> Any?).createCoroutineUnintercepted(
  receiver: R,
  completion: Continuation2<T>
): Continuation2<Unit> {
  // Compiled suspend lambdas build their own coroutine through create.
  return if (this is SuspendLambda) {
    create(receiver, completion)
  } else {
    val context = completion.context
    if (context === EmptyCoroutineContext) {
      EmptyContextFunctionCoroutine(completion, receiver, this)
    } else {
      ContextFunctionCoroutine(completion, context, this, receiver)
    }
  }
}
