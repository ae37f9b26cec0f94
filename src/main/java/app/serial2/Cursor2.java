package app.serial2;

/**
 * Subclasses store the index; increment goes only through getIndex and setIndex.
 */
public abstract class Cursor2 {

    // Advances the cursor's index by one.
    public static void increment(Cursor2 cursor) {
        cursor.setIndex(cursor.getIndex() + 1);
    }

    public abstract int getIndex();

    public abstract void setIndex(int index);

    public abstract Object current();
}
