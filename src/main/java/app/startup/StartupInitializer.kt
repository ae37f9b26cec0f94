/*
 * Subclasses AdsAdapter with two volatile flags that other threads can read, and passes init
 * straight to the parent.
 */
package app.startup

import android.content.Context
import ads.core.AdsAdapter
import app.ads.AdsConfig

class StartupInitializer : AdsAdapter() {

    @Volatile
    var configured: Boolean = false

    @Volatile
    var started: Boolean = false

    override fun init(context: Context, config: AdsConfig) {
        super.init(context, config)
    }
}
