package media

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/**
 * The seeker an Ogg stream reader asks for its seek map (media3's OggSeeker has the same shape
 * but is package-private in androidx.media3.extractor.ogg, so it can't be implemented here).
 * read() returns the next position to read from, or -1 when there is none.
 */
interface StreamSeeker {
    fun read(input: ExtractorInput): Long
    fun createSeekMap(): SeekMap
    fun startSeek(timeUs: Long)
}
