/*
 * Assembles a single LibraryEvent from client-collected signals, device details and screen details
 * for use as a bid token. The one public method reads device and screen info once, then walks each
 * signal group in a fixed order. For each group it creates a sub-builder, copies in only the
 * values that are present, builds it and attaches it to the top-level event builder. The device
 * section mixes service data, platform values read at call time and screen signals. The publisher
 * section is added only when a package name exists, and nothing is kept between calls except the
 * two injected services.
 */
package com.moloco.sdk.internal.services.bidtoken

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import com.moloco.sdk.AdPublisherSdk
import com.moloco.sdk.BatteryState
import com.moloco.sdk.BatteryStatus
import com.moloco.sdk.ComposeScreenRenderer
import com.moloco.sdk.DeviceInfo
import com.moloco.sdk.DragSource
import com.moloco.sdk.ElapsedTime
import com.moloco.sdk.ErrorEvent
import com.moloco.sdk.JigsawViewModel
import com.moloco.sdk.JourneyController
import com.moloco.sdk.LibraryEvent
import com.moloco.sdk.LibraryEventType
import com.moloco.sdk.Orientation
import com.moloco.sdk.RingerMode
import com.moloco.sdk.RingerState
import com.moloco.sdk.SensorState
import com.moloco.sdk.TokenState
import com.moloco.sdk.WatermarkVisibility
import com.moloco.sdk.internal.services.AccessToken
import com.moloco.sdk.internal.services.Cellular
import com.moloco.sdk.internal.services.DeviceInfoProvider
import com.moloco.sdk.internal.services.LayoutProvider
import com.moloco.sdk.internal.services.NetworkSource
import com.moloco.sdk.internal.services.NoAccessToken
import com.moloco.sdk.internal.services.ScreenInfoService
import com.moloco.sdk.internal.services.ScreenOrientation
import com.moloco.sdk.internal.services.bidtoken.providers.ClientSignals
import java.util.Date
import java.util.TimeZone

/**
 * Holds only the two read-only providers, so a single instance can create any number of tokens;
 * each call starts from fresh builders.
 */
internal class BidTokenGenerator(
    private val deviceInfoService: DeviceInfoProvider,
    private val screenInfoService: ScreenInfoService,
) {
    /**
     * Every optional signal is copied only when non-null, so a missing value leaves its field at
     * the builder default instead of a placeholder; the bid token config only decides whether
     * uptime is included.
     */
    fun createBidToken(
        clientSignals: ClientSignals,
        bidTokenConfig: BidTokenConfig,
    ): LibraryEvent {
        // Device and screen info are fetched once per call, so every device field below comes from
        // the same snapshot.
        val deviceInfo = deviceInfoService.getDeviceInfo()
        val screenInfo = screenInfoService.getScreenInfo()
        val libraryEvent = LibraryEvent.newBuilder()

        // Playing
        val errorEvent = ErrorEvent.newBuilder()
        errorEvent.setPlaying(clientSignals.playing)
        libraryEvent.setErrorEvent(errorEvent.build())

        // Watermark
        val watermark = WatermarkVisibility.newBuilder()
        // The null-guarded let pattern used throughout means a null timestamp signal leaves the
        // watermark field unset; the numeric values are widened with toLong before being set.
        clientSignals.timestampSignals.flag?.let {
            watermark.setVisible(it)
        }
        clientSignals.timestampSignals.startMillis?.let {
            watermark.setStartMillis(it.toLong())
        }
        clientSignals.timestampSignals.endMillis?.let {
            watermark.setEndMillis(it.toLong())
        }
        libraryEvent.setWatermark(watermark.build())

        // Elapsed Time
        val elapsedTime = ElapsedTime.newBuilder()
        clientSignals.elapsedSignals.millis?.let {
            elapsedTime.setElapsedMillis(it.toLong())
        }
        libraryEvent.setElapsedTime(elapsedTime.build())

        // Jigsaw
        val jigsaw = JigsawViewModel.newBuilder()
        clientSignals.networkSignals.level?.let {
            jigsaw.setSignalLevel(it)
        }
        clientSignals.networkSignals.rssi?.let {
            jigsaw.setRssi(it.toInt())
        }
        clientSignals.networkSignals.roaming?.let {
            jigsaw.setRoaming(it)
        }
        clientSignals.networkSignals.network?.let {
            // The when is used as an expression, so it must cover every network case; adding a new
            // network source type will not compile until a branch is added here. Cellular is
            // matched by type, while the other two are matched by equality.
            jigsaw.setNetwork(
                when (it) {
                    is Cellular -> JourneyController.CELLULAR
                    NetworkSource.NoNetwork -> JourneyController.NO_NETWORK
                    NetworkSource.Wifi -> JourneyController.WIFI
                }
            )
        }
        libraryEvent.setJigsaw(jigsaw.build())

        // Battery
        val battery = BatteryState.newBuilder()
        clientSignals.batterySignals.level?.let {
            battery.setLevel(it.toInt())
        }
        clientSignals.batterySignals.chargingState?.let {
            battery.setStatus(
                when (it.toInt()) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> BatteryStatus.CHARGING
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> BatteryStatus.DISCHARGING
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> BatteryStatus.NOT_CHARGING
                    BatteryManager.BATTERY_STATUS_FULL -> BatteryStatus.FULL
                    else -> BatteryStatus.UNKNOWN
                }
            )
        }
        clientSignals.batterySignals.pluggedIn?.let {
            battery.setPluggedIn(it)
        }
        libraryEvent.setBattery(battery.build())

        // Token
        val tokenState = TokenState.newBuilder()
        // A real token sets the flag to false and copies the token string; the no-token case only
        // sets the flag, leaving the token field at its default.
        when (val t = clientSignals.accessToken) {
            is AccessToken -> {
                tokenState.setNoAccessToken(false)
                tokenState.setToken(t.token)
            }
            NoAccessToken -> {
                tokenState.setNoAccessToken(true)
            }
        }
        libraryEvent.setTokenState(tokenState.build())

        // LibraryEventType
        val libraryEventType = LibraryEventType.newBuilder()
        clientSignals.privacySettings.isAgeRestrictedUser()?.let {
            libraryEventType.setAgeRestrictedUser(it)
        }
        clientSignals.privacySettings.isUserConsent()?.let {
            libraryEventType.setUserConsent(it)
        }
        clientSignals.privacySettings.isDoNotSell()?.let {
            libraryEventType.setDoNotSell(it)
        }
        clientSignals.privacySettings.getTCFConsent()?.let {
            libraryEventType.setTcfConsent(it)
        }
        // Unlike the four privacy values above, usPrivacy is passed straight through without a
        // null guard.
        libraryEventType.setUsPrivacy(clientSignals.privacySettings.getUsPrivacy())
        libraryEvent.setLibraryEventType(libraryEventType.build())

        val deviceInfoBuilder = DeviceInfo.newBuilder()
        deviceInfoBuilder.setOsType(deviceInfo.osType)
        // The OS version comes from the running device's Build.VERSION.RELEASE rather than from
        // the device-info service.
        val osVersion = Build.VERSION.RELEASE
        deviceInfoBuilder.setOsVersion(osVersion)
        deviceInfoBuilder.setManufacturer(deviceInfo.manufacturer)
        deviceInfoBuilder.setModel(deviceInfo.model)
        deviceInfoBuilder.setHardware(deviceInfo.hardware)
        deviceInfoBuilder.setBrand(deviceInfo.brand)
        // Only two fixed codes are ever emitted here, chosen solely by isTablet.
        deviceInfoBuilder.setDeviceType(
            if (deviceInfo.isTablet) {
                5
            } else {
                1
            }
        )
        deviceInfoBuilder.setLocale()
        val screenRenderer = ComposeScreenRenderer.newBuilder()
        // getOffset returns milliseconds for the current instant, including daylight saving, and
        // dividing by 60000 gives minutes. For example, UTC+5:30 gives 19,800,000 / 60000 = 330,
        // and a negative zone yields a negative value.
        screenRenderer.setTimezoneOffset(TimeZone.getDefault().getOffset(Date().time) / 60000)
        deviceInfoBuilder.setScreenRenderer(screenRenderer.build())
        deviceInfoBuilder.setScreenWidth(screenInfo.width)
        deviceInfoBuilder.setScreenHeight(screenInfo.height)
        deviceInfoBuilder.setScreenDensity(screenInfo.density)
        deviceInfoBuilder.setScreenScale(screenInfo.scale)
        deviceInfoBuilder.setFontScale()
        // Uptime is included only when the config enables it. For example, a cached value of 1500
        // becomes 1,500,000,000.
        if (bidTokenConfig.dbtEnabled) {
            deviceInfoBuilder.setUptimeMillis(deviceInfo.cachedTimestamp * 1000000) // ms -> ns
        }
        clientSignals.screenSignals.orientation?.let {
            deviceInfoBuilder.setOrientation(
                when (it) {
                    ScreenOrientation.PORTRAIT -> Orientation.PORTRAIT
                    ScreenOrientation.LANDSCAPE -> Orientation.LANDSCAPE
                    ScreenOrientation.UNKNOWN -> Orientation.UNKNOWN
                }
            )
        }
        // Checks for a default gyroscope. Any exception during the lookup or the cast yields null,
        // so hasSensor is left unset, which keeps "could not determine" distinct from "no
        // gyroscope" (false).
        val hasSensor = try {
            val sensorManager = deviceInfoService.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
        } catch (e: Exception) {
            null
        }
        hasSensor?.let {
            deviceInfoBuilder.setHasSensor(it)
        }
        clientSignals.screenSignals.userAgent?.let {
            deviceInfoBuilder.setUserAgent(it)
        }
        clientSignals.screenSignals.appVersion?.let {
            deviceInfoBuilder.setAppVersion(it)
        }
        // Language and country come from the screen info snapshot, while bundle id and SDK version
        // come from the device info snapshot.
        deviceInfoBuilder.setLanguage(screenInfo.language)
        deviceInfoBuilder.setCountry(screenInfo.country)
        deviceInfoBuilder.setBundleId(deviceInfo.bundleId)
        deviceInfoBuilder.setSdkVersion(deviceInfo.sdkVersion)
        libraryEvent.setDeviceInfo(deviceInfoBuilder.build())

        // Ringer
        val ringer = RingerState.newBuilder()
        // This is another exhaustive when expression, so any new LayoutProvider value must be
        // mapped to a RingerMode before this compiles.
        clientSignals.audioSignals.mode?.let {
            ringer.setMode(
                when (it) {
                    LayoutProvider.SILENT -> RingerMode.SILENT
                    LayoutProvider.VIBRATE -> RingerMode.VIBRATE
                    LayoutProvider.NORMAL -> RingerMode.NORMAL
                }
            )
        }
        clientSignals.audioSignals.volume?.let {
            ringer.setVolume(it.toInt())
        }
        libraryEvent.setRinger(ringer.build())

        // Sensor
        val sensor = SensorState.newBuilder()
        // Ambient is narrowed with toFloat, and the orientation flags are copied as-is when
        // present.
        clientSignals.sensorSignals.ambient?.let {
            sensor.setAmbient(it.toFloat())
        }
        clientSignals.sensorSignals.flat?.let {
            sensor.setFlat(it)
        }
        clientSignals.sensorSignals.tilted?.let {
            sensor.setTilted(it)
        }
        clientSignals.sensorSignals.flipped?.let {
            sensor.setFlipped(it)
        }
        libraryEvent.setSensor(sensor.build())

        // Publisher, only when a package name is known
        if (clientSignals.adSignals.packageName.isNotEmpty()) {
            val publisher = AdPublisherSdk.newBuilder()
            publisher.setPackageName(clientSignals.adSignals.packageName)
            publisher.setAppName(clientSignals.adSignals.appName)
            publisher.setStoreUrl(clientSignals.adSignals.storeUrl)
            val dragSource = DragSource.newBuilder()
            dragSource.setVersion(clientSignals.adSignals.version)
            dragSource.setDeveloper(clientSignals.adSignals.developer)
            dragSource.setCategory(clientSignals.adSignals.category)
            dragSource.setIcon(clientSignals.adSignals.icon)
            dragSource.setInstallTime(clientSignals.adSignals.installTime)
            publisher.setDragSource(dragSource.build())
            libraryEvent.setPublisher(publisher.build())
        }

        // The top-level builder is built once at the end, so sections set earlier stay unchanged
        // by later steps.
        return libraryEvent.build()
    }
}
