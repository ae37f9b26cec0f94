// Written from its callers: the JourneyBean -> JourneyState builder that JourneyPromptCoroutine.kt and JourneyLoader call as il1I1IlL11_2.i1i1I11iii1(bean) (no file of the first commit holds it); the level theme name is the journey's `name`, as DeferredAction and AppHelperUtils log it under "journey_theme".
package app.journey.state

import com.renleria.puzzle.bean.JourneyBean

/**
 * The state of [bean]: one JourneyLevelState per entry of its levelsData, in the bean's order, each
 * with the journey's name as its theme name. The level flags start false; whether a level is
 * finished or claimed is read from its attrs when it is opened (JourneyLevelState.toJourneyLevelDetail).
 */
fun journeyStateOf(bean: JourneyBean): JourneyState {
    val state = JourneyState(bean.uuid, bean)
    val themeName = bean.name ?: ""
    bean.levelsData?.forEach { level ->
        state.levelStates.add(JourneyLevelState(level.uuid, level, themeName))
    }
    return state
}
