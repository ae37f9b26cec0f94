/*
 * Wraps a single zero-argument callback and selects its behaviour through a kind code. Most kinds
 * run the callback, ignore its result and return Unit. Kinds 9 and 10 read a number from the
 * callback and return it as a Float clamped to the range 0 to 1. Kind 14 is the only kind that
 * allows a null callback.
 */
package app.compose;

import kotlin.ranges.RangesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkAction0 implements Function0 {
    public final Function0 $callback;
    /**
     * Values 0 through 28 each have their own case, and any other value takes the default, which
     * behaves like the plain-call cases.
     */
    public final int $kind;

    public ThunkAction0(int i, Function0 function0) {
        this.$kind = i;
        this.$callback = function0;
    }

    /**
     * The return type is Object because kinds 9 and 10 return a Float while every other kind
     * returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float fClamp;
        float fClamp2;
        switch (this.$kind) {
            // Kinds 0 to 8, 11 to 13, 15 to 28 and the default all run the callback, discard its
            // result and return Unit.
            case 0:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 and 10 require $callback to return a Number, otherwise the cast throws
                // ClassCastException. The float is passed to coerceIn with bounds 0 and 1,
                // and the result is boxed as a Float.
                fClamp2 = RangesKt.coerceIn(((Number) this.$callback.invoke()).floatValue(), 0.0f, 1.0f);
                return Float.valueOf(fClamp2);
            // Kind 10 applies the same clamp as kind 9. A callback value of 1.4 gives 1.0f, -0.2
            // gives 0.0f, and 0.35 passes through unchanged.
            case 10:
                fClamp = RangesKt.coerceIn(((Number) this.$callback.invoke()).floatValue(), 0.0f, 1.0f);
                return Float.valueOf(fClamp);
            case 11:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 14:
                // Only this kind checks for null; every other kind calls $callback directly and
                // would throw NullPointerException if it were null.
                Function0<Unit> function0 = this.$callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 26:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 27:
                this.$callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.$callback.invoke();
                return Unit.INSTANCE;
            default:
                this.$callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
