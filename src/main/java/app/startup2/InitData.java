/*
 * Singleton value with no state: any InitData compares equal to any other, all hash to one
 * constant, and each prints as InitData.
 */
package app.startup2;

import com.facebook.appevents.iLIIIIilI1ilI;

public final class InitData extends iLIIIIilI1ilI {
   public static final InitData instance = new InitData();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof InitData) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return -619843335;
   }

   @Override
   public String toString() {
      return "InitData";
   }
}
