package com.moloco.sdk.internal.publisher.nativead.parser

/**
 * The DNS lookup callback ProviderFactory(20) hands AppDns (case [id] of a merged lambda class).
 * Lookups only check it for null (RequestHeaders.lookupWithFallback), so it carries no body here.
 */
class i1lLLiILI(@JvmField val id: Int)
