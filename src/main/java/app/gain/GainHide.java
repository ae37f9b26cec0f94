/*
 * Stateless singleton gain intent: any GainHide equals any other, all share one constant hash, and
 * each prints as GainHide.
 */
package app.gain;

public final class GainHide extends GainIntent {
   public static final GainHide instance = new GainHide();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof GainHide) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return 69854884;
   }

   @Override
   public String toString() {
      return "GainHide";
   }
}
