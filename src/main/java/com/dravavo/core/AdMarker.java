package com.dravavo.core;

/**
 * Marker interface.
 */
public interface AdMarker {


}
