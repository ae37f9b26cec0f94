/*
 * Composable body that draws a HorizontalPager unless the composer skips. The pager gets a
 * background modifier built from AppColors.transparent and a rectangle shape. Each page's content
 * comes from a remembered PagerPageContent built from the same spacing, padding, pager state, view
 * configuration and item list. Every captured value is set once by the constructor and only read
 * in invoke.
 */
package app.banner.ui;

import app.theme2.AppColors;
import app.ui.guide.LibraryGuideController;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.ViewConfiguration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final ViewConfiguration viewConfig;
    public final PagerState pagerState;
    public final List itemsList;
    public final float spacing;
    public final LibraryGuideController padding;

    public PagerContent(float spacing, LibraryGuideController padding, PagerState pagerState, ViewConfiguration viewConfig, List itemsList) {
        this.pagerState = pagerState;
        this.viewConfig = viewConfig;
        this.itemsList = itemsList;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        int changed = ((Integer)arg2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long backgroundColor = AppColors.transparent;
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The background is applied to a fresh Modifier.Companion, so no modifier from the
            // caller is chained in.
            Modifier modifier = BackgroundKt.background(Modifier.Companion, backgroundColor, shape);
            float spacing = this.spacing;
            LibraryGuideController padding = this.padding;
            PagerState pagerState = this.pagerState;
            ViewConfiguration viewConfig = this.viewConfig;
            List itemsList = this.itemsList;
            // rememberComposableLambda keeps one composable lambda under key 579702817 across
            // recompositions and updates the block it wraps. The nulls and the trailing integer
            // masks are passed as they stand to HorizontalPager.
            PagerKt.HorizontalPager(pagerState, modifier, null, null, 1, 0.0F, null, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(579702817, new PagerPageContent(spacing, padding, pagerState, viewConfig, itemsList), composer), composer, 24624, 24576, 16364);
        } else {
            // When the test fails, only skipToGroupEnd is called and no pager is drawn.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
