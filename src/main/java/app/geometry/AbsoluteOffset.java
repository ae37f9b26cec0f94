/*
 * Immutable pair of float coordinates with value equality, used as one kind of offset under the
 * shared base class.
 */
package app.geometry;

public final class AbsoluteOffset extends com.facebook.appevents.ILill1111LIIi {
   public final float offsetX;
   public final float offsetY;

   public AbsoluteOffset(float offsetX, float offsetY) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbsoluteOffset)) {
         return false;
      } else {
         AbsoluteOffset offset = (AbsoluteOffset) other;
         // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, so (NaN, 1) equals (NaN,
         // 1) but (0.0, 1) does not equal (-0.0, 1).
         if (Float.compare(this.offsetX, offset.offsetX) != 0) {
            return false;
         } else {
            return Float.compare(this.offsetY, offset.offsetY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      float x = this.offsetX;
      // The hash is 31 times hash(x) plus hash(y), which stays consistent with equals because both
      // use the same float bit semantics.
      return Float.hashCode(this.offsetY) + Float.hashCode(x) * 31;
   }

   @Override
   public final String toString() {
      float x = this.offsetX;
      float y = this.offsetY;
      StringBuilder builder = new StringBuilder();
      // For example, x=1.5 and y=2.0 give "Absolute(x=1.5, y=2.0)".
      builder.append("Absolute(x=");
      builder.append(x);
      builder.append(", y=");
      builder.append(y);
      builder.append(")");
      return builder.toString();
   }
}
