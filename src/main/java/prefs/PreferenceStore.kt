// Written from its callers: the preference store DaoCallback case 26 edits (a DataStore edit block writes the value under PreferenceStore.VALUE_KEY, then pref.applyValue(preferences, value)); no file of the first commit holds it and no code builds case 26. The key's name follows its constant; applyValue keeps the value written as the store's current value.
package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferenceStore {
    var value: String? = null
        private set

    fun applyValue(preferences: MutablePreferences, value: String) {
        this.value = value
    }

    companion object {
        @JvmField
        val VALUE_KEY: Preferences.Key<String> = stringPreferencesKey("value")
    }
}
