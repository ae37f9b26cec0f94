/*
 * Reads device properties through zero-argument lambdas, where the index picks one branch of a
 * single `when` and the companion holds one shared instance per index. Each read is wrapped in
 * `runCatching`, so any exception yields a default that fits its type: empty string, 0.0f, 0 or
 * false. Values come from `DeviceInfo` helpers, Android system services, `Build` fields and the
 * default locale and time zone.
 */
package app.device

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Build
import kotlin.jvm.internal.Lambda
import java.util.Locale
import java.util.TimeZone

// Each index reads one device property, falling back to a default on any error.
class DeviceInfoProvider(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> runCatching { DeviceInfo.getScreenSize() }.getOrDefault("")
    1 -> runCatching { DeviceInfo.getTotalStorageGb() }.getOrDefault(0.0f)
    2 -> runCatching { DeviceInfo.getOrCreateUserId() }.getOrDefault("")
    // Total RAM in GiB.
    3 -> runCatching {
      val memoryInfo = ActivityManager.MemoryInfo()
      (DeviceInfo.context.getSystemService("activity") as ActivityManager).getMemoryInfo(memoryInfo)
      // The divisor is 2^30 bytes per GiB, so 4294967296 bytes gives 4.0.
      memoryInfo.totalMem / 1.0737418E9f
    }.getOrDefault(0.0f)
    // Current UTC offset in whole hours.
    4 -> runCatching {
      // Integer division truncates toward zero, so a +5:30 offset (19800000 ms) gives 5 and -3:30
      // gives -3; the offset at the current instant includes daylight saving.
      TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000
    }.getOrDefault(0)
    5 -> runCatching { if (DeviceInfo.isTablet()) "tablet" else "phone" }.getOrDefault("")
    6 -> runCatching { "Android ${Build.VERSION.RELEASE}" }.getOrDefault("")
    7 -> runCatching { DeviceInfo.isEmulator() }.getOrDefault(false)
    8 -> runCatching { Locale.getDefault().language }.getOrDefault("")
    9 -> runCatching {
      try {
        DeviceInfo.context.packageManager.getPackageInfo(DeviceInfo.context.packageName, 0).versionName
      } catch (e: PackageManager.NameNotFoundException) {
        // This catch returns normally inside `runCatching`, so a missing package yields null
        // rather than the empty-string default.
        null
      }
    }.getOrDefault("")
    10 -> runCatching { "${Build.BRAND}::${Build.MODEL}" }.getOrDefault("")
    else -> runCatching { Build.MANUFACTURER }.getOrDefault("")
  }

  /**
   * Every instance passes arity 0, matching `invoke` taking no arguments; indexes 11 and above all
   * fall to the manufacturer branch.
   */
  companion object {
    @JvmField val screenSize = DeviceInfoProvider(0, 0)
    @JvmField val totalStorageGb = DeviceInfoProvider(0, 1)
    @JvmField val userId = DeviceInfoProvider(0, 2)
    @JvmField val totalMemoryGb = DeviceInfoProvider(0, 3)
    @JvmField val timeZoneOffset = DeviceInfoProvider(0, 4)
    @JvmField val deviceType = DeviceInfoProvider(0, 5)
    @JvmField val osVersion = DeviceInfoProvider(0, 6)
    @JvmField val emulator = DeviceInfoProvider(0, 7)
    @JvmField val language = DeviceInfoProvider(0, 8)
    @JvmField val appVersion = DeviceInfoProvider(0, 9)
    @JvmField val brandModel = DeviceInfoProvider(0, 10)
    @JvmField val manufacturer = DeviceInfoProvider(0, 11)
  }
}
