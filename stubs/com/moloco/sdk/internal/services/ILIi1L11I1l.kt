// Stand-in for a Moloco SDK internal app-info holder (outside SDK code that can't be had here); the
// first field is the app bundle sent as X-Moloco-App-Bundle (events.JourneyLambda case 9).
package com.moloco.sdk.internal.services

class ILIi1L11I1l(@JvmField val i1lLLiILI: String)
