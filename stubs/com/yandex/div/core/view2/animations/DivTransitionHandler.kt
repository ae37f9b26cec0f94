// Stand-in for the Yandex Div kit's transition handler (the Div kit is not served here): the static step
// app.dispatch4.MultiTaskRunnable case 19 runs, which does nothing here.
package com.yandex.div.core.view2.animations

class DivTransitionHandler {
    companion object {
        @JvmStatic
        fun i1lLLiILI(handler: DivTransitionHandler) {}
    }
}
