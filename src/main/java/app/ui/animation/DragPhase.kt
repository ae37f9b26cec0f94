// Written from its callers: no file of the first commit holds app.ui.animation.DragPhase. The phase
// of the gems burst animation (app/ui/animation/RewardBurstContent.kt reads the same values as
// GemBurstPhase): Scale at the screen centre, then Move to the target; BillingClientCache case 16 sets Move.
package app.ui.animation

enum class DragPhase { Scale, Move }
