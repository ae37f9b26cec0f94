// Written from its callers: app.toast.ToastHelper.show(resId), which first-commit app/banner/action/JourneyLoader.kt
// calls (no file of the first commit holds it); the app's short toast (ToastUtils.showToast).
package app.toast

object ToastHelper {
    fun show(resId: Int) = ToastUtils.showToast(resId)
}
