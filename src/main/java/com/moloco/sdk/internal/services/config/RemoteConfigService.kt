package com.moloco.sdk.internal.services.config

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.config.handlers.DefaultConfigHandler

/**
 * Holds configuration objects keyed by their class name and returns them on request,
 * falling back to the caller's default when none is stored for the requested type.
 */
internal class RemoteConfigService {
    private val configs: MutableMap<String, Any> = mutableMapOf()
    private val pendingConfigs: MutableMap<String, Any> = mutableMapOf()

    private val handlers = listOf(DefaultConfigHandler())

    fun <T> getConfig(configType: Class<T>, default: T): T {
        MolocoLogger.debug("RemoteConfigService", "Retrieving config: $configType")
        @Suppress("UNCHECKED_CAST")
        return configs[configType.name] as T? ?: default
    }
}
