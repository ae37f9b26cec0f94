/*
 * Mutable holder for two AdWrapper references, both null until they are assigned.
 */
package net.dortavo;

public final class CallbackPair {
    public AdWrapper first;
    public AdWrapper second;
}
