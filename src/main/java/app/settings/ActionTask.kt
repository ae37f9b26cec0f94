/*
 * Runs one of four actions on the text value, chosen by mode: 0 shares it through a chooser, 1
 * deletes the level download path derived from it, 2 builds a navigation deep link using it as the
 * URI pattern, and any other mode decodes it from JSON into iLlll1lIIL_2. Modes 0 and 1 return
 * Unit, so only the last two return a useful value.
 */
package app.settings

import android.content.Context
import android.content.Intent
import androidx.navigation.NavDeepLink
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import android.app.Activity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.iLlll1lIIL_2
import com.renleria.framework.ActivityBase
import com.safedk.android.utils.Logger
import jigsaw.model.timer.JigsawLevels
import kotlinx.serialization.json.Json as JsonFormat
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import app.util2.FileUtils

class ActionTask(@JvmField val text: String, @JvmField val mode: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // Shares the text through the system chooser from the current activity, if it is still alive
                kotlin.runCatching {
                    // Any exception while sharing is swallowed by runCatching, and if there is no
                    // live activity nothing happens.
                    val activity: Activity? = IIILLlIi1IilI_2.IIILLlIi1IilI?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        val shareIntent = Intent()
                        shareIntent.setAction("android.intent.action.SEND")
                        shareIntent.setType("text/plain")
                        shareIntent.putExtra("android.intent.extra.TEXT", this.text)
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, Intent.createChooser(shareIntent, "Share"))
                    }
                }
                // Returns Unit whether or not the chooser was shown.
                Unit
            }
            1 -> {
                JigsawLevels.levels
                // getDownloadPath turns text into the path that is removed.
                FileUtils.deletePath(JigsawLevels.getDownloadPath(this.text))
                Unit
            }
            2 -> {
                NavDeepLink.Builder().setUriPattern(this.text).build()
            }
            else -> {
                // Restores a saved ILRD session from its JSON form
                var session: iLlll1lIIL_2? = null
                try {
                    val format = JsonFormat.Default
                    // The serializer is looked up from the reified type through the format's
                    // module, and the decoded value is then cast.
                    session = format.decodeFromString(
                        format.serializersModule.serializer(typeOf<iLlll1lIIL_2>()),
                        this.text,
                    ) as iLlll1lIIL_2
                } catch (e: Exception) {
                    // Only Exception is caught; on failure the error is logged and session stays
                    // null, so null is returned.
                    MolocoLogger.error("IlrdActiveSession", "Error deserializing session data", e)
                }
                session
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
