/*
 * Immutable pair of double coordinates with value equality, the double-precision sibling of
 * AbsoluteOffset under the same base class.
 */
package app.geometry;

public final class RelativeOffset extends com.facebook.appevents.ILill1111LIIi {
   public final double offsetX;
   public final double offsetY;

   public RelativeOffset(double offsetX, double offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeOffset)) {
         return false;
      } else {
         RelativeOffset offset = (RelativeOffset) other;
         // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, so
         // equality follows bit-level values rather than ==.
         if (Double.compare(this.offsetX, offset.offsetX) != 0) {
            return false;
         } else {
            return Double.compare(this.offsetY, offset.offsetY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times hash(x) plus hash(y), which matches equals because both use Double
      // comparison semantics.
      return Double.hashCode(this.offsetY) + Double.hashCode(this.offsetX) * 31;
   }

   @Override
   public final String toString() {
      double x = this.offsetX;
      double y = this.offsetY;
      StringBuilder builder = new StringBuilder();
      // For example, x=0.25 and y=0.75 give "Relative(x=0.25, y=0.75)".
      builder.append("Relative(x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      builder.append(")");
      return builder.toString();
   }
}
