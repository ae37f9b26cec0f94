package com.renleria.messagefcm

/**
 * Set on FcmMessageImpl by Application; until one is set, received and dispatched messages are
 * dropped.
 */
interface FcmMessageListener {
    fun on()
}
