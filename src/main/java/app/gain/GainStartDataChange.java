/*
 * Gain intent carrying a gem count change, with equality, hashing and string form based only on
 * that count.
 */
package app.gain;

public final class GainStartDataChange extends GainIntent {
   public final int changeGemsCount;

   public GainStartDataChange(int changeGemsCount) {
      this.changeGemsCount = changeGemsCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GainStartDataChange)) {
         return false;
      } else {
         // Two intents are equal when their counts match, for example 3 and 3, whichever instances
         // hold them.
         return this.changeGemsCount == ((GainStartDataChange) other).changeGemsCount;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.changeGemsCount);
   }

   @Override
   public String toString() {
      return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.changeGemsCount,
            "GainStartDataChange(changeGemsCount=", ")");
   }
}
