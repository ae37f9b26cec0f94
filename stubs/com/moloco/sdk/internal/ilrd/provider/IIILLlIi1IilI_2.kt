// Stand-in for the Moloco SDK's ILRD provider of a mediation platform (kind 0 AppLovin MAX, 1
// IronSource LevelPlay; the Moloco SDK is not served here). The real one listens for the
// platform's impression revenue and hands it to the repository; without the SDK nothing arrives.
package com.moloco.sdk.internal.ilrd.provider

import android.content.Context
import com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2 as IlrdEventsRepository

class IIILLlIi1IilI_2(
    val context: Context,
    val repository: IlrdEventsRepository,
    val kind: Int,
)
