// Stand-in for the Moloco SDK helper (merged into this class by R8) that writes the mediation request
// headers (events.JourneyLambda case 9); outside SDK code that can't be had here, so no headers are added.
package com.facebook.appevents

import com.moloco.sdk.publisher.MediationInfo
import io.ktor.http.HeadersBuilder

object ILill1111LIIi {
    fun i1lLLiILI(headers: HeadersBuilder, mediationInfo: MediationInfo) {
    }
}
