// Stand-in for the Moloco SDK's mediation-platform enum (the Moloco SDK is not served here); only
// the entries the app's code names. R8's name is kept, as the callers use it.
package com.moloco.sdk

enum class II1Li11l1_2 {
    MAX,
    LEVEL_PLAY,
}
