/*
 * Runs one deferred call picked by caseIndex, applying it to the target and argument fixed at
 * construction; each index decides which types both must have, and run casts them without checking
 * first. Most indices forward to a single library method. A few carry their own logic: installing
 * a value provider once (16), adding to a lazy set (17), and a two-step login-button flow in which
 * 18 queries app settings and posts 19 to the UI thread to show a tooltip. Any index outside 0 to
 * 28 goes to the reporting call.
 */
package app.dispatch4

import android.content.Context
import android.widget.ProgressBar

import com.facebook.internal.FetchedAppSettings as Il1LL1lLLIl_2
import com.facebook.internal.FetchedAppSettingsManager as IlILI1li_2
import com.facebook.login.widget.LoginButton
import com.five_corp.ad.AdLoader
import com.five_corp.ad.f
import com.five_corp.ad.internal.ad.j
import com.five_corp.ad.internal.m
import com.five_corp.ad.internal.movie.exoplayer.n
import com.five_corp.ad.internal.soundstate.a
import com.five_corp.ad.internal.view.G
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D1
import com.inmobi.media.Yd
import com.inmobi.media.c9
import com.inmobi.media.k
import com.inmobi.media.l2
import com.inmobi.media.t1
import com.inmobi.media.we
import com.inmobi.media.x2
import com.inmobi.media.xc
import com.inmobi.media.yc
import com.inmobi.media.z5
import com.inmobi.media.z6
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.my.target.g7
import com.my.target.h6
import com.my.target.lb
import com.my.target.q5
import com.my.target.q6
import com.my.target.r2
import com.my.target.u1
import com.unity3d.services.store.core.api.Store

import component.LazyValueSet
import component.ValueProviderHolder

import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent

import crashshield.CrashShield
import eventsink.EventSink
import eventsink.EventSinkImpl
import eventsink.SinkEvent
import androidx.media3.common.util.NetworkTypeObserver.Listener as NetworkTypeListener
import app.provider.ValueProvider
import app.telephony.NetworkTypeController

/**
 * The fields are read-only, so caseIndex alone picks the branch and the expected types; a target
 * or argument of the wrong type, or a null where a non-null cast is made, throws out of run on
 * whatever thread runs it.
 */
class ArgsTaskRunnable(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any?,
) : Runnable {
    /**
     * Builds the case-18 runnable: the string becomes argument and the button the target, so a
     * later run queries app settings with that string as the app id.
     */
    constructor(
        accessToken: String,
        obj: LoginButton,
    ) : this(
        18,
        obj,
        accessToken,
    )

    override fun run() {
        // Indices 0 to 28 have their own branch; every other value, negative included, falls
        // through to the final reporting call.
        when (caseIndex) {
            0 ->
                t1.b(target as k, argument as String)

            1 ->
                we.a(target as we, argument as Yd)

            2 ->
                we.a(target as we, argument as AdMetaInfo)

            3 ->
                we.a(target as we, argument as D1)

            4 ->
                we.a(target as we, argument as ByteArray)

            5 ->
                we.a(target as we, argument as String)

            6 ->
                x2.a(target as l2, argument as z5)

            7 ->
                xc.a(target as xc, argument as yc)

            8 ->
                z6.a(target as z6, argument as c9)

            9 ->
                (target as j).a(argument as G)

            10 ->
                InMobiSdk.c(target as SdkInitializationListener, argument as String)

            11 ->
                AdLoader.a(target as AdLoader.CollectSignalCallback, argument as m)

            12 ->
                (target as f).a(argument as a)

            13 ->
                (target as com.five_corp.ad.internal.movie.exoplayer.a).a(argument as m)

            14 ->
                (target as n).b(argument as com.five_corp.ad.internal.movie.exoplayer.m)

            // The second cast accepts only an EventSinkImpl, so any other EventSink implementation
            // throws here.
            15 ->
                ((target as EventSink) as EventSinkImpl).post(argument as SinkEvent, Unit)

            16 -> {
                val holder = target as ValueProviderHolder
                val newProvider = argument as ValueProvider
                // Once delegate differs from EMPTY_PROVIDER a further call throws, so the first
                // provider installed stays in place.
                if (holder.delegate !== ValueProviderHolder.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared in the same locked block that installs
                // newProvider; the handler is then called outside the lock.
                val handler = synchronized(holder) {
                    val pending = holder.handler
                    holder.handler = null
                    holder.delegate = newProvider
                    pending
                }
                handler.handle(newProvider)
            }

            17 -> {
                val lazySet = target as LazyValueSet
                val newProvider = argument as ValueProvider
                synchronized(lazySet) {
                    // Providers are kept until the set has been materialized
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(newProvider)
                    } else {
                        // After materialization the provider is resolved at once with get() while
                        // the lock is held, so the set receives its value rather than the
                        // provider.
                        lazySet.actualSet.add(newProvider.get())
                    }
                }
            }

            18 -> {
                val appId = argument as String
                val button = target as LoginButton
                // queryAppSettings is called with false as its second argument, on the thread
                // running case 18; case 19 accepts a null result.
                val settings = IlILI1li_2.queryAppSettings(appId, false)
                // The tooltip step works on the view, so it is posted as case 19 to the button's
                // activity UI thread instead of running here.
                button.activity.runOnUiThread(ArgsTaskRunnable(19, button, settings))
            }

            19 -> {
                val button = target as LoginButton
                val settings = argument as Il1LL1lLLIl_2?
                if (!CrashShield.isObjectCrashing(button)) {
                    try {
                        // Visibility 0 is View.VISIBLE, so nuxContent is shown only on a visible
                        // button whose settings exist and have nuxEnabled set.
                        if (settings != null && settings.nuxEnabled && button.visibility == 0) {
                            button.displayToolTip(settings.nuxContent)
                        }
                    } catch (error: Throwable) {
                        CrashShield.handleThrowable(button, error)
                    }
                }
            }

            20 ->
                (target as g7).a(argument as ProgressBar)

            21 ->
                (target as h6).a(argument as Context)

            22 ->
                (target as lb).f(argument as String)

            23 ->
                (target as q5).a(argument as Context)

            24 ->
                (target as q6.d).a(argument as String)

            25 ->
                (target as r2).a(argument as Context)

            26 ->
                (target as u1).a(argument as HashMap<*, *>)

            27 ->
                Store.i1lLLiILI(
                    target as Int,
                    argument as String
                )

            28 ->
                (target as NetworkTypeController)
                    .run {
                        (argument as NetworkTypeListener)
                            .onNetworkTypeChanged(
                                networkType
                            )
                    }

            else ->
                ReportingController.i1iL1ILlll1lL(
                    target as ReportingController,
                    argument as ReportingEvent
                )
        }
    }
}
