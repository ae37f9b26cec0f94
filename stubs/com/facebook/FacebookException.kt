// Stand-in for the Facebook SDK's com.facebook.FacebookException (the SDK is not served here).
package com.facebook

open class FacebookException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
