/*
 * Holds a name and a value that may each be absent, and records an absent one as null.
 */
package com.moloco.sdk.internal.ortb.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@serialization.SerializableModel
@StabilityInferred
public final class OptionalStringPair {

    @NotNull
    public static final StringPairCompanion Companion = new StringPairCompanion();

    public final String name;

    public final String value;

    // Bit 0 of the mask marks name as present, bit 1 marks value as present.
    public OptionalStringPair(int i, String name, String value) {
        // A clear bit drops the passed argument, so a mask of 2 stores the value but leaves name
        // null even if a name string was given, and a mask of 0 leaves both null.
        if ((i & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((i & 2) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
    }
}
