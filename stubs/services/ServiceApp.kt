// Stand-in for com.google.firebase.FirebaseApp (firebase-common is not served here), under the name the app's
// code uses (services.ServiceApp). It only hands out components: get(RemoteConfigComponent::class.java).
package services

class ServiceApp private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> get(type: Class<T>): T = type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() as Any })

    companion object {
        private val instance = ServiceApp()

        @JvmStatic
        fun getInstance(): ServiceApp = instance
    }
}
