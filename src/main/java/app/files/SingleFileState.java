/*
 * A walk state that returns its one file on the first step call and null on every later call,
 * using the visited flag to tell the two apart.
 */
package app.files;

import java.io.File;

public final class SingleFileState extends WalkState {
    public boolean visited;
    public SingleFileState(File file) {
        super(file);
    }

    @Override 
    public final File step() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return this.file;
    }
}
