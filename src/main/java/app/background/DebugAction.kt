/*
 * Maps count to one of four actions run with the given context: 0 opens the ads mediation
 * debugger, 1 calls Iililli1lI_2.i1iL1ILlll1lL, and 2 and all other values return a data store
 * file.
 */
package app.background

import ads.core.AdsManager
import android.content.Context
import androidx.datastore.dataStoreFile
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.Iililli1lI_2

// count selects which action invoke runs
class DebugAction(
    val context: Context,
    val count: Int
) : () -> Any {
    override fun invoke(): Any {
      return when (count) {
        0 -> {
            try {
                AdsManager.getInstance()?.showMediationDebugger(context)
            } catch (e: Throwable) {
            }
            // A Throwable from the debugger call or a null manager still yields Unit here.
            Unit
        }
        1 -> {
            Iililli1lI_2.i1iL1ILlll1lL(context)
        }
        2 -> {
            context.dataStoreFile("aqs/sessionConfigsDataStore.data")
        }
        else -> {
            context.dataStoreFile("aqs/sessionDataStore.data")
        }
    }
    }
}
