// Stand-in for the app's native library (JigsawJNI, backed by a .so that can't run on the JVM here).
// It answers the three calls ProviderFactory(22) makes with empty ids and an empty analytics URL
// (and StateAction's debug-password check with none, so no entry matches),
// so the analytics config is built but names no real account or endpoint.
package com.renleria.framework.jni

object JigsawJNI {
    @JvmStatic
    fun afId(): String? = ""

    @JvmStatic
    fun pixoDataId(): String? = ""

    @JvmStatic
    fun pixoDataUrl(): String? = ""

    // The debug password (StateAction kind 0) is held by the native library only; with no value
    // here no entered password matches it.
    @JvmStatic
    fun debugPassword(): String? = null
}
