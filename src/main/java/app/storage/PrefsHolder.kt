package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

/**
 * The app's plain SharedPreferences file "settings" (ProviderFactory(22) reads the saved
 * self_analysis_url from it), opened on first use from the Application.
 */
class PrefsHolder(val prefs: SharedPreferences) {
    companion object {
        val settings: PrefsHolder by lazy {
            PrefsHolder(IIILLlIi1IilI_2.i1iL1ILlll1lL.getSharedPreferences("settings", Context.MODE_PRIVATE))
        }
    }
}
