// Stand-in for the Vungle SDK's callback scheduler (the Vungle SDK is not served here), under the
// name the app's code uses: handler is the main-thread Handler its callbacks are posted to.
package scheduling

import android.os.Handler
import android.os.Looper

class CallbackScheduler {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
