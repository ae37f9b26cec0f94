// Written for app/background/DebugAction.kt case 0 (the debug screen's mediation debugger row), which reads the ads
// manager as AdsManager.getInstance(), its Java name; Kotlin sees it as AdsManager.instance. DebugAction has no import
// for it, so the name is kept in this package and forwards to ads.core's getInstance().
package app.background

import ads.core.AdsAdapter
import ads.core.AdsManager
import ads.core.getInstance as adsManagerInstance

fun AdsManager.getInstance(): AdsAdapter? = adsManagerInstance()
