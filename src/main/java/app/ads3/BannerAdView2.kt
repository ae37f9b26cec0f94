/*
 * Hosts a banner in a transparent, non-clickable FrameLayout and ties BannerAdListener to the
 * view's window lifecycle: attaching passes the holder's ad view reference to the listener, and
 * detaching clears it and hides the ad view.
 */
package app.ads3

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.dispatch.DelayedViewUpdater
import app.bannerholder.BannerAdHolder

@SuppressLint("ViewConstructor")
class BannerAdView2(@JvmField val adState: BannerAdHolder, activity: ComponentActivity) : FrameLayout(activity) {

    init {
        isClickable = false
        isFocusable = false
        setBackgroundColor(Color.TRANSPARENT)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BannerAdListener.bannerRef = adState.adViewRef
        adState.viewHolder.adView?.let {
            // Posted 500 ms after attaching, and only when the holder has an ad view.
            postDelayed(DelayedViewUpdater(it, 20), 500L)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BannerAdListener.bannerRef = null
        adState.viewHolder.adView?.visibility = View.INVISIBLE
    }
}
