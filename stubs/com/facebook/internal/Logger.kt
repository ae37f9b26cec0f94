// Stand-in for the Facebook SDK's log helper (com.facebook.internal.Logger, facebook-core), which
// can't be had here: the strings that log lines must not show, each with its replacement.
// stringsToReplace is private in the SDK (the app's code inlines registerStringToReplace and the
// replacing); the stand-in makes it public.
package com.facebook.internal

class Logger {
    companion object {
        @JvmField
        val stringsToReplace: HashMap<String, String> = HashMap()
    }
}
