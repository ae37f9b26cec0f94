/*
 * Exposes a raw Set of names that implementers supply.
 */
package app.serial2;

import java.util.Set;

public interface ElementNames {

    Set names();
}
