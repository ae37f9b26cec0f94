package app.coroutines

import android.content.Context
import app.device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Background task run through app.request.EventRequest; [caseId] picks the work.
 * 25: reads the advertising id (DeviceInfo.fetchAdvertisingId also stores it) and keeps it in
 * DeviceInfo when one was found.
 */
class AdWrapper(
    private val target: Any?,
    private val completion: Continuation<Any?>?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            25 -> {
                val id = DeviceInfo.fetchAdvertisingId(target as Context)
                if (id.isNotEmpty()) DeviceInfo.advertisingId = id
            }
        }
    }
}
