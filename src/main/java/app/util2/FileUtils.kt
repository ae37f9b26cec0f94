/*
 * Gathers stateless file, stream, JSON and network helpers in one object, most of which report
 * failure as null, false or an empty string instead of throwing. Deletion walks directories depth
 * first, and deletePath and moveFile build on deleteRecursive and copyFile. Reading goes through
 * openInputStream, which picks a raw resource, an asset or a plain file from the kind of source
 * given, and readText drains whichever stream it returns. Streams opened here are released through
 * closeQuietly in finally blocks.
 */
package app.util2

import android.os.Bundle
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest

object FileUtils {
    val HEX_DIGITS = "".toCharArray()

    /**
     * Digests the UTF-8 bytes of str and renders each digest byte as two characters looked up in
     * HEX_DIGITS, high nibble first; any exception yields an empty string.
     */
    fun hashToHex(str: String): String {
        return try {
            val data = str.toByteArray(Charsets.UTF_8)
            val digest = MessageDigest.getInstance("")
            digest.reset()
            digest.update(data)
            val hash = digest.digest()
            // Two output characters per digest byte, so the size is doubled by the left shift.
            val hexChars = CharArray(hash.size shl 1)
            var i = 0
            for (byte in hash) {
                val v = byte.toInt()
                // Infix and and ushr have equal precedence and apply left to right, so the upper
                // nibble is masked and then shifted down: for byte 0xAB, v is sign-extended,
                // masking with 0xF0 gives 0xA0, and the shift gives index 10.
                hexChars[i++] = HEX_DIGITS[v and 0xF0 ushr 4]
                hexChars[i++] = HEX_DIGITS[v and 0x0F]
            }
            String(hexChars)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Children are deleted first, since File.delete cannot remove a non-empty directory; the first
     * child that fails stops the walk with false, as does any thrown error. Children always
     * receive true, so recursive only decides whether the top-level file itself is deleted: with
     * false the contents go, the root stays, and the result is true.
     */
    fun deleteRecursive(file: File, recursive: Boolean): Boolean {
        return try {
            if (file.isDirectory) {
                // File.list returns null when the directory cannot be listed, which is treated
                // here as having no children.
                for (child in file.list() ?: emptyArray()) {
                    val ok = deleteRecursive(File(file, child), true)
                    if (!ok) return false
                }
            }
            if(recursive) return file.delete() else true
        }catch (t: Throwable){
            false
        }
    }

    /**
     * Swallows every Throwable from close so cleanup in finally blocks cannot throw; a null
     * argument does nothing.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (rethrown: Throwable) {
        }
    }

    fun isLocalPath(url: String?): Boolean {
        if (url == null) return false
        val str = url
        var start = 0
        var end = str.length - 1
        var startFound = false
        // skip leading and trailing whitespace
        while (start <= end) {
            val charAt = str[if (!startFound) start else end]
            if (charAt <= ' ') {
                if (!startFound) {
                    start++
                } else {
                    end--
                }
            } else if (!startFound) {
                startFound = true
            } else {
                break
            }
        }
        return run {
            str.subSequence(
                start,
                end + 1
            ).toString().isNotEmpty() &&
                    !url.startsWith("/")
                    && !url.startsWith("content://") && !url.startsWith(
                "http"
            ) &&
                    (!url.startsWith("file://") || url.startsWith("file:///android_asset"))
        }
    }

    /**
     * Null or empty paths are ignored, and the deletion result is discarded.
     */
    fun deletePath(path: String?) {
        if (path.isNullOrEmpty()) return
        deleteRecursive(File(path), true)
    }

    /**
     * Missing parent directories are created first so the destination can be opened; an existing
     * destination is overwritten, and errors reach the caller after both streams are closed.
     */
    fun copyFile(sourceFile: File, destinationFile: File) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            destinationFile.parentFile?.let { parent ->
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }
            fis = FileInputStream(sourceFile)
            fos = FileOutputStream(destinationFile)
            // Copies channel to channel from position 0 for the source size read at call time.
            fis.channel.transferTo(0L, fis.channel.size(), fos.channel)
        }catch (t: Throwable){
            throw t
        }finally {
            closeQuietly(fis)
            closeQuietly(fos)
        }
    }

    /**
     * Only Bundle, Boolean, Number and String values are written; other types and null values are
     * skipped. A nested Bundle is stored as its JSON text inside a string, e.g.
     * {"inner":"{\"a\":1}"}. An exception ends the loop, but keys added so far are still returned.
     */
    fun bundleToJson(parameters: Bundle?): String? {
        if (parameters == null) return null
        val json = JsonObject()
        try {
            for (key in parameters.keySet()) {
                when (val value = parameters.get(key)) {
                    is Bundle -> {
                        val objJson = bundleToJson(value)
                        json.add(
                            key,
                            objJson?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
                        )
                    }
                    is Boolean -> json.add(key, JsonPrimitive(value))
                    is Number -> json.add(key, JsonPrimitive(value))
                    is String -> json.add(key, JsonPrimitive(value))
                }
            }
        }catch (e: Exception){}
        return json.toString()
    }

    /**
     * Empty text or a null or empty path writes nothing; otherwise the file is replaced, parents
     * are created as needed, and write errors are ignored.
     */
    fun writeText(outFile: String?, text: String) {
        if (text.isEmpty()) return
        val bytes = text.toByteArray(Charsets.UTF_8)
        if (outFile.isNullOrEmpty() || bytes == null) return
        val f = File(outFile)
        val n = bytes.size
        var out: FileOutputStream? = null
        try {
            val parent = f.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }
            out = FileOutputStream(f)
            out.write(bytes, 0, n)
            out.flush()
        } catch (e: Exception) {
            // ignore
        } finally {
            closeQuietly(out)
        }
    }

    /**
     * Int sources are raw resource IDs; strings go to assets when isLocalPath accepts them,
     * otherwise to the filesystem if the file exists. Only IOException is caught, so a source of
     * another type makes the String cast throw past this method.
     */
    fun openInputStream(source: Any?): InputStream? {
        return try {
            when (source) {
                is Int -> IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.openRawResource(source)
                else -> {
                    val path = source as String?
                    when {
                        isLocalPath(path) -> {
                            val assetPath = if (path!!.startsWith("file:///android_asset/"))
                                path.substring(22) else path
                            IIILLlIi1IilI_2.i1iL1ILlll1lL.assets.open(assetPath)
                        }
                        // An error while checking existence counts as a missing file, giving null.
                        !path.isNullOrEmpty() &&
                                try {
                                    File(path).exists()
                                } catch (t: Throwable) {
                                    false
                                } -> Files.newInputStream(Paths.get(path))
                        else -> null
                    }
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Reads the whole stream into memory in 4096-byte chunks and decodes it as UTF-8; null when no
     * stream opens or reading throws IOException.
     */
    fun readText(source: String?): String? {
        val output = ByteArrayOutputStream()
        var input: InputStream? = null
        return try {
            input = openInputStream(source)
            if (input != null) {
                val buffer = ByteArray(4096)
                var length: Int
                while (input.read(buffer, 0, buffer.size).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
                val bytes = output.toByteArray()
                bytes.decodeToString()
            } else null
        } catch (e: IOException) {
            null
        } finally {
            closeQuietly(output)
            closeQuietly(input)
        }
    }

    /**
     * Tries a cheap rename first and falls back to copy then delete when File.renameTo returns
     * false. The result is true even if deleting the source fails; false only when something
     * throws.
     */
    fun moveFile(sourcePath: String, destinationPath: String): Boolean {
        val src = File(sourcePath)
        val dst = File(destinationPath)
        return try {
            dst.parentFile?.let {
                val parent = dst.parentFile
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }
            if (!src.renameTo(dst)) {
                copyFile(src, dst)
                src.delete()
            }
            true
        } catch (t: Throwable) {
            false
        }
    }

    fun toInetAddress(hostname: String?, address: String?): InetAddress? {
        return try {
            val byteArray = address!!.split("\\.".toRegex()).map { it.toInt().toByte() }.toByteArray()
            InetAddress.getByAddress(hostname, byteArray)
        }catch (t: Throwable){
            null
        }
    }

}
