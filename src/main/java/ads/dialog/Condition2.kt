// Written for app/billing/state/StartupPromptCoroutine.kt (no file of the first commit holds ads.dialog.Condition2):
// shouldShowOnDate(month, day, key) is true on that day of the year (month 1-12) while the key is not yet set in the
// app's common store, and sets it, so each holiday's welcome is offered once. Keeping the key once, not once a year, is
// a reading: the keys name no year.
package ads.dialog

import app.storage.UserIdTracker
import java.util.Calendar

object Condition2 {
    fun shouldShowOnDate(month: Int, day: Int, key: String): Boolean {
        val today = Calendar.getInstance()
        if (today.get(Calendar.MONTH) + 1 != month || today.get(Calendar.DAY_OF_MONTH) != day) return false
        val store = UserIdTracker.COMMON
        if (store.getBoolean(key, false)) return false
        store.putBoolean(key, true)
        return true
    }
}
