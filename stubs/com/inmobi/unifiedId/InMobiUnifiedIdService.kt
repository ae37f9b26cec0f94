// Stand-in for the InMobi SDK's unified-id service (the InMobi SDK is not served here): the two static
// steps app.dispatch4.MultiTaskRunnable cases 2 and 3 run. Without the SDK no id is pushed or fetched.
package com.inmobi.unifiedId

class InMobiUnifiedIdService {
    companion object {
        @JvmStatic
        fun a(model: InMobiUserDataModel) {}

        @JvmStatic
        fun b(callback: InMobiUnifiedIdInterface) {}
    }
}

/** The InMobi user data handed to the unified-id service. */
class InMobiUserDataModel

/** The InMobi unified-id callback. */
interface InMobiUnifiedIdInterface
