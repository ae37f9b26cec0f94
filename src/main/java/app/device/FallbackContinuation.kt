/*
 * Holds the state of a suspended `fetchAdvertisingId` call on `DeviceInfo`: its label, the last
 * result and a holder reference. On resume it stores the result, flags the label and re-enters
 * `fetchAdvertisingId` with itself.
 */
package app.device

import app.coroutine.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FallbackContinuation(@JvmField val owner: DeviceInfo, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
  @JvmField var label: Int = 0
  lateinit var continuation: Ref.ObjectRef<*>
  @JvmField var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks the call as a resumption of this continuation.
    label = label or Integer.MIN_VALUE
    return owner.fetchAdvertisingId(null, this)
  }
}
