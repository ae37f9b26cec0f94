/*
 * Base rule: a type tag plus a self-evaluating satisfaction check.
 */
package app.rules

abstract class Condition(val type: ConditionType) {
    abstract fun isSatisfied(): Boolean
}
