// Stand-in for an SDK task app.dispatch4.MultiTaskRunnable case 21 performs (the decompiler's name; the
// SDK that owns it is not served here); performing it does nothing.
package deferred

class DeferredAction { fun perform() {} }
