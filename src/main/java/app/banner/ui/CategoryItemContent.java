/*
 * Composable body with two modes, fixed by which constructor is used. Mode 0 holds a list of
 * CategoryBean and looks up the entry at index: a collection entry draws a collection page, and
 * any other entry draws a grid item. Mode 1 holds one CategoryBean and draws its grid item
 * directly. In both modes the composer and changed flags arrive as invoke's two arguments, and the
 * pager state, spacing and padding go unchanged to GridItem.
 */
package app.banner.ui;

import app.collection.ui2.CategoryHelpers;
import app.ui.banner.GridContent;
import app.ui.guide.LibraryGuideController;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renleria.puzzle.bean.CategoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryItemContent implements Function2 {
    public final int index;
    public final PagerState pagerState;
    public final float spacing;
    public final LibraryGuideController padding;
    /**
     * Holds a List in mode 0 and a CategoryBean in mode 1; invoke casts by mode, so the wrong type
     * for a mode fails with ClassCastException.
     */
    public final Object data;
    public final int mode;

    public CategoryItemContent(List list, int index, PagerState pagerState, float spacing, LibraryGuideController padding) {
        this.mode = 0;
        this.data = list;
        this.index = index;
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.padding = padding;
    }

    /**
     * Sets mode 1; the extra argument is accepted but not stored.
     */
    public CategoryItemContent(PagerState pagerState, int index, CategoryBean bean, float spacing, LibraryGuideController padding, int extra) {
        this.mode = 1;
        this.pagerState = pagerState;
        this.index = index;
        this.data = bean;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int changed;
        int mode;
        mode = this.mode;
        switch (mode) {
            case 0: {
                List list;
                list = (List) this.data;
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();
                // When shouldExecute returns false, only skipToGroupEnd runs. The first argument
                // is false exactly when the low two bits of changed equal 2, and the low bit is
                // forwarded as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    int index;
                    PagerState pagerState;
                    float spacing;
                    LibraryGuideController padding;
                    index = this.index;
                    pagerState = this.pagerState;
                    spacing = this.spacing;
                    padding = this.padding;

                    // The entry is read again on every run, so an index outside the list throws
                    // IndexOutOfBoundsException here.
                    if (((CategoryBean)list.get(index)).isCollection()) {
                        // Each branch opens a replace group under its own key, and each start is
                        // paired with endReplaceGroup. When an entry switches between collection
                        // and grid, the composer therefore replaces one group with the other
                        // rather than reusing it.
                        composer.startReplaceGroup(-888976422);
                        CategoryHelpers.CollectionPage(0, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-888856452);
                        CategoryBean bean = (CategoryBean)list.get(index);
                        // Passes 0 as the changed flags, while mode 1 passes
                        // updateChangedFlags(1).
                        GridContent.GridItem(pagerState, index, bean, spacing, padding, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CategoryBean item;
                item = (CategoryBean) this.data;
                composer = (Composer) arg1;
                // This mode ignores arg2 and skips the changed check, so GridItem runs on every
                // invoke with flags from RecomposeScopeImplKt.updateChangedFlags(1).
                int composerChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                GridContent.GridItem(this.pagerState, this.index, item,
                        this.spacing, this.padding, composer, composerChanged);
                return Unit.INSTANCE;
            }
        }


    }
}
