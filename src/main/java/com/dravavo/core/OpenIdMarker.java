/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.dravavo.core;

public interface OpenIdMarker {
}
