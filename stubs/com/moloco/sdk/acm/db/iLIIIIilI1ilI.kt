// Stand-in for the Moloco SDK's DAO task that deletes the given event rows by id (can't be had
// here). The ids are bound as parameters.
package com.moloco.sdk.acm.db

import java.util.concurrent.Callable

class iLIIIIilI1ilI(private val dao: iLIIL1IiL1i, private val ids: List<Long>) : Callable<Unit> {
    override fun call() {
        if (ids.isEmpty()) return
        val db = dao.i1lLLiILI
        val placeholders = ids.joinToString(",") { "?" }
        val stmt = db.compileStatement("DELETE FROM events WHERE id IN ($placeholders)")
        for ((i, id) in ids.withIndex()) {
            stmt.bindLong(i + 1, id)
        }
        db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
