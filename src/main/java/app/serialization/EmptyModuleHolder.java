package app.serialization;

import com.moloco.sdk.internal.ilrd.iLIIIIilI1ilI;

import kotlin.collections.IlLliiiI_2;

public abstract class EmptyModuleHolder {
   /**
    * Single shared instance, created once when this class is first loaded.
    */
   public static final iLIIIIilI1ilI emptyModule = new iLIIIIilI1ilI(IlLliiiI_2.II1IlLi1iL(), IlLliiiI_2.II1IlLi1iL(), IlLliiiI_2.II1IlLi1iL(), IlLliiiI_2.II1IlLi1iL(), IlLliiiI_2.II1IlLi1iL(), false);
}
