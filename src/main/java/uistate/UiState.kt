// Written from its callers: the state DaoCallback's else case returns, UiState.copyWithState(LoadStatus.Finished, keys, snapshots) (no file of the first commit holds it and no code builds that case); only the shape that line needs: a state of a load status and the two lists.
package uistate

enum class LoadStatus { Finished }

data class UiState(val status: LoadStatus, val keys: List<*>, val snapshots: List<*>) {
    companion object {
        fun copyWithState(status: LoadStatus, keys: List<*>, snapshots: List<*>): UiState = UiState(status, keys, snapshots)
    }
}
