/*
 * Composable that shows a single icon button for playback: the Boolean argument picks the icon and
 * the stored onClick runs when it is tapped.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.MolocoIcons;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IconKt2;

import app.compose.lambda.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayPauseContent implements Function3 {
    public final Function0 onClick;

    public PlayPauseContent(Function0 function0) {
        this.onClick = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke(((Boolean) obj).booleanValue(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z, Composer composer, int i) {
        // When the caller passed no change bits for the Boolean, ask the composer: 4 if the value
        // changed since the last composition, 2 if it did not.
        if ((i & 6) == 0) {
            i |= composer.changed(z) ? 4 : 2;
        }
        // For example, flags 16 with an unchanged value give i = 18, and 18 & 19 is 18, so it
        // skips if IlLL11iiiIlLL returns true; flags 0 give i = 2, which always draws.
        if ((i & 19) != 18 || !composer.IlLL11iiiIlLL()) {
            // True shows the pause icon, false shows the play arrow.
            int i2 = z ? MolocoIcons.moloco_twotone_pause_24 : MolocoIcons.moloco_twotone_play_arrow_24;
            long j = Color.IlLL11iiiIlLL;
            IconKt2.iconButton(PainterResources_androidKt.painterResource(i2, composer, 0), this.onClick, null, false, "play/pause", j, 0L, 0L, null, 0L, composer, 221184, 972);
            return;
        }
        composer.ilLLiIilIIl();
    }
}
