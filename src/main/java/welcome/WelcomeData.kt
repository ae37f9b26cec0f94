// Written for app/billing/state/StartupPromptCoroutine.kt (no file of the first commit holds welcome.WelcomeData): the
// holiday welcome it picks, its lottie file and its kind (1 Mother's Day, 2 Father's Day). No file shows a dialog that
// draws it.
package welcome

data class WelcomeData(val lottiePath: String, val type: Int)
