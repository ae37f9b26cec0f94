/*
 * Closeable access to one file, giving its okio FileSystem, its Path, a buffered reader and
 * optional metadata.
 */
package app.image.io;

import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public interface SourceHandle extends AutoCloseable {
    FileSystem getFileSystem();

    com.facebook.appevents.iLIIIIilI1ilI getMetadata();

    Path path();

    BufferedSource source() throws IOException;
}
