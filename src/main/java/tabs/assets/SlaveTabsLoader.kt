/*
 * Parses a weights file into a tensor bundle, then fetches or reads one rule file for each stored
 * rule. loadFile works in stages: it parses named float tensors, renames them through the bundle's
 * name mapping, and builds the bundle. If any stage yields null, it returns without doing anything
 * further. getTabs hands the same rule list to DivTabsBinder.i1lLLiILI.
 */
package tabs.assets

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.internal.FileDownloadTask.Callback as TabSource
import com.google.firebase.messaging.iLlll1lIIL_2
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import guard.CrashGuard
import com.facebook.appevents.ml.MTensor as FloatTensor
import com.facebook.appevents.ml.Utils as ModelStore
import com.facebook.appevents.ml.Model as TensorBundle
import com.facebook.appevents.ml.ModelManager.TaskHandler as TensorRule

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

class SlaveTabsLoader(
    val slaves: ArrayList<TensorRule>
) : BaseDivTabbedCardUi.Input, TabSource {

    override fun getTabs(): List<*> {
        return DivTabsBinder.i1lLLiILI(slaves)
    }

    override fun loadFile(file: File) {
        val tensorFile: File = file
        val rules = slaves

        // Weights file: little-endian header length, JSON header of tensor shapes, then float data.
        val raw: HashMap<String, FloatTensor>? = run parse@{
            // Parsing is skipped while CrashGuard reports ModelStore as disabled. Exceptions
            // inside become null, and any other Throwable is reported to CrashGuard before null is
            // returned.
            if (CrashGuard.isDisabled(ModelStore::class.java)) return@parse null
            try {
                try {
                    val stream: InputStream = FileInputStream(tensorFile)
                    // The buffer is sized from available(); readFully throws if fewer bytes
                    // arrive, and the inner catch turns that into null.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available < 4) return@parse null
                    val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = lengthBuffer.getInt()
                    // The header must fit in the bytes after the 4-byte prefix, so a 100-byte file
                    // allows at most 96, and tensor data starts at headerLength + 4.
                    if (headerLength < 0 || headerLength > available - 4) return@parse null
                    var offset = headerLength + 4
                    if (available < offset) return@parse null
                    val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                    val names: JSONArray = header.names()
                    val count = names.length()
                    val keys = arrayOfNulls<String>(count)
                    for (index in 0 until count) {
                        keys[index] = names.getString(index)
                    }
                    // Sorting makes the tensors consume the data in name order, and that order
                    // fixes each tensor's byte offset.
                    if (count > 1) {
                        Arrays.sort(keys)
                    }
                    val tensors = HashMap<String, FloatTensor>()
                    for (key in keys) {
                        if (key == null) continue
                        val shapeArray = header.getJSONArray(key)
                        val rank = shapeArray.length()
                        val shape = IntArray(rank)
                        var size = 1L
                        // size is a Long that is checked after every dimension, so a huge shape is
                        // rejected once size*4 passes the remaining bytes, before it can overflow.
                        // An empty shape keeps size 1, meaning one float, and a negative dimension
                        // rejects the file.
                        for (dimension in 0 until rank) {
                            shape[dimension] = shapeArray.getInt(dimension)
                            if (shape[dimension] < 0) return@parse null
                            size *= shape[dimension]
                            if (size * 4 > (available - offset).toLong()) return@parse null
                        }
                        // Example: shape [2, 3] gives size 6 and 24 bytes, so the next tensor
                        // starts 24 bytes later.
                        val byteCount = (size * 4).toInt()
                        val next = offset + byteCount
                        if (next > available) return@parse null
                        val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                        dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = FloatTensor(shape)
                        // Copies size little-endian floats into the tensor's data array.
                        dataBuffer.asFloatBuffer().get(tensor.data, 0, size.toInt())
                        tensors[key] = tensor
                        offset = next
                    }
                    tensors
                } catch (e: Exception) {
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(ModelStore::class.java, e)
                null
            }
        }

        // Rename tensors through the bundle's name mapping; an entry mapped to null drops the whole result.
        val mapped: HashMap<String, FloatTensor>? = run map@{
            if (raw == null) return@map null
            val result = HashMap<String, FloatTensor>()
            val mapping: Map<String, String?>? = if (!CrashGuard.isDisabled(TensorBundle::class.java)) {
                try {
                    TensorBundle.nameMapping
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(TensorBundle::class.java, e)
                    null
                }
            } else {
                null
            }
            if (mapping == null) return@map null
            // Names missing from the mapping keep their own name. If two names map to one key, the
            // one iterated later in HashMap order wins.
            for ((name, tensor) in raw) {
                var key = name
                if (mapping.containsKey(name)) {
                    key = mapping[name] ?: return@map null
                }
                result[key] = tensor
            }
            result
        }

        // The bundle constructor may throw, and any Exception ends loading just like a failed
        // parse.
        val bundle = try {
            mapped?.let { TensorBundle(it) }
        } catch(ignored: Exception) {
            null
        }

        if (bundle == null) return

        rules.forEach { rule ->
            val outputFile = File(ModelStore.getMlDir(),  "${rule.useCase}_${rule.versionId}_rule")
            val downloadUrl = rule.ruleUri

            // Each rule gets its own listener, built from that rule and the shared bundle.
            val listener = iLlll1lIIL_2(18, rule, bundle)

            // A null URI sends the path straight to listener.loadFile even when the file does not
            // exist.
            if (downloadUrl != null && !outputFile.exists()) {
                FileDownloadTask(downloadUrl, outputFile, listener).execute()
            } else {
                listener.loadFile(outputFile)
            }
        }
    }
}
