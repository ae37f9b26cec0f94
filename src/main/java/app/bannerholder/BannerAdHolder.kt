package app.bannerholder

import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.ads.MaxAdView

/**
 * What a banner container (app.ads3.BannerAdView2) shows: the banner listener that gets the
 * banner callbacks while the container is attached (adViewRef) and the holder of the loaded
 * banner view (viewHolder). The banner code fills both in after building it.
 */
class BannerAdHolder {
    var adViewRef: MaxAdViewAdListener? = null

    var viewHolder = BannerViewHolder()
}

/** The loaded banner view, null until a banner is loaded. */
class BannerViewHolder {
    var adView: MaxAdView? = null
}
