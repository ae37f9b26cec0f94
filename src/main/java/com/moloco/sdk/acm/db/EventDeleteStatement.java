/*
 * Supplies the SQL for a reusable Room statement chosen by the kind given at construction. Kind 0
 * deletes every row of events, and any other kind removes the events row from sqlite_sequence.
 */
package com.moloco.sdk.acm.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EventDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public EventDeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM events";
            default:
                return "DELETE FROM sqlite_sequence WHERE name='events'";
        }
    }
}
