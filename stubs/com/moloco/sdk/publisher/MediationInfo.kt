// Stand-in for the Moloco SDK's mediation info (outside SDK code that can't be had here).
package com.moloco.sdk.publisher

class MediationInfo(val name: String)
