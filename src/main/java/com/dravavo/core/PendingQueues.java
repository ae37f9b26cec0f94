/*
 * Singleton holding two shared lists, one for pending downloads and one for pending callbacks.
 */
package com.dravavo.core;

import java.util.ArrayList;

public final class PendingQueues {
    public static final PendingQueues INSTANCE = new PendingQueues();

    public final ArrayList pendingDownloads = new ArrayList();
    public final ArrayList pendingCallbacks = new ArrayList();
}
