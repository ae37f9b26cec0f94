/*
 * An empty class whose two constructors do nothing; the int argument is ignored.
 */
package app.files;

public class FileWalkOptions {
    public FileWalkOptions() {}

    public FileWalkOptions(int i) {}
}
