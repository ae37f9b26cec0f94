/*
 * Keeps the locals of a suspended VastAdProcessor.handleTriggerMode call between resumptions.
 * invokeSuspend stores the resumed value and re-enters handleTriggerMode with null and zero
 * arguments plus this continuation, so that method must read its real inputs back from these
 * fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastAdModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastAdPart
import kotlin.jvm.internal.iIiLLLL1IlL_2
import java.util.ArrayList

/**
 * Continuation that keeps the suspended state of [VastAdProcessor.handleTriggerMode].
 */
class RenderMethodContinuation(val owner: VastAdProcessor, completion: ContinuationImpls.BaseContinuation) :
    ContinuationImpls.BaseContinuation(completion) {

    var result: Any? = null
    var label = 0
    var vastModel: VastAdModel? = null
    var items: ArrayList<Any?>? = null
    var renderer: VastAdProcessor? = null
    var adPart: VastAdPart? = null
    var scope: iIiLLLL1IlL_2? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // Setting the sign bit keeps the lower label bits and adds a resume marker in the top bit.
        label = label or Int.MIN_VALUE

        return owner.handleTriggerMode(null, null, null, null, 0.0, null, null, false, null, this)
    }
}
