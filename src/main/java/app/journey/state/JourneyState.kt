/*
 * Keeps a journey's level states and selected index as Compose state and resolves the selected
 * level.
 */
package app.journey.state

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import com.renleria.puzzle.bean.JourneyBean

class JourneyState(val uuid: String, val bean: JourneyBean) {

    /** 当前选中的下标 */
    val selectedIndex = mutableIntStateOf(0)

    /** 关卡状态列表 */
    val levelStates = mutableStateListOf<JourneyLevelState>()

    fun currentLevel(): JourneyLevelState? {
        // Index 0 gives the first level. Any other index i gives levelStates[i] if it is below the
        // size (for example 2 with three levels), else null.
        if (selectedIndex.intValue == 0 && levelStates.isNotEmpty()) {
            return levelStates.firstOrNull()
        } else {
            val index = selectedIndex.intValue - 1
            if (index >= 0 && selectedIndex.intValue < levelStates.size) {
                return levelStates[selectedIndex.intValue]
            }
            return null
        }
    }

}
