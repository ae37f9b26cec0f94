/*
 * Captures the arguments of one ContentHolder.ShapedContent call so it can be replayed as a
 * Function2 that takes a Composer and an Integer and returns Unit.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShapedContentLambda implements Function2 {
    public final ShapeScope scope;
    public final Shape shape;
    public final long color;
    public final float elevation;
    public final float borderWidth;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    /**
     * Holds the caller's changed flags; invoke sets bit 0 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;

    public ShapedContentLambda(ShapeScope shapeScope, Shape shape, long j, float f, float f2, Function0 function0, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.scope = shapeScope;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.borderWidth = f2;
        this.onClick = function0;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    /**
     * The Integer is only cast-checked, so a null or a non-Integer throws before ShapedContent
     * runs; the flags come from the stored field instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentHolder.ShapedContent(this.scope, this.shape, this.color, this.elevation, this.borderWidth, this.onClick, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
