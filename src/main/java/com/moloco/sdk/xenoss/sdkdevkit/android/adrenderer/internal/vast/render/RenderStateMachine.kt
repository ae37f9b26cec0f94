/*
 * Holds the suspended state of AdRender.render between resumptions. invokeSuspend records the
 * resumed outcome, marks label and calls render again with placeholder arguments and this
 * continuation, so render takes its holder, callbacks, privacy handler and pending results from
 * these fields instead of its parameters.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRender
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PrivacyHandler
import coroutine.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.iIiLLLL1IlL_2

class RenderStateMachine(completion: Continuation) :
    ContinuationImpls.BaseContinuation(completion) {
    var holder: iIiLLLL1IlL_2? = null
    var callback: Function1<String?, Unit?>? = null
    var flag = false
    var ref: PrivacyHandler? = null
    var adPart: Any? = null
    var delay: Any? = null
    var createAd: Any? = null
    var label = 0
    var result: Any? = null
    var action: Function0<Unit?>? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // Only the top bit changes; the step number in the lower bits is kept for render.
        label = label or Int.MIN_VALUE

        return AdRender.render(null, null, null, null, 0, 0, null, null, false, this)
    }
}
