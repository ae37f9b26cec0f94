/*
 * Plays one short haptic pulse, taking the default vibrator from VibratorManager on API 31 and
 * above and the older vibrator service below, with any failure suppressed by runCatching.
 */
package app.util2

import android.annotation.SuppressLint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.google.android.play.core.appupdate.AppContextHolder

object VibrationHelper {
    @SuppressLint("MissingPermission")
    fun vibrate() {
        runCatching {
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = AppContextHolder.appContext.getSystemService(
                    "vibrator_manager"
                ) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                AppContextHolder.appContext.getSystemService(
                    "vibrator"
                ) as Vibrator
            }
            // A 40 ms one-shot at the device's default amplitude.
            vibrator.vibrate(
                VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    }
}
