/*
 * Lets a select call a timeout clause's registration as a three-argument function reference taking
 * the clause, the select and an unused parameter. Non-positive delays finish the select at once,
 * and others go to the delayer for the select's context.
 */
package app.coroutines5

import app.dispatch4.ArgsTaskRunnable
import app.scopes.CoroutineDelays
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

// Reference to TimeoutClause.register: selects at once when the delay is not positive,
// otherwise schedules the selection after delayMillis.
class SelectRegisterWithDelay(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    override fun invoke(clause: Any?, select: Any?, param: Any?): Any? {
        clause as TimeoutClause
        select as SelectInstance<*>
        val delayMillis = clause.delayMillis
        // For example, delayMillis = 0 or -5 selects Unit during registration and sets no timer.
        if (delayMillis <= 0L) {
            (select as SelectImplementation<*>).selectInRegistrationPhase(Unit)
        } else {
            val block = ArgsTaskRunnable(15, select, clause)
            select as SelectImplementation<*>
            val context = select.context
            // Disposing the scheduled handle when the select completes releases the pending timer
            // if another clause wins first.
            select.disposeOnCompletion(CoroutineDelays.delayerFor(context).scheduleAt(delayMillis, block, context))
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SelectRegisterWithDelay(3, TimeoutClause::class.java, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
