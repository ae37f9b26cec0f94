// Stand-in for a Moloco SDK publisher ad object (the Moloco SDK is not served here): called members only, under
// the scrambled names the app's merged code uses. EventCollector case 6 reports the ad's show event through its
// show listener illliIIl (the VAST show listener stand-in iIiLlilIi_2).
package com.moloco.sdk.internal.publisher

class iiIliILiIL_2(@JvmField val illliIIl: iIiLlilIi_2)
