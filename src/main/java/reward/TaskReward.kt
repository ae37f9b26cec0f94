package reward

/**
 * One requirement attached to a daily task; a task is offered only while all of its requirements
 * are met.
 */
abstract class TaskReward {
    abstract fun isMet(): Boolean
}
