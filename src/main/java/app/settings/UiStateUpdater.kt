package app.settings

/**
 * Copies the settings UI state with one switch taken from [target];
 * [kind] selects which switch is replaced.
 */
class UiStateUpdater(
    val target: SettingUpdate,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as SettingUiState
        // Any kind other than 0 and 1 reads a FourthSwitchUpdate; a target of another type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                SettingUiState.copy(state, (target as FirstSwitchUpdate).enabled, false, false, 30)
            }
            1 -> {
                SettingUiState.copy(state, false, (target as SecondSwitchUpdate).enabled, false, 29)
            }
            else -> {
                SettingUiState.copy(state, false, false, (target as FourthSwitchUpdate).enabled, 23)
            }
        }
    }
}
