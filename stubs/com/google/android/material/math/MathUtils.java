// Stand-in for the Material Components library's MathUtils (the library can't be built here: Debian's
// aapt can't compile its resources). Only the member the app calls: app.circularreveal.RevealInfoEvaluator
// interpolates the reveal's centre and radius with lerp.
package com.google.android.material.math;

public final class MathUtils {
    private MathUtils() {
    }

    /** The value a fraction of the way from start to stop (0 gives start, 1 gives stop). */
    public static float lerp(float start, float stop, float amount) {
        return (1 - amount) * start + amount * stop;
    }
}
