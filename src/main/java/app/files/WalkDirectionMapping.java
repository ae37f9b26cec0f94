/*
 * Builds a switch table sized to the FileWalkDirection values, so that a switch on a direction's
 * ordinal can find a case number; slots 0 and 1 are set to 1 and 2.
 */
package app.files;

import kotlin.io.FileWalkDirection;

public abstract class WalkDirectionMapping {
    // Switch table indexed by FileWalkDirection ordinal
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FileWalkDirection.values().length];
        // Each store sits in its own try, so a NoSuchFieldError leaves that slot at 0 instead of
        // failing class initialization.
        try {
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
