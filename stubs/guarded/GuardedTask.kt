// Stand-in for a Facebook SDK task that app.dispatch4.MultiTaskRunnable case 22 runs under the crash guard
// (the decompiler's name; the Facebook SDK is not served here); executing it does nothing.
package guarded

class GuardedTask { fun execute() {} }
