/*
 * Keeps the working values of CategoryPageScreen.loadBitmap across suspensions: an AdWrapper, the
 * screen, a LifecycleTask, a Bitmap and a Sentinel collector. invokeSuspend records the result,
 * sets label's sign bit to mark a resume, and re-enters loadBitmap with null and 0 as placeholder
 * arguments.
 */
package app.imageload;

import android.graphics.Bitmap;

import app.ad.AdWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lifecycle2.LifecycleTask;
import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public AdWrapper flowRef;
    public CategoryPageScreen scope;
    public LifecycleTask request;
    public Bitmap bitmap;
    public Sentinel collector;
    public final CategoryPageScreen owner;

    public BitmapLoadContinuation(CategoryPageScreen owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CategoryPageScreen.loadBitmap(this.owner, null, 0, this);
    }
}
