// Written from its callers: the suspend-lambda hub R8 put under this package name (no file of the first commit holds it).
// Only case 18 is written, from its one caller app.callbacks.ActionLambda (collection unlock: the unlocked CollectionAttr is
// saved in the background on JourneyCache.scope). Other callers (app/background/ComposeLambdaWrapper case 6, tasks/SuspendTask)
// use other cases; their bodies are not known here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import androidx.room.util.performSuspending
import app.callbacks.DaoCallback
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ilLLiIilIIl(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            18 -> {
                // Saves the unlocked collection's attributes (second is the CollectionItemState the unlock flagged).
                val attr = first as CollectionAttr
                val dao = JigsawDb.instance.journeyGiftDao()
                performSuspending(dao.__db, false, true, DaoCallback(20, dao, arrayOf(attr)))
            }
            // app/background/ComposeLambdaWrapper kind 18: the Moloco end card's event (second, e.g.
            // ClickThrough) after a click-through; the end-card stand-in has no event flow to send it to.
            6 -> Unit
            else -> throw IllegalStateException("ilLLiIilIIl: no block for case $caseIndex")
        }
    }
}
