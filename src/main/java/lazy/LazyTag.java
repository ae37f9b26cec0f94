/*
 * Marker interface with no members; implementing it only adds the type.
 */
package lazy;

public interface LazyTag {
}
