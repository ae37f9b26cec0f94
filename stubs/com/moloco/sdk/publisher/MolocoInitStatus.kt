// Stand-in for the Moloco SDK's initialization result (the Moloco SDK is not served here).
package com.moloco.sdk.publisher

class MolocoInitStatus(val initialization: Boolean, val description: String)
