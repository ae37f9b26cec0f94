// Stand-in for the AppLovin MAX banner view (AppLovin SDK, can't be had here): a plain layout.
package com.applovin.mediation.ads

import android.content.Context
import android.widget.RelativeLayout

open class MaxAdView(adUnitId: String, context: Context) : RelativeLayout(context)
