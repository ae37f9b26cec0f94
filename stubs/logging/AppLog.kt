// Stand-in for the logger the remote-config setup logs through (its text was stripped from the build);
// writes to android.util.Log.
package logging

object AppLog {
    @JvmField val logger = Logger()

    class Logger {
        fun log(message: String) {
            android.util.Log.d("RemoteConfig", message)
        }
    }
}
