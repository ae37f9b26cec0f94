// Stand-in for a drawing constant of androidx.compose.material's PullRefreshIndicator (that library
// is not served here), under the name the app's code uses. The only user, a drawing lambda R8
// merged into app.callbacks.DaoCallback (case 6), reads it and then throws, so the value is unused.
package androidx.compose.material.pullrefresh

object PullRefreshIndicatorKt {
    @JvmField val i1lLLiILI = 0f
}
