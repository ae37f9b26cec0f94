package com.renleria.framework

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import app.analytics6.AppLifecycleObserver
import app.channel2.ChannelRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class ActivityBase : ComponentActivity() {

    private var ownScope: CoroutineScope? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every activity creation stores a fresh job-backed scope here, replacing whatever was
        // stored; onDestroy cancels the scope this activity created.
        ownScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        il1I1IlL11_2.i1iL1ILlll1lL = ownScope
        // Filled only when still null, so the application stored by ApplicationBase is kept.
        if (IIILLlIi1IilI_2.i1iL1ILlll1lL == null) {
            IIILLlIi1IilI_2.i1iL1ILlll1lL = application
        }
        // Holds the most recently created activity.
        IIILLlIi1IilI_2.IIILLlIi1IilI = this
        lifecycle.addObserver(AppLifecycleObserver(0))
        val contentRoot = window.decorView
        // The insets pass through unconsumed. This was mode 16 of app.dispatch2.MultiModeHandler, a
        // class R8 merged with ad-SDK callbacks; the bar sizes it read were never used.
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot) { _, insets -> insets }
    }

    /**
     * Final so subclasses can't skip cancelling the scope before super.onDestroy.
     */
    final override fun onDestroy() {
        try {
            // Errors from cancelling are swallowed so super.onDestroy always runs.
            ownScope?.let { it.cancel(null) }
        } catch (e: Throwable) {

        }
        // Cleared so later code never reuses a cancelled scope.
        if (il1I1IlL11_2.i1iL1ILlll1lL === ownScope) {
            il1I1IlL11_2.i1iL1ILlll1lL = null
        }
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        // Compare-and-set loop marking the app as not in the foreground
        val state = ChannelRegistry.enabledState
        // The value read only serves as the expected value; the result is always false.
        do {
            val value = state.value
        } while (!state.compareAndSet(value, false))
    }

    final override fun onResume() {
        super.onResume()
        // Compare-and-set loop marking the app as in the foreground
        val state = ChannelRegistry.enabledState
        do {
            val value = state.value
        } while (!state.compareAndSet(value, true))
    }
}
