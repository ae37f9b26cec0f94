/*
 * One stage that reads characters from an EncoderContext and writes codewords into it.
 */
package norveTix;

public interface EncoderStep {
    void encode(EncoderContext context);
}
