// Stand-in for the app's ads module (its ad networks can't be had here): the AppLovin MAX adapter
// stand-in, which shows placeholder interstitials and banners (see app/ads3/MaxAdapter.kt).
package com.renleria.ads

import app.ads3.MaxAdapter

class AdsGooglePlay : MaxAdapter()
