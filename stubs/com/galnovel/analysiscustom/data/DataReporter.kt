// Stand-in for the custom analytics SDK's event store and uploader (a native library in the
// shipped app, which can't be had here). Events are kept in memory, up to the report count per
// batch; nothing leaves the device. A batch is handed to the IReport once the reporter is
// started and asked to flush (reaWaken) or given an event with pushNow.
package com.galnovel.analysiscustom.data

import java.util.ArrayDeque

class DataReporter private constructor(
    val name: String,
    val dir: String,
    val key: String,
    private val report: IReport
) {
    private val events = ArrayDeque<ByteArray>()
    private var nextId = 1L
    private val inFlight = HashMap<Long, List<ByteArray>>()
    private var started = false
    private var reportCount = 5
    private var expiredTime = 0L
    private var reportingInterval = 3L
    private var retryInterval = 5L
    private var fileMaxSize = 0
    private var logEnabled = false

    fun setReportCount(count: Int) { reportCount = count }
    fun setExpiredTime(time: Long) { expiredTime = time }
    fun setReportingInterval(time: Long) { reportingInterval = time }
    fun setRetryInterval(time: Long) { retryInterval = time }
    fun setFileMaxSize(size: Int) { fileMaxSize = size }
    fun enableLog(enable: Boolean) { logEnabled = enable }

    @Synchronized
    fun start() { started = true }

    @Synchronized
    fun push(data: ByteArray) { events.addLast(data) }

    fun pushNow(data: ByteArray) {
        push(data)
        reaWaken()
    }

    /** Hands the queued events to the IReport as one batch. */
    fun reaWaken() {
        val id: Long
        val batch = ArrayList<ByteArray>()
        synchronized(this) {
            if (!started || events.isEmpty()) return
            while (batch.size < reportCount.coerceAtLeast(1) && events.isNotEmpty()) batch.add(events.removeFirst())
            id = nextId++
            inFlight[id] = batch
        }
        report.upload(id, batch.joinToString(",", "[", "]") { String(it, Charsets.UTF_8) })
    }

    @Synchronized
    fun uploadSuccess(id: Long) { inFlight.remove(id) }

    @Synchronized
    fun release() {
        started = false
        events.clear()
        inFlight.clear()
    }

    companion object {
        @JvmStatic
        fun create(name: String, dir: String, key: String, report: IReport): DataReporter = DataReporter(name, dir, key, report)
    }
}
