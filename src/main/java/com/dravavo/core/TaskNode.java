package com.dravavo.core;

/**
 * Unit of queued work that can run, be cancelled, and be checked for conflicts.
 */
public interface TaskNode {
    void execute();

    boolean conflictsWith(TaskNode other);

    void cancel();
}
