// Stand-in for the Facebook SDK's logging behaviours (LoggingBehavior, R8 name
// com.facebook.IlILI1li_2), which can't be had here. Only the values the app names.
package com.facebook

enum class IlILI1li_2 {
    INCLUDE_ACCESS_TOKENS,
    DEVELOPER_ERRORS,
}
