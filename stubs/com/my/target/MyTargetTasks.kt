// Stand-ins for myTarget SDK classes under their shipped names (the myTarget SDK is not served here): only
// the one no-argument step of each that app.dispatch4.MultiTaskRunnable cases 9-18 run; nothing happens here.
package com.my.target

class a3 { fun b() {} }

class bc { fun b() {} }

class d9 { fun e() {} }

class e3 {
    fun g() {}

    class b { fun d() {} }
}

class g5 { fun q() {} }

class j3 { fun a() {} }

class m0 { fun c() {} }

class u9 { fun b() {} }

class yb { fun a() {} }
