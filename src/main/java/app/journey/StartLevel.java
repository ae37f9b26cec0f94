/*
 * Level event asking to start the given next level; it is compared, hashed and printed by that
 * level number alone.
 */
package app.journey;

public final class StartLevel implements LevelEvent {
   public final int nextLevel;

   public StartLevel(int nextLevel) {
      this.nextLevel = nextLevel;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartLevel)) {
         return false;
      } else {
         // A StartLevel is equal only to another StartLevel with the same number, for example 4
         // and 4.
         return this.nextLevel == ((StartLevel) other).nextLevel;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.nextLevel);
   }

   @Override
   public String toString() {
      return androidx.compose.foundation.text.input.internal.i1lLLiILI.iLIIIIilI1ilI(this.nextLevel, "Start(nextLevel=",
            ")");
   }
}
