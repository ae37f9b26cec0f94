// Written from its callers: R8's outline class of the build (common instruction runs it moved out of
// the app's methods; no library holds it, the name is R8's). Each member does what its call sites show
// (hashCode steps, toString builders, the composite-key-hash update of a node emission); each
// is a reading of those call sites.
package androidx.appcompat.view.menu;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class i1lLLiILI {
    private i1lLLiILI() {
    }

    /** One hashCode step: (acc + hash(value)) * multiplier. */
    public static int IIILLlIi1IilI(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** One hashCode step over a float field: (acc + hash(value)) * multiplier. */
    public static int i1iL1ILlll1lL(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    /** One hashCode step over a long field: (acc + hash(value)) * multiplier. */
    public static int iilLiILi(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Ends a toString: appends the value and the suffix. */
    public static String iLlll1lIIL(float value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** (a - b) / divisor + offset, as a centre coordinate is computed. */
    public static float i1lLLiILI(float a, float b, float divisor, float offset) {
        return (a - b) / divisor + offset;
    }

    /** Starts a toString: prefix, first value, second label, second value, third label. */
    public static StringBuilder IiiiiI1li(int first, int second, String prefix, String secondLabel, String thirdLabel) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
        sb.append(thirdLabel);
        return sb;
    }

    /** A node's composite key hash: remembered, then set on the node. */
    public static void iIlIi1LIli(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /** The same run as iIlIi1LIli, outlined a second time. */
    public static void I1iIIilLII1ii(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }
}
