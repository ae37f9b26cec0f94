// Written for the debug screen (app/background/DebugScreen.kt: AppsflyerUtil.instance.getAppsflyerId(context)); no file
// of the first commit holds it. The attribution id is the AppsFlyer library's own id for this install.
package app.background

import android.content.Context
import com.appsflyer.AppsFlyerLib

class AppsflyerUtil private constructor() {
    fun getAppsflyerId(context: Context): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(context)

    companion object {
        val instance = AppsflyerUtil()
    }
}
