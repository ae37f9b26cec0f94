// Stand-in for the Facebook SDK's log helper (Logger, R8 name com.facebook.internal.IlLliiiI_2),
// which can't be had here: the strings that log lines must not show, each with its replacement.
package com.facebook.internal

object IlLliiiI_2 {
    @JvmField
    val IlLL11iiiIlLL: HashMap<String, String> = HashMap()
}
