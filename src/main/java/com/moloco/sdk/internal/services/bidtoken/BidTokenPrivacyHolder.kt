/*
 * Wraps an InternalMolocoPrivacySettingsImpl in its own holder type and exposes it as a read-only
 * property.
 */
package com.moloco.sdk.internal.services.bidtoken

import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl

internal class BidTokenPrivacyHolder(
    val privacySettings: InternalMolocoPrivacySettingsImpl
)
