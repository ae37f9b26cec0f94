/*
 * Turns an integer id into one service object or a value fetched through the SDK's locators,
 * returned from invoke. Each branch reads its dependencies from locator objects such as
 * CoreLocator, SdkLocator, ProviderLocator and ConfigLocator at the moment of the call, so those
 * locators must already be able to supply them. Several branches use a service that another id can
 * produce, for example the remote config that id 13 builds. Ids outside 0 to 28 fall through to a
 * DeviceIdProvider.
 */
package com.moloco.sdk.internal.services.encryption

import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import appcontext.androidContext
import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.DragSource
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.crash.filters.ExceptionFilter
import com.moloco.sdk.internal.services.AnalyticsTracker
import com.moloco.sdk.internal.services.AppInfoProvider
import com.moloco.sdk.internal.services.BannerWrapper
import com.moloco.sdk.internal.services.BillingClientCache
import com.moloco.sdk.internal.services.BufferedDiskSource
import com.moloco.sdk.internal.services.CategoryPageScreen
import com.moloco.sdk.internal.services.ConfigReader
import com.moloco.sdk.internal.services.ContentSlotRenderer
import com.moloco.sdk.internal.services.DeviceIdProvider
import com.moloco.sdk.internal.services.DeviceInfoProvider
import com.moloco.sdk.internal.services.SettingsComposables
import com.moloco.sdk.internal.services.analytics.Condition
import com.moloco.sdk.internal.services.config.RemoteConfigService
import com.moloco.sdk.internal.services.init.ConfigValue
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitCoordinator
import com.moloco.sdk.internal.services.init.InitSettings
import com.moloco.sdk.internal.services.proto.ProtoSerializer
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.service_locator.AdWrapper
import com.moloco.sdk.service_locator.ConfigLocator
import com.moloco.sdk.service_locator.CoreLocator
import com.moloco.sdk.service_locator.DragRecord
import com.moloco.sdk.service_locator.InitLocator
import com.moloco.sdk.service_locator.ProviderLocator
import com.moloco.sdk.service_locator.ScreenLocator
import com.moloco.sdk.service_locator.SdkLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.ConditionType
import common.ServiceArgs
import factories.ContextServiceFactory
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Creates the service instance selected by [id]. */
internal class ServiceFactory(private val id: Int) : () -> Any? {
    /**
     * Nothing is cached: each call runs the matching branch again, so constructor branches return
     * a new instance every time the factory is invoked.
     */
    override fun invoke(): Any? = when (id) {
        // Decodes a fixed Base64 constant with default flags and wraps the resulting bytes as an
        // IV spec for use with javax.crypto ciphers.
        0 -> IvParameterSpec(
            Base64.decode("UHJqdF9DaHJvbm9z", Base64.DEFAULT),
        )

        1 -> MolocoUnityPlugin.getBridge()
        2 -> MolocoUnityPlugin.getCallbacks()

        // The transport is looked up in CoreLocator on every call rather than captured when the
        // factory is created.
        3 -> DragSource(CoreLocator.getTransport())

        4 -> Moloco.createPublisherService()
        5 -> Moloco.createSessionService()
        6 -> Moloco.createInitService()

        7 -> ConfigReader(androidContext(null))

        // DragRecord.drawableResult is read as a property at call time, so the Condition gets
        // whatever value it holds at that moment.
        8 -> Condition(
            CoreLocator.getTransport(),
            DragRecord.getSender(),
            DragRecord.drawableResult,
        )
        9 -> AnalyticsTracker(
            SdkLocator.condition,
            ScreenLocator.getCategoryScreen(),
        )
        // ProcessLifecycleOwner gives the lifecycle of the whole app process, not of one activity,
        // so this source follows app-wide foreground and background changes.
        10 -> BufferedDiskSource(
            ProcessLifecycleOwner.get().lifecycle,
            SdkLocator.analyticsTracker,
        )

        // The category screen and transport condition are bundled into one ServiceArgs argument
        // next to the remote config.
        11 -> ErrorReporter(
            ConfigLocator.remoteConfig,
            ServiceArgs(
                ScreenLocator.getCategoryScreen(),
                ConditionType.transport,
            ),
        )
        12 -> com.moloco.sdk.internal.ilrd.IlrdTracker(androidContext(null))
        // A fresh RemoteConfigService starts with an empty store, so its getConfig returns the
        // caller's default for every type.
        13 -> RemoteConfigService()

        // The nested ServiceArgs repeats the screen and transport pairing used for ErrorReporter,
        // with an exception filter list and a metrics recorder around it.
        14 -> com.moloco.sdk.internal.error.crash.CrashHandler(
            ServiceArgs(
                listOf(ExceptionFilter()),
                ServiceArgs(ScreenLocator.getCategoryScreen(), ConditionType.transport),
                MetricsRecorder(null),
            ),
        )

        15 -> AppInfoProvider(androidContext(null))
        16 -> DeviceInfoProvider(androidContext(null))
        17 -> SettingsComposables(androidContext(null))
        18 -> BannerWrapper(androidContext(null))
        19 -> com.moloco.sdk.internal.services.ComposeScreenRenderer(androidContext(null))
        20 -> ContentSlotRenderer(androidContext(null))
        21 -> BillingClientCache(androidContext(null))

        22 -> InitSettings(ConditionType.transport)
        23 -> InitCoordinator(
            ProviderLocator.getDeviceInfo(),
            ProviderLocator.getAppInfo(),
            DragRecord.userTracker,
            CoreLocator.getScope(),
        )
        // The init cache is backed by the private shared-preferences file moloco_sdk_init_cache.
        // The scope is new on each call, and its SupervisorJob keeps one failing child coroutine
        // from cancelling the others in that scope.
        24 -> ConfigValue(
            InitLocator.initCoordinator,
            InitCache(
                androidContext(null).getSharedPreferences("moloco_sdk_init_cache", android.content.Context.MODE_PRIVATE),
                Dispatchers.IO,
            ),
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
        )
        // Looks up a stored MediaRenderer by its class name and returns
        // MediaDefaults.defaultRenderer when none is stored, which is always the case for an empty
        // store.
        25 -> ConfigLocator.remoteConfig.getConfig(MediaRenderer::class.java, MediaDefaults.defaultRenderer)
        // Builds a media handler first, then passes it to MediaAdRenderer together with a second
        // helper and a context factory. Both helpers are given the compose renderer, error
        // reporter and scope.
        26 -> {
            val mediaHandler = com.google.firebase.messaging.IliiL1LliI1i(
                AdWrapper.getMediaRenderer(),
                ProviderLocator.composeScreenRenderer,
                SdkLocator.getErrorReporter(),
                CoreLocator.getScope(),
            )
            MediaAdRenderer(
                AdWrapper.getMediaRenderer(),
                com.facebook.applinks.i1iL1ILlll1lL_2(
                    ProviderLocator.composeScreenRenderer,
                    SdkLocator.getErrorReporter(),
                    CoreLocator.getScope(),
                ),
                mediaHandler,
                ContextServiceFactory(androidContext(null), 3),
            )
        }

        27 -> CategoryPageScreen()
        28 -> ProtoSerializer()

        else -> DeviceIdProvider(androidContext(null))
    }
}
