// Stand-in for the Moloco SDK's DAO write task (can't be had here): runs the events table's shared
// delete statement of the given kind (EventDeleteStatement: 0 all rows, else the id counter).
package com.moloco.sdk.acm.db

import java.util.concurrent.Callable

class iLlll1lIIL_2(private val dao: iLIIL1IiL1i, private val kind: Int) : Callable<Unit> {
    override fun call() {
        val db = dao.i1lLLiILI
        val statement = EventDeleteStatement(db, kind)
        val stmt = statement.acquire()
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    }
}
