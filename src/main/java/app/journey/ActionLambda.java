/*
 * Zero-argument callback whose variant picks its behavior. Variant 0 sets a boolean state to true
 * and then runs a stored action. Any other variant calls the lookup's factory with a class and
 * wraps the resulting serializer in a holder.
 */
package app.journey;

import androidx.compose.runtime.MutableState;

import app.serial2.SerializerHolder;
import serial.SerializerLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public final class ActionLambda implements Function0 {
   public final int variant;
   public final Object target;
   public final Object argument;

   public ActionLambda(int variant, Object target, Object argument) {
      this.variant = variant;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            ((MutableState) this.argument).setValue(Boolean.TRUE);
            ((Function0) this.target).invoke();
            return Unit.INSTANCE;
         default:
            return new SerializerHolder(
               (KSerializer) ((Function1) ((SerializerLookup) this.target).factory).invoke((KClass) this.argument)
            );
      }
   }
}
