/*
 * Wraps a file system so that opening a file for writing first creates its missing parent
 * directories. Every other call goes to the delegate.
 */
package app.cache;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    /**
     * @param delegate the FileSystem instance to which every call is delegated.
     */
    public DirectoryCreatingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public Sink sink(Path path, boolean mustCreate) throws IOException {
        Path dir = path.parent();
        // When the path has no parent, no directory is created.
        if (dir != null)
            createDirectories(dir);
        return super.sink(path, mustCreate);
    }
}
