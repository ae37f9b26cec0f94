// Stand-in for the Yandex Div kit's variable monitor view (the Div kit is not served here): the static
// step app.dispatch4.MultiTaskRunnable case 4 runs, which does nothing here.
package com.yandex.div.core.view2.errors

class VariableMonitorView {
    companion object {
        @JvmStatic
        fun i1lLLiILI(view: VariableMonitorView) {}
    }
}
