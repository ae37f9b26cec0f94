/*
 * Loads a drawable resource as a Painter inside two nested Compose replace groups.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Utility for loading painter resources in Compose.
 */
public abstract class PainterHelper {

    public static final Painter painterResource(int resId, Composer composer, int n) {
        composer.startReplaceGroup(1809460254);
        composer.startReplaceGroup(-503813284);
        // Masking with 0xE keeps only bits 1 to 3 of the caller's flags, so n = 0x3F reaches
        // painterResource as 0xE.
        Painter painter = PainterResources_androidKt.painterResource(resId, composer, n & 0xE);
        // The inner group closes first, then the outer, which matches the two starts in reverse
        // order.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return painter;
    }
}
