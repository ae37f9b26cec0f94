/*
 * Wraps the base class's integer value as an ad format; DEFAULT_FORMAT holds the value 1.
 */
package app.ads4;

import com.dravavo.core.I1Lii1i1lL1_2;

public final class AdFormat extends I1Lii1i1lL1_2 {
    public static final AdFormat DEFAULT_FORMAT = new AdFormat(1);

    public AdFormat(int i) {
        super(i);
    }
}
