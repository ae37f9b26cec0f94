package app.util2

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ThreadLocalDateFormats {
    /**
     * One day format per thread, since SimpleDateFormat is not thread-safe.
     */
    val shared: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True when both times fall on the same calendar day in the device's time zone.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val format = shared.get()!!
        return format.format(Date(time1)) == format.format(Date(time2))
    }
}
