package com.moloco.sdk.internal;

/**
 * Declares an interface with no methods, constants or supertypes.
 */
public interface InternalListener {}
