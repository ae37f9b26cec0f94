/*
 * Sends one event through the owner's event sender, using the owner's request key and a
 * boot-relative timestamp, then stores the returned token string in the owner's transport.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.services.events.EventSender
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ElapsedTimeStamp
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

internal class SendEventTokenAction(
    private val owner: EventTokenStoringJob,
    private val eventTimeMillis: Long,
    private val bootTimeMillis: Long
) {
    /**
     * Storing waits for the send to finish, so a token is stored only if sending returns normally.
     */
    suspend fun run() {
        val tokenString = owner.eventSender.send(
            eventTimeMillis = eventTimeMillis,
            relativeTimeMillis = ElapsedTimeStamp(bootTimeMillis),
            key = owner.request.settings.key
        )

        (owner.transport as PersistentTransport).store(tokenString)
    }
}
