// Written from its callers: the first-day flag the gallery clicks read (no file of the first commit holds it;
// app/background/ActionLambda.kt and app/daily/DailyScreenKt.kt log "day1_click_daily_1pic" when it holds).
package app.session

import app.newuser.FontSizeConverter

object AppSession {
    /** Whether the app is within 24 h of its install, as AppLifecycleObserver (type 1) works it out. */
    val isFirstDay: Boolean
        get() = FontSizeConverter.inFirstDay
}
