/*
 * Packs unrelated one-argument functions into one class, and caseIndex chooses which one runs. The
 * cases copy the UI state with Wait, narrow coroutine context elements, log a LibraryDetail click,
 * build navigation argument text, wrap a load state, indent lines and filter zip entries. Each
 * case casts its argument to the type it expects, so an argument of the wrong type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup3

import androidx.navigation.NamedNavArgument
import app.jigsaw.analytics.JigsawAnalytics
import events.CollectionEvents
import elbeNex.MainUiState
import elbeNex.TaskStatus
import app.loading.LoadState as ResultState
import app.loading.ResultStateHolder
import jigsaw.res.PicProgressStats
import com.renleria.puzzle.data.model.LibraryDetail
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import kotlin.coroutines.CoroutineContext

class LibraryMapper(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> (p as MainUiState).copy(state = TaskStatus.Wait)
        1 -> (p as MainUiState).copy(state = TaskStatus.Wait)
        // Cases 2 and 3 return the element only when it is that dispatcher type, and null
        // otherwise.
        2 -> {
            val e = p as CoroutineContext.Element
            e as? kotlinx.coroutines.CoroutineDispatcher
        }
        3 -> {
            val e = p as CoroutineContext.Element
            e as? kotlinx.coroutines.ExecutorCoroutineDispatcher
        }
        4 -> {
            val d = p as LibraryDetail
            LibraryLogger(d)
            PicProgressStats.recordPicClick(d)
            JigsawAnalytics.logGalleryPress(d)
            CollectionEvents.onCollectionSelected(d)
            Unit
        }
        // For an argument named id, case 5 gives {id} and case 6 gives id={id}.
        5 -> "{${(p as NamedNavArgument).name}}"
        6 -> {
            val name = (p as NamedNavArgument).name
            "$name={$name}"
        }
        7 -> ResultStateHolder(p as ResultState)
        8 -> {
            val line = p as String
            // Blank lines are padded to the indent, others get it prepended
            if (line.isBlank()) {
                // A blank line shorter than four characters becomes exactly four spaces, and a
                // longer blank line is kept as it is.
                if (line.length < 4) "    " else line
            } else {
                "    $line"
            }
        }
        // okio's ResourceFileSystem.toJarRoot filter: keepPath(entry.canonicalPath), which drops .class files.
        9 -> !(p as ZipEntry).canonicalPath.name.endsWith(".class", ignoreCase = true)
        // okio's openZip default predicate: every entry is kept.
        else -> (p as ZipEntry).let { true }
    }
}
