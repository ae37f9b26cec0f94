// Written for app/background/DebugAction.kt case 0 (the debug screen's mediation debugger row), which reads the ads
// manager as AdsManager.getInstance(), its Java name; Kotlin sees it as AdsManager.instance.
package app.background

import ads.core.AdsAdapter
import ads.core.AdsManager

fun AdsManager.getInstance(): AdsAdapter? = instance
