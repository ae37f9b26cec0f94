/*
 * Holds one shared DefaultSerializerFactory, created once when the class is first initialized.
 */
package app.fileio;

import app.pool.DefaultSerializerFactory;

public abstract class SerializersHolder {
   public static final DefaultSerializerFactory defaultFactory = new DefaultSerializerFactory();
}
