/*
 * Member-less interface used only to tag action types.
 */
package app.core.action;

public interface UiAction {}
