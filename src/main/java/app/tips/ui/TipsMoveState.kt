// Written from its callers: no file of the first commit holds app.tips.ui.TipsMoveState. The phase
// of the tips burst animation (app/ui/animation/RewardBurstContent.kt reads the same values as
// TipsBurstPhase): Scale at the screen centre, then Move to the target; BooleanStateSetter case 3 sets Move.
package app.tips.ui

enum class TipsMoveState { Scale, Move }
