/*
 * Thin subclass that passes a ConditionType straight to BaseWrapper.
 */
package veldaRix;

import coroutines.ConditionType;

import wrappers.BaseWrapper;

public final class StateWrapper extends BaseWrapper {
   public StateWrapper(ConditionType condition) {
      super(condition);
   }
}
