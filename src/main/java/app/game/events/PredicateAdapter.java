/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate so it can be used with
 * Java collection APIs such as removeIf. test casts the wrapped function to the class picked by
 * type, calls it and unboxes the Boolean it returns.
 */
package app.game.events;

import app.collection.viewmodel.UuidMatchPredicate;
import app.home.CacheEntryLambda;
import com.renleria.puzzle.data.model.ProgressDetail;

import com.renleria.puzzle.game.core.PieceGroup;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
   /**
    * Must be an instance of the class its type expects, or test throws ClassCastException.
    */
   public final Function1 function;
   // Selects which wrapped function type the predicate delegates to
   public final int type;

   public PredicateAdapter(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }

   @Override
   public final boolean test(Object item) {
      boolean value;
      boolean result;
      // Types 0 to 4 and 6 to 13 use PagerState2, 5 uses DragSource, 14 goes through PieceGroup,
      // 15 and 16 use CacheEntryLambda, and 17 and above use UuidMatchPredicate.
      switch(this.type) {
         case 0:
            // Unboxing happens in every branch, so a null result from the function throws
            // NullPointerException instead of counting as false.
            result = (Boolean)((PagerState2)this.function).invoke(item);
            break;
         case 1:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 2:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 3:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 4:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 5:
            result = (Boolean)((DragSource)this.function).invoke(item);
            break;
         case 6:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 7:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 8:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 9:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 10:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 11:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 12:
            result = ((Boolean)((PagerState2)this.function).invoke(item)).booleanValue();
            break;
         case 13:
            result = (Boolean)((PagerState2)this.function).invoke(item);
            break;
         case 14:
            // Unlike the others, this branch delegates the call and the unboxing to
            // PieceGroup.invokePredicate.
            result = PieceGroup.invokePredicate((PagerState2)this.function, item);
            break;
         case 15:
            result = ((Boolean)((CacheEntryLambda)this.function).invoke(item)).booleanValue();
            break;
         case 16:
            value = ((Boolean)((CacheEntryLambda)this.function).invoke(item)).booleanValue();
            result = value;
            break;
         case 17:
            // Only these branches cast the item itself. Anything other than a ProgressDetail fails
            // here, while the other branches pass the item through unchanged.
            result = (Boolean)((UuidMatchPredicate)this.function).invoke((ProgressDetail) item);
            break;
         default:
            value = (Boolean)((UuidMatchPredicate)this.function).invoke((ProgressDetail) item);
            result = value;
      }

      return result;
   }
}
