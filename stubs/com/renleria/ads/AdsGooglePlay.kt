// Stand-in for the app's ads module (its ad networks can't be had here): the AppLovin MAX adapter
// stand-in, which shows no ads, so every ready/show call answers false and banners stay empty.
package com.renleria.ads

import app.ads3.MaxAdapter

class AdsGooglePlay : MaxAdapter()
