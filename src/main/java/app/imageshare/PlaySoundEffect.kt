// Written for app/update/VersionUpdateDialog.kt, whose LaunchedEffect runs PlaySoundCoroutine(id = 7): the body of that
// variant of the merged coroutine (app/imageshare/PlaySoundCoroutine.java), run in the effect's scope.
package app.imageshare

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun PlaySoundCoroutine(id: Int) {
    coroutineScope { @Suppress("UNCHECKED_CAST") launch(block = PlaySoundCoroutine(2, id, null) as suspend CoroutineScope.() -> Unit) }
}
