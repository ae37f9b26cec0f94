/*
 * Collects a snapshot of device properties into a DeviceInfo from Build fields, the default
 * locale, system display density and the network carrier name. Missing Build strings become empty
 * strings, and the emulator heuristic is computed once per instance and then reused.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import java.util.Locale

internal class DeviceInfoProvider(
    val context: Context
) {

    // Heuristic based on well-known emulator build properties.
    private val isEmulator by lazy {
        Build.FINGERPRINT.orEmpty().startsWith("generic") ||
            Build.FINGERPRINT.orEmpty().startsWith("unknown") ||
            Build.MODEL.orEmpty().contains("Emulator") ||
            Build.MODEL.orEmpty().contains("Android SDK built for x86") ||
            Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
            Build.PRODUCT == "google_sdk"
    }

    /**
     * A new DeviceInfo is built on every call. Boot time is wall clock minus time since boot: for
     * example, 1,000,000 ms now minus 400,000 ms elapsed gives a boot time of 600,000 ms.
     */
    fun getDeviceInfo() = DeviceInfo(
        manufacturer = Build.MANUFACTURER ?: "",
        model = Build.MODEL ?: "",
        hardware = Build.HARDWARE.orEmpty(),
        emulator = isEmulator,
        api = Build.VERSION.SDK_INT,
        language = Locale.getDefault().language,
        carrier = getCarrierName(),
        screenDensity = Resources.getSystem().displayMetrics.density,
        bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
        bootloader = (Build.BOOTLOADER.orEmpty()),
        brand = Build.BRAND.orEmpty()
    )

    private fun getCarrierName(): String {
        val telephonyManager = context.getSystemService(TelephonyManager::class.java)
        // A missing TelephonyManager or a null operator name yields an empty string.
        return telephonyManager?.networkOperatorName ?: ""
    }
}
