/*
 * Runs one of several unrelated jobs, chosen by the integer kind given at construction and applied
 * to the untyped target, which each branch casts to the type it expects. The two secondary
 * constructors fix the kind at 4 and 10 for their argument types. With the primary constructor, a
 * kind that does not match its target fails with a ClassCastException inside run. The branches
 * bind a remote service, release queue sessions, rebuild a media view, continue a bottom-sheet
 * settle, start a backoff-guarded pair of tasks, deliver null results, and show a toast that
 * replaces the previous one.
 */
package ads.service

import actions.DeferredAction
import app.dispatch.Session
import app.helpers.AppHelpers
import cache.BillingClientCache
import callbacks.ResultCallback
import continuations.TaskContinuation
import core.Queue
import core.QueueOwner
import core.ToastParams
import diagnostics.LogHolder
import events.Condition2
import events.EventReporter
import events.EventType
import handlers.ResultHandler
import providers.TaskSource
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import com.google.android.material.bottomsheet.BottomSheetBehavior.StateSettlingTracker as SettleTracker
import stream.BackoffClient
import stream.BackoffMetadata
import styles.ToastStyle
import toast.ConfigValue
import toast.FallbackToast
import toast.SystemToast
import toast.ToastController
import toast.WindowToast
import com.facebook.internal.IIL11iiiI1_2
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.customview.widget.ViewDragHelper

import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.fyber.inneractive.sdk.ignite.k
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.renleria.framework.ActivityBase

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date

/**
 * kind selects the branch in run. Any value outside 0..9 falls to the else branch, so target must
 * then be a ToastParams.
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * Kind 4 passes the key to a static call wrapped by CrashShield.
     */
    constructor(key: IIL11iiiI1_2) : this(key, 4)

    /**
     * Kind 10 is not matched explicitly and reaches the toast branch through else.
     */
    constructor(mToastParams: ToastParams) : this(mToastParams, 10)

    override fun run() {
        when (kind) {
            0 -> {
                val sc = target as ServiceCallback
                // The bind runs while holding sc.lock, so it cannot interleave with other code
                // synchronized on that lock. A null context returns from run without binding,
                // which also releases the lock.
                synchronized(sc.lock) {
                    val intent = Intent().apply {
                        setClassName(sc.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    }
                    val ctx = sc.context ?: return
                    try {
                        // sc is passed as the connection, so its callbacks receive the binding.
                        // BIND_AUTO_CREATE starts the service if it is not already running.
                        ctx.bindService(intent, sc, Context.BIND_AUTO_CREATE)
                    } catch (throwable: Throwable) {
                        // If no logger is set, the failure is still reported below.
                        val logger: k? = LogHolder.shared.logger
                        logger?.e("Failed to bind IgniteRemoteService", throwable)
                        // "Too many bind requests" failures are not reported
                        if (throwable.message?.contains("Too many bind requests") != true) {
                            // Other failures are reported as a general error tagged
                            // IGNITE_SERVICE_UNAVAILABLE. A null message counts as not matching,
                            // so it is reported too.
                            AppHelpers.buildErrorPairs(throwable, Condition2.IGNITE_SERVICE_UNAVAILABLE).let {
                                EventReporter.report(EventType.ONE_DT_GENERAL_ERROR, it)
                            }
                        }
                    }
                }
            }

            1 -> {
                (target as ResultHandler).handle(null)
            }

            2 -> {
                val event = target as QueueOwner
                // Each queue is reset and, if it holds a session, that session is released with
                // the queue's own dispatcher. Both session fields are then cleared, so a later
                // pass finds nothing to release twice.
                event.queues.forEach { slot: Queue ->
                    slot.reset(true)
                    slot.session?.let { session: Session ->
                        session.release(slot.dispatcher)
                        slot.session = null
                        slot.sessionInfo = null
                    }
                }
                (event.resources.ILIlLiLl1I as BillingClientCache?)?.release()
                event.resources.ILIlLiLl1I = null
                event.resources.IiLlLiL = null
            }

            3 -> {
                val holder = target as MediaView

                // Remove and recreate view
                holder.removeAllViews()

                // Recreate and reattach the media view API
                holder.mAdComponentViewApi = null
                // The old API is nulled and a new one is created from the original constructor
                // context. It must be attached before initialize, which receives the holder as its
                // host.
                holder.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                    holder.mConstructorParams.context
                ).createMediaViewApi()
                holder.attachAdComponentViewApi(holder.mMediaViewApi)

                // Initialize the new View
                holder.mMediaViewApi.initialize(holder.mConstructorParams, holder)
            }

            4 -> {
                // When CrashShield reports this instance as crashing, the call is skipped. Any
                // throwable is handed to handleThrowable instead of propagating out of run.
                if (!CrashShield.isCrashing(this)) {
                    try {
                        com.facebook.internal.illliIIl_2.i1lLLiILI(target as IIL11iiiI1_2)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(this, throwable)
                    }
                }
            }

            5 -> {
                val layout = target as TextInputLayout
                val endIcon: View = layout.endLayout.endIconView
                // The click is followed by jumpDrawablesToCurrentState, so the icon's state
                // drawables snap to their final look without animating.
                endIcon.performClick()
                endIcon.jumpDrawablesToCurrentState()
            }

            6 -> {
                val activity = target as BackoffClient
                // The readiness check and setting started happen under one monitor on the client.
                // No other code synchronized on it can run between them.
                val shouldStart = synchronized(activity) {
                    val ready = activity.canStart()
                    if (ready) {
                        synchronized(activity) { activity.started = true }
                    }
                    ready
                }
                if (shouldStart) {
                    val config: BackoffMetadata = activity.metadataStore.getBackoff()

                    // While the clock is before the backoff end time, only a retry is scheduled.
                    // For example, with endTime 10:00:05 and now 10:00:00, scheduleRetry runs and
                    // no tasks start.
                    if (Date(activity.clock.currentTimeMillis()).before(config.endTime)) {
                        activity.scheduleRetry()
                    } else {
                        val provider = activity.taskSource as TaskSource
                        val fileTask = provider.primaryTask()
                        val keyTask = provider.secondaryTask()
                        // whenAllComplete finishes even if either task fails. TaskContinuation,
                        // with code 15, then inspects both tasks on the client's executor.
                        val combined = Tasks.whenAllComplete(fileTask, keyTask)
                            .continueWithTask(
                                activity.executor,
                                TaskContinuation(activity, fileTask, keyTask, 15)
                            )
                        // After the combined task completes, CategoryPageScreen with code 11
                        // receives it, again on the client's executor.
                        Tasks.whenAllComplete(combined).continueWith(
                            activity.executor,
                            CategoryPageScreen(11, activity, combined)
                        )
                    }
                }
            }

            7 -> {
                (target as DeferredAction).action.execute()
            }

            8 -> {
                val delegate = target as SettleTracker
                // isContinueSettlingRunnablePosted is cleared first so a later settle can be posted again.
                delegate.isContinueSettlingRunnablePosted = false
                val slot = delegate.behavior as BottomSheetBehavior<*>
                val controller: ViewDragHelper? = slot.viewDragHelper
                // continueSettling(true) returns true while the drag helper is still moving, so
                // another step toward targetState is scheduled. Otherwise, if the sheet's state is
                // still 2, the target state is applied directly.
                if (controller != null && controller.continueSettling(true)) {
                    delegate.continueSettlingToState(delegate.targetState)
                } else if (slot.state == 2) {
                    slot.setStateInternal(delegate.targetState)
                }
            }

            9 -> {
                (target as ResultCallback).deliver(null)
            }

            else -> {
                val holder = target as ToastParams
                // The previous toast is held weakly. If it was collected or never set, nothing is
                // cancelled.
                val reference: Reference<*>? = ConfigValue.lastToast
                val currentToast = reference?.get() as ToastController?
                currentToast?.cancel()
                val appCtx: Application = ConfigValue.application
                var activity: ActivityBase? = IIILLlIi1IilI_2.IIILLlIi1IilI
                // A finishing or destroyed activity is dropped, so it is never used as a toast
                // host.
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    activity = null
                }
                val sdkInt = Build.VERSION.SDK_INT
                // Hosts are tried in order: overlay permission gives a window toast on the
                // application context, then a live activity gives one on that activity. Below API
                // 29 with notifications disabled, FallbackToast is used, and otherwise
                // SystemToast. For example, API 28 with no overlay, no activity and notifications
                // off gives FallbackToast.
                val newToast: ToastController = when {
                    Settings.canDrawOverlays(appCtx) -> WindowToast(appCtx)
                    activity != null && !(activity.isFinishing || activity.isDestroyed) -> WindowToast(activity)
                    sdkInt < 29 && !appCtx.getSystemService(NotificationManager::class.java).areNotificationsEnabled() -> FallbackToast(appCtx)
                    else -> SystemToast(appCtx)
                }
                // Apply the custom style if one is set
                if (holder.style != null) {
                    var keepPlainView = false
                    // A plain view is kept only for a non-window toast when both the device and
                    // the app's target SDK are at least R and the platform reports the change
                    // enabled. In that case the styled view is not set.
                    if (newToast !is WindowToast && sdkInt >= Build.VERSION_CODES.R &&
                        appCtx.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R
                    ) {
                        // Ask the platform whether compat change 147798919 is enabled for this app
                        val changeEnabled: Boolean
                        if (sdkInt < Build.VERSION_CODES.R) {
                            changeEnabled = true
                        } else {
                            var enabled = false
                            // If any of the four caught reflection errors occurs, enabled stays
                            // false and the styled view is applied.
                            try {
                                val method: Method = Class.forName("android.app.compat.CompatChanges")
                                    .getMethod("isChangeEnabled", Long::class.javaPrimitiveType)
                                method.isAccessible = true
                                // The result is read through toString, so any result other than
                                // the text "true" counts as disabled.
                                enabled = java.lang.Boolean.parseBoolean(method.invoke(null, 147798919L).toString())
                            } catch (e: ClassNotFoundException) {
                            } catch (e: InvocationTargetException) {
                            } catch (e: NoSuchMethodException) {
                            } catch (e: IllegalAccessException) {
                            }
                            changeEnabled = enabled
                        }
                        keepPlainView = changeEnabled
                    }

                    if (!keepPlainView) {
                    val theme = holder.style as ToastStyle
                    // The styled view is a centered TextView using the platform message id, with
                    // sizes converted to pixels from display metrics. At density 2.0 and font
                    // scale 1.0, the text is 40px, the padding is 48px horizontally and 32px
                    // vertically, the corner radius is 20px and the elevation is 6px.
                    val layout = TextView(appCtx).apply {
                        id = android.R.id.message
                        gravity = Gravity.CENTER
                        setTextColor(theme.textColor)
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, 20f,
                                appCtx.resources.displayMetrics
                            )
                        )
                        val hPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            24f, appCtx.resources.displayMetrics
                        ).toInt()
                        val vPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f, appCtx.resources.displayMetrics
                        ).toInt()
                        setPaddingRelative(hPx, vPx, hPx, vPx)
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        background = GradientDrawable().apply {
                            setColor(theme.backgroundColor)
                            cornerRadius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f, appCtx.resources.displayMetrics
                            )
                        }
                        z = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            3f, appCtx.resources.displayMetrics
                        )
                        }
                        // The custom view is centered on screen with zero margins, replacing the
                        // host's default placement.
                        newToast.setView(layout)
                        newToast.setGravity(Gravity.CENTER, 0, 0)
                        newToast.setMargin(0f, 0f)
                    }
                }
                // Remember the toast so the next one can cancel it
                ConfigValue.lastToast = WeakReference(newToast)
                // Duration and text are applied after the toast is registered and just before
                // show. The text cast allows null.
                newToast.setDuration(holder.duration)
                val text = holder.text as CharSequence?
                newToast.setText(text)
                newToast.show()
            }
        }
    }
}
