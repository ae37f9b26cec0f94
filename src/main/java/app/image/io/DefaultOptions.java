/*
 * Stateless type whose INSTANCE serves as a shared value with no fields.
 */
package app.image.io;

public final class DefaultOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
