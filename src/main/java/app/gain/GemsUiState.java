/*
 * Immutable gem display state holding a total, a shown count and an animation flag. It has value
 * equality and hashing, plus a copy helper that takes each field either from an existing state or
 * from the arguments, depending on a bitmask.
 */
package app.gain;

import app.marker.Tagged;

public final class GemsUiState implements Tagged {
   public final int totalGems;
   public final int displayGems;
   public final boolean isAnimating;

   public GemsUiState(int totalGems, int displayGems, boolean isAnimating) {
      this.totalGems = totalGems;
      this.displayGems = displayGems;
      this.isAnimating = isAnimating;
   }

   // Bits of mask: 1 keeps totalGems, 2 keeps displayGems, 4 keeps isAnimating; otherwise isAnimating becomes false.
   public static GemsUiState copy(GemsUiState state, int totalGems, int displayGems, int mask) {
      // A set bit overrides the passed argument with the old value; for example, mask 1 with
      // totalGems 50 on a state holding 10 keeps 10.
      if ((mask & 1) != 0) {
         totalGems = state.totalGems;
      }

      if ((mask & 2) != 0) {
         displayGems = state.displayGems;
      }

      // isAnimating has no parameter, so without bit 4 it resets to false; for example, mask 3 on
      // a state (10, 8, true) gives (10, 8, false) whatever the arguments are.
      boolean isAnimating = false;
      if ((mask & 4) != 0) {
         isAnimating = state.isAnimating;
      }

      return new GemsUiState(totalGems, displayGems, isAnimating);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GemsUiState)) {
         return false;
      } else {
         GemsUiState state = (GemsUiState) other;
         if (this.totalGems != state.totalGems) {
            return false;
         } else if (this.displayGems != state.displayGems) {
            return false;
         } else {
            return this.isAnimating == state.isAnimating;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the three fields with multiplier 31 in declaration order, so states that are
      // equal under equals get equal hashes.
      return (Integer.hashCode(this.totalGems) * 31 + Integer.hashCode(this.displayGems)) * 31 + Boolean.hashCode(this.isAnimating);
   }

   @Override
   public String toString() {
      return "GemsUiState(totalGems="
         + this.totalGems
         + ", displayGems="
         + this.displayGems
         + ", isAnimating="
         + this.isAnimating
         + ")";
   }
}
