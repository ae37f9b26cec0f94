/*
 * Starts mediated network initialization for an ad in two independent groups, bidders and
 * waterfall, each in its own coroutine in the caller's scope. A flag shared by all instances lets
 * only the first call in the process do the work for each group. Network entries come from the
 * mediation data, pass through the adapter filter, and are then initialized in parallel by
 * initializers from the factory.
 */
package com.quarilin.ads.mediation.base.initialize

import android.content.Context
import com.yandex.mobile.ads.impl.ay0
import com.yandex.mobile.ads.impl.gv1
import com.yandex.mobile.ads.impl.kz0
import com.yandex.mobile.ads.impl.nk1
import com.yandex.mobile.ads.impl.op0
import com.yandex.mobile.ads.impl.ou1
import com.yandex.mobile.ads.impl.pk
import com.yandex.mobile.ads.impl.qk
import com.yandex.mobile.ads.impl.wy0
import com.yandex.mobile.ads.impl.zx0
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class MediatedNetworksSdksInitializer @JvmOverloads constructor(
    private val hostSdk: gv1,
    private val mediationState: pk = pk(),
    private val adUnitMapper: nk1 = nk1(),
    private val networkKeyResolver: wy0 = wy0(),
    private val adapterFilter: ay0 = ay0(networkKeyResolver),
    private val initializerFactory: zx0 = zx0(networkKeyResolver),
) {

    // Each group of networks is initialized at most once per process.
    private companion object {
        /**
         * Starts true, so the first getAndSet(false) from any instance or thread claims the run
         * and every later one reads false and skips; nothing here sets it back.
         */
        private val ctaInitGuard = AtomicBoolean(true)
        private val otherInitGuard = AtomicBoolean(true)
    }

    /**
     * Launches initialization of the mediated network SDKs listed in the ad's
     * mediation data, in the given scope.
     */
    fun initialize(
        context: Context,
        ad: ou1,
        scope: CoroutineScope,
    ) {
        // Without mediation data nothing is launched; otherwise an ad may start both groups, one,
        // or neither.
        val mediation = ad.l() ?: return
        if (ad.c0()) {
            // Not awaited, so initialize returns at once while the work continues in the scope.
            scope.launch {
                initializeBidders(context = context, mediation = mediation)
            }
        }
        if (ad.k0()) {
            scope.launch {
                initializeWaterfall(context = context, mediation = mediation)
            }
        }
    }

    private suspend fun initializeBidders(
        context: Context,
        mediation: qk,
    ) {
        if (ctaInitGuard.getAndSet(false)) {
            // A null at either level gives an empty list; each entry supplies only the first two
            // constructor arguments, and the other five are null.
            val bidders = mediation.d()?.e()?.flatMap { it.e() }.orEmpty().map {
                kz0(it.d(), it.e(), null, null, null, null, null)
            }
            val networks = adapterFilter.a(bidders)

            // Suspends until every child launch finishes; a child that throws cancels its siblings
            // and rethrows here.
            coroutineScope {
                networks.forEach {
                    launch {
                        initializeNetwork(context = context, network = it)
                    }
                }
            }
        }
    }

    private suspend fun initializeWaterfall(
        context: Context,
        mediation: qk,
    ) {
        if (otherInitGuard.getAndSet(false)) {
            // Unlike the bidder path, c() is not null-checked here.
            val networks = adapterFilter.a(mediation.c().flatMap { it.f() })

            coroutineScope {
                networks.forEach {
                    launch {
                        initializeNetwork(context = context, network = it)
                    }
                }
            }
        }
    }

    private suspend fun initializeNetwork(
        context: Context,
        network: kz0,
    ) {
        val errorLoggingKey = networkKeyResolver.b(network)

        // If the factory returns null, initialize is skipped and result is null.
        val result = initializerFactory.a(context, network, hostSdk)
            ?.initialize(context, network.i())

        // Success, failure and a missing initializer all end in the same op0.b value.
        when (result) {
            is MediatedAdapterInitializationResult.Success -> op0.b
            is MediatedAdapterInitializationResult.Failure -> {
                result.errorCode
                result.errorMessage
                op0.b
            }
            null -> op0.b
        }
    }
}
