// Stand-in for the outlined helper the decompiler placed at com.moloco.sdk.internal.publisher.convertDuration (the Moloco SDK
// is not served here). Its one caller, app/analytics6/JigsawLoadManager.removeDetail, passes (3, |now - start| in ms, 0L) and
// puts the result as "total_duration". Reading, not certainty: the app's other durations are plain milliseconds floored at
// 0 (AppLaunchTimingCoroutine), so the value comes back in ms, not below the floor; the first argument (3) is not explained
// by any caller and is not used.
package com.moloco.sdk.internal.publisher

fun convertDuration(unitCode: Int, value: Long, floor: Long): Long = maxOf(value, floor)
