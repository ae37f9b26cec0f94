// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 16, which sends it PlayerIntent.toggle; the name says a player, and toggle flips whether it plays.
package player

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playerintent.PlayerIntent

class PlayerViewModel : ViewModel() {
    private val playingState = MutableStateFlow(false)
    val playing: StateFlow<Boolean> = playingState

    fun handleIntent(intent: PlayerIntent) {
        when (intent) {
            PlayerIntent.toggle -> playingState.value = !playingState.value
        }
    }
}
