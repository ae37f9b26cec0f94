/*
 * Base for ad conditions: subclasses supply matches and a key of base key plus suffix, and
 * evaluate adds storage only for the Once behavior.
 */
package app.condition

import app.prefs.storage

abstract class Condition(
    val key: String,
    val type: AdType,
    val behavior: RevenueBehavior
) {

    companion object {
        val cache = lazy { HashMap<String, Boolean>() }
    }

    // A Once condition stores its result under its key; with useStore a stored match is reused.
    fun evaluate(value: Double, useStore: Boolean): Boolean {
        if (behavior == RevenueBehavior.Once) {
            if (useStore) {
                val time = storage().getBoolean(key, false)
                if (time) return true
            }

            return if (matches(value)) {
                storage().putBoolean(key, true)
                true
            } else {
                // A miss stores false, so only a stored true short-circuits later useStore calls.
                storage().putBoolean(key, false)
                false
            }
        }
        // Other behaviors recheck on each call without reading or writing storage.
        return matches(value)
    }

    abstract fun matches(value: Double): Boolean
}
