/*
 * Empty abstract base class with no state or behaviour of its own.
 */
package app.serial2;

public abstract class SerialBase {
}
