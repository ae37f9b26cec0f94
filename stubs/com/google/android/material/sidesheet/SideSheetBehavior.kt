// Stand-in for material's com.google.android.material.sidesheet.SideSheetBehavior (material 1.12.0 is not in the build: its resources do not pass aapt here); only the sheet geometry that app.util.ops.AppUtils (the merged Left/RightSheetDelegate) reads.
package com.google.android.material.sidesheet

import android.view.View
import androidx.customview.widget.ViewDragHelper

/** The side sheet's geometry in px: parent width and inner edge, sheet (child) width, inner margin. */
open class SideSheetBehavior<V : View> {
    var parentInnerEdge: Int = 0
    var innerMargin: Int = 0
    var parentWidth: Int = 0
    var childWidth: Int = 0

    /** The drag helper (null: no drag, nothing creates one here); app.dispatch4.MultiTaskRunnable 7 asks it to continue settling. */
    @JvmField var viewDragHelper: ViewDragHelper? = null

    /** The sheet's state (2: settling). */
    @JvmField var state: Int = 0

    /** Sets the sheet's state. */
    fun setStateInternal(state: Int) {
        this.state = state
    }
}
