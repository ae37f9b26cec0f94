// Written from its callers: the step SuspendStateMachine kind 6 asks its StageController for (no file of the first commit holds stages.Stage; NEXT is the only value the code names).
package stages

/** A move of a staged animation: NEXT goes one stage on. */
enum class Stage {
    NEXT,
}
