// Stand-ins for AppMetrica SDK classes under their shipped names (the AppMetrica SDK is not served here):
// only the steps app.dispatch4.MultiTaskRunnable cases 23-27 run; nothing happens here.
package io.appmetrica.analytics.impl

class e { fun a() {} }

class j2 {
    companion object {
        @JvmStatic
        fun a(target: j2) {}
    }
}

class p1 {
    fun e() {}

    companion object {
        @JvmStatic
        fun a(args: Array<Any?>) {}
    }
}

class t0 { fun o() {} }
