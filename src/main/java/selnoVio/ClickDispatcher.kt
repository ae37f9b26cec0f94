/*
 * Routes a view click to one of several targets, with kind choosing which type the target is cast
 * to and which method receives the view. The target must match the type its kind expects, or the
 * cast throws ClassCastException.
 */
package selnoVio

import android.view.View
import com.five_corp.ad.internal.view.c
import com.my.target.d
import com.my.target.l9
import com.my.target.x
import com.my.target.x8
import config.ConfigReader
import io.bidmachine.PrivacySheetData
import io.bidmachine.nativead.view.NativeAdOverlayContainer
import io.bidmachine.rendering.internal.view.privacy.b
import net.pubnative.lite.sdk.models.NativeAd
import net.pubnative.lite.sdk.views.CloseableContainer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind outside 0 to 8, negative values included, takes the CloseableContainer branch.
        when (kind) {
            0 -> (target as c).a(view)
            1 -> {
                // Kind 1 ignores the view and runs the handler under CrashShieldHandler's guard.
                val reader = target as ConfigReader
                // The guard skips the call for a flagged class and takes any failure it throws
                if (CrashShieldHandler.isObjectCrashing(ConfigReader::class.java)) return
                try {
                    reader.handleClick()
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ConfigReader::class.java)
                }
            }
            2 -> (target as d).a(view)
            3 -> (target as l9).a(view)
            4 -> (target as x).a(view)
            5 -> (target as x8).a(view)
            // Kinds 6 and 7 pass the target and view to static methods instead of calling a method
            // on the target.
            6 -> NativeAdOverlayContainer.i1lLLiILI(target as PrivacySheetData, view)
            7 -> b.i1iL1ILlll1lL(target as b, view)
            8 -> (target as NativeAd).onNativeClick(view)
            else -> CloseableContainer.i1lLLiILI(target as CloseableContainer, view)
        }
    }
}
