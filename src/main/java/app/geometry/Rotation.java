/*
 * Fieldless value type whose equals, hashCode and toString use only fixed constants. As a result,
 * any two Rotation instances compare equal, share one hash code and print the same text.
 */
package app.geometry;

public final class Rotation {
   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof Rotation && Float.compare(1.0F, 1.0F) == 0 && Float.compare(0.5F, 0.5F) == 0 && Float.compare(8.0F, 8.0F) == 0 && Float.compare(1.5F, 1.5F) == 0;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(1.5F) + androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(8.0F,
            androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(0.5F,
            androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(1.0F, 31, 31), 31), 31);
   }

   @Override
   public final String toString() {
      return "Rotation(enabled=true, speed=1.0, variance=0.5, multiplier2D=8.0, multiplier3D=1.5)";
   }
}
