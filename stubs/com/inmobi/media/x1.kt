// Stand-in for an InMobi SDK class under its shipped name (the InMobi SDK is not served here); only the
// static step app.dispatch4.MultiTaskRunnable case 0 runs, which does nothing here.
package com.inmobi.media

class x1 {
    companion object {
        @JvmStatic
        fun a(target: x1) {}
    }
}
