// Written for app/billing/state/StartupPromptCoroutine.kt, which reads and writes the rating prompt's keys
// (first_rating_showed, first_rating_time, next_rating_showed) in LocalPrefStore.COMMON; app/background/ActionLambda 8
// keeps the same keys in UserIdTracker.COMMON, the app's common store, which this names.
package prefs

import app.storage.UserIdTracker

object LocalPrefStore {
    @JvmField val COMMON: UserIdTracker = UserIdTracker.COMMON
}
