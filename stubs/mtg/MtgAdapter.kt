// Stand-in for the app's Mintegral (MTG) analytics adapter, whose SDK can't be had here: it
// accepts events and revenue and sends nothing.
package mtg

import android.app.Application
import android.os.Bundle
import app.analytics2.AbstractAnalysisListener
import app.analytics2.AdFlags
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisConfig

class MtgAdapter : AbstractAnalysisListener() {
    override fun platformId(): Int = AdFlags.FLAG_APP_OPEN

    override fun init(context: Application, config: AnalysisConfig) {}

    override fun analysis(platformId: Int, name: String, bundle: Bundle?, behavior: AnalysisBehavior, onlyPlatform: Boolean) {}

    override fun revenue(platformId: Int, eventName: String?, adBundle: Bundle, va: Double, type: String, behavior: AnalysisBehavior, onlyPlatform: Boolean) {}
}
