// Stand-in for the Moloco SDK's internal key-value storage service (the Moloco SDK is not served
// here), under the name the app's code uses: i1lLLiILI is the SharedPreferences it writes to.
package com.moloco.sdk.internal.services

import android.content.SharedPreferences

class IlLL11iiiIlLL_2(@JvmField val i1lLLiILI: SharedPreferences)
