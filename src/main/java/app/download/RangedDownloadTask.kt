/*
 * Streams a URL's response body into a local file and reports the outcome on the given journey.
 * The tracker supplies the download API, a cancellation flag reset on entry, and a store whose
 * entry for the URL is removed after success. Success carries the file path, and any exception is
 * emitted as a Failure.
 */
package app.download

import com.dravavo.core.DownloadHost
import app.util2.FileUtils
import com.facebook.appevents.iLIIIIilI1ilI
import flow.DragThoughts
import network.ApiException
import network.ErrorType
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

internal suspend fun rangedDownload(
    tracker: DownloadHost, url: String?, filePath: String, journey: DragThoughts
) {
    tracker.isCancelled = false
    var randomAccessFile: RandomAccessFile? = null
    var bis: BufferedInputStream? = null
    var rawInputStream: InputStream? = null

    try {
        val file = File(filePath)
        // Creates missing parent directories so the RandomAccessFile below can open the file.
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()

        file.length()
        file.delete()
        // Any partial file is discarded, so the download always starts at byte 0
        val startPosition = 0L
        val rangeHeader = "bytes=$startPosition-"

        val response = DownloadHost.downloadApi(tracker).download(url, rangeHeader)
        val contentLength = response.contentLength()

        randomAccessFile = RandomAccessFile(file, "rw")
        randomAccessFile.seek(startPosition)

        rawInputStream = response.byteStream()

        val buffer = ByteArray(4096)
        bis = BufferedInputStream(rawInputStream, buffer.size)

        while (true) {
            val readed = bis.read(buffer, 0, buffer.size)
            if (readed == -1) {
                break
            }
            // Cancellation is checked after each read, so the chunk just read is dropped and no
            // result is emitted; the finally block still closes every stream.
            if (tracker.isCancelled) {
                return
            }
            randomAccessFile.write(buffer, 0, readed)
        }

        tracker.store.removeForKey(url)
        journey.emit(Success(filePath))

    } catch (e: ApiException) {
        // Only a range-header error clears the stored entry and deletes the partial file; other
        // API errors leave both in place.
        if (e.type == ErrorType.RangeHeaderError) {
            FileUtils.closeQuietly(bis)
            FileUtils.closeQuietly(randomAccessFile)
            FileUtils.closeQuietly(rawInputStream)

            tracker.store.removeForKey(url)
            FileUtils.deletePath(filePath)
        }
        journey.emit(Failure(e))
    } catch (e: Exception) {
        journey.emit(Failure(e))
    } finally {
        FileUtils.closeQuietly(bis)
        FileUtils.closeQuietly(randomAccessFile)
        FileUtils.closeQuietly(rawInputStream)
    }
}
