/*
 * Holds one shared SerialModuleImpl built from five empty maps and a false flag, so the module
 * starts with no registered entries.
 */
package app.serialization;

import kotlinx.serialization.modules.SerialModuleImpl;

import kotlin.collections.MapsKt;

public abstract class EmptyModuleHolder {
   public static final SerialModuleImpl emptyModule = new SerialModuleImpl(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), false);
}
