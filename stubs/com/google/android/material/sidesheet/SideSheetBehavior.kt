// Stand-in for material's com.google.android.material.sidesheet.SideSheetBehavior (material 1.12.0 is not in the build: its resources do not pass aapt here); only the sheet geometry that app.util.ops.AppUtils (the merged Left/RightSheetDelegate) reads.
package com.google.android.material.sidesheet

import android.view.View

/** The side sheet's geometry in px: parent width and inner edge, sheet (child) width, inner margin. */
open class SideSheetBehavior<V : View> {
    var parentInnerEdge: Int = 0
    var innerMargin: Int = 0
    var parentWidth: Int = 0
    var childWidth: Int = 0

    /** The drag helper (null: no drag); app.dispatch4.MultiTaskRunnable 7 asks it to continue settling. */
    @JvmField var i1i1I11iii1: DragHelper? = null

    /** The sheet's state (2: settling). */
    @JvmField var II1LlI1i: Int = 0

    /** Sets the sheet's state. */
    fun iIlIi1LIli(state: Int) {
        II1LlI1i = state
    }

    /** The stand-in's drag helper: nothing settles, so it never continues. */
    class DragHelper {
        fun iLlll1lIIL(): Boolean = false
    }
}
