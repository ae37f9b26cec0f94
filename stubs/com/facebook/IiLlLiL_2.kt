// Stand-in for the Facebook SDK's settings holder (FacebookSdk, R8 name com.facebook.IiLlLiL_2),
// which can't be had here. It keeps the flags the app sets and initializes nothing.
package com.facebook

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object IiLlLiL_2 {
    /** The SDK's log tag. */
    @JvmField
    val i1lLLiILI_2: String = "com.facebook.FacebookSdk"

    /** The SDK's debug-logging switch. */
    @JvmField
    var iLlll1lIIL: Boolean = false

    /** The SDK's automatic app-event logging switch. */
    @JvmField
    var Iililli1lI: Boolean = false

    @Volatile
    private var applicationId: String? = null

    private val executor: Executor by lazy { Executors.newSingleThreadExecutor() }

    /** sdkInitialize: remembers the application id from the manifest, if there is one. */
    @JvmStatic
    fun IIiLLLI1IIi11(context: Context) {
        if (applicationId == null) {
            applicationId = try {
                val info = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
                info.metaData?.getString("com.facebook.sdk.ApplicationId")
            } catch (e: Exception) {
                null
            }
        }
    }

    /** getApplicationId. */
    @JvmStatic
    fun i1iL1ILlll1lL(): String? = applicationId

    /** getExecutor. */
    @JvmStatic
    fun IlLL11iiiIlLL(): Executor = executor

    /** getApplicationContext. */
    @JvmStatic
    fun i1lLLiILI(): Context = FacebookSdk.getApplicationContext()

    /** isLoggingBehaviorEnabled: only developer errors are logged, and only with debug logging on. */
    @JvmStatic
    fun iLIIIIilI1ilI(behavior: IlILI1li_2): Boolean = iLlll1lIIL && behavior == IlILI1li_2.DEVELOPER_ERRORS
}
