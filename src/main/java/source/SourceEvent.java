package source;

/**
 * An event that carries a value; app.dispatch2.MultiModeHandler.checkData requires the value to be non-null.
 */
public class SourceEvent {
    public final Object value;

    public SourceEvent(Object value) {
        this.value = value;
    }
}
