package lazy;

/**
 * Carries one int index; a new holder is made whenever the index is handed on.
 */
public final class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
