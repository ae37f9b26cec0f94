// Stand-in for the Moloco SDK's internal ad error (the Moloco SDK is not served here), under the name
// the app's code uses; only what app.game.events.DispatchedSuspendTask needs.
package com.moloco.sdk.internal

class IiiiiI1li(val message: String? = null)
