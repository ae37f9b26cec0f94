package journey

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * MainActivity adds JourneyObserver(1) to its lifecycle last. The class is an R8-merged observer whose
 * bodies do not survive in the sources (no file holds it under another name), so it observes without acting.
 */
class JourneyObserver(val kind: Int) : DefaultLifecycleObserver
