// Stand-in for the Moloco SDK's attach-state listener (the Moloco SDK is not served here): once the
// view is attached it stops listening and hands the container to the attacher.
package com.moloco.sdk.internal

import android.view.View
import android.widget.FrameLayout

class i1iL1ILlll1lL_2(
    val view: View,
    val attacher: IIILLlIi1IilI_2,
    val container: FrameLayout
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        IIILLlIi1IilI_2.i1lLLiILI(attacher, container)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
