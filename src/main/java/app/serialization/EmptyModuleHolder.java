package app.serialization;

import com.moloco.sdk.internal.ilrd.iLIIIIilI1ilI;

import kotlin.collections.MapsKt;

public abstract class EmptyModuleHolder {
   /**
    * Single shared instance, created once when this class is first loaded.
    */
   public static final iLIIIIilI1ilI emptyModule = new iLIIIIilI1ilI(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), false);
}
