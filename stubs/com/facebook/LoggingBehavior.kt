// Stand-in for the Facebook SDK's logging behaviours (com.facebook.LoggingBehavior, facebook-core),
// which can't be had here. Only the values the app names.
package com.facebook

enum class LoggingBehavior {
    INCLUDE_ACCESS_TOKENS,
    DEVELOPER_ERRORS,
}
