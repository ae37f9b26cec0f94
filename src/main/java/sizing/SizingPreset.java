package sizing;

/**
 * A size preset: a width and height together with two span values.
 */
public abstract class SizingPreset {

    public final int inputWidth;
    public final int inputHeight;
    public final int minSpan;
    public final int maxSpan;

    public SizingPreset(int width, int height, int minSpan, int maxSpan) {
        this.inputWidth = width;
        this.inputHeight = height;
        this.minSpan = minSpan;
        this.maxSpan = maxSpan;
    }

    /**
     * Only width and height are compared; spans are ignored, so several presets can match the same
     * size.
     */
    public final boolean matches(int width, int height) {
        return this.inputWidth == width && height == this.inputHeight;
    }
}
