// Stand-in for material's SideSheetBehavior.StateSettlingTracker (material is not in the build), under the
// names app.dispatch4.MultiTaskRunnable case 7 (its continue-settling runnable) uses: flag is
// "runnable posted", sheet the behavior, child the target state, settle(state) continues settling.
package sidesheet

import com.google.android.material.sidesheet.SideSheetBehavior

class SideSheetHolder(@JvmField val sheet: SideSheetBehavior<*>) {
    @JvmField var flag = false

    @JvmField var child = 0

    fun settle(state: Int) {}
}
