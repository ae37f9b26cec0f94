/*
 * Wraps a fixed float as a no-argument function that returns it boxed on each call.
 */
package app.dailytask2;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final float value;

    public FloatSupplier(float f) {
        this.value = f;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.value);
    }
}
