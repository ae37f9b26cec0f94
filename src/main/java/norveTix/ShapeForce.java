/*
 * Shape constraint for symbol lookup; each new EncoderContext starts at FORCE_NONE.
 */
package norveTix;

public enum ShapeForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE;

    private ShapeForce() {
    }
}
