package config

import android.widget.Toast
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

/**
 * Process-wide colour choice. Application.onCreate sets it in every process before the
 * main-process check: no palette entry (index -1) and the app's primary colour.
 */
object ConfigValue {

    val colorSelection = ColorSelection()

    class ColorSelection {
        var index = 0
        var color = 0
    }

    /** A short toast over the app context. */
    fun showToast(text: String) {
        Toast.makeText(IIILLlIi1IilI_2.i1iL1ILlll1lL, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) {
        showToast(IIILLlIi1IilI_2.i1iL1ILlll1lL.getString(resId))
    }
}
