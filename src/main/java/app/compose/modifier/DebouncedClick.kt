package app.compose.modifier

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState

/**
 * The click handler IndicationClickable remembers: a click runs [onClick] only when at least
 * [intervalMillis] have passed since the last one that ran (recorded in [lastClickTime], which
 * IndicationClickable keeps across rebuilds of this handler).
 */
class DebouncedClick(
    private val intervalMillis: Long,
    private val onClick: () -> Unit,
    private val consumeClick: Boolean,
    private val lastClickTime: MutableLongState
) : () -> Unit {

    override fun invoke() {
        val now = SystemClock.uptimeMillis()
        if (now - lastClickTime.longValue < intervalMillis) return
        lastClickTime.longValue = now
        onClick()
    }
}
