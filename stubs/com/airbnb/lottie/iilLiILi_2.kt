// Stand-in for the R8-merged callable (filed under com.airbnb.lottie by the obfuscator; Lottie itself has no such
// class) that Firebase Remote Config's setConfigSettingsAsync runs on its executor. Only case 5 is used:
// store the settings in the remote-config instance.
package com.airbnb.lottie

import configclient.ConfigSettings
import configsettings.RemoteConfigSettings
import java.util.concurrent.Callable

class iilLiILi_2(private val case: Int, private val first: Any?, private val second: Any?) : Callable<Void?> {
    override fun call(): Void? {
        when (case) {
            5 -> (first as ConfigSettings).setConfigSettings(second as RemoteConfigSettings)
        }
        return null
    }
}
