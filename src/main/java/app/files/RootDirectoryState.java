/*
 * Passes a root file, its canonical file and a relative path unchanged to DirectoryState.
 */
package app.files;

import java.io.File;

import filewalk.DirectoryState;

public final class RootDirectoryState extends DirectoryState {

    public RootDirectoryState(File root, File rootCanonical, String relative) {
        super(root, rootCanonical, relative);
    }
}
