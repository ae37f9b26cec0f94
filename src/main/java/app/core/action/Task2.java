/*
 * Work unit with one execute method that returns an untyped result.
 */
package app.core.action;

public interface Task2 {
    Object execute();
}
