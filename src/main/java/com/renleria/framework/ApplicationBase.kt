/*
 * Sets up process-wide state at startup. It stores a main-thread supervisor scope in
 * il1I1IlL11_2.appCoroutineScope, records this application in IIILLlIi1IilI_2.i1iL1ILlll1lL,
 * initialises ScreenMetrics and sets ChannelRegistry.lastLoadMillis. onTerminate cancels that
 * scope.
 */
package com.renleria.framework

import android.app.Application
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import app.channel2.ChannelRegistry
import app.screen.ScreenMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ApplicationBase : Application() {

    override fun onCreate() {
        super.onCreate()
        il1I1IlL11_2.appCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        IIILLlIi1IilI_2.i1iL1ILlll1lL = this
        ScreenMetrics.init(this)
        // Only a value of zero or below is replaced, so an existing load time is kept.
        if (ChannelRegistry.lastLoadMillis <= 0) {
            ChannelRegistry.lastLoadMillis = System.currentTimeMillis()
        }
    }

    final override fun onTerminate() {
        try {
            il1I1IlL11_2.appCoroutineScope.cancel(null)
        } catch (e: Throwable) {

        }
        super.onTerminate()
    }

}
