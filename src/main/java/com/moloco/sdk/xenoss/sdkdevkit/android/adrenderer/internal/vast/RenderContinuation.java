/*
 * Holds the suspended state of EndDragAnimation.render: the resume label, the value the awaited
 * call produced, and saved locals. invokeSuspend re-enters render with this object as its
 * continuation, so render resumes from where it stopped.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import coroutines.SuspendContinuation;

public final class RenderContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public boolean savedFlag;
    public EndDragAnimation savedRenderer;
    public String savedText;
    /**
     * The renderer whose render call this continuation resumes.
     */
    public final EndDragAnimation outerRenderer;

    public RenderContinuation(EndDragAnimation renderer, SuspendContinuation continuation) {
        super(continuation);
        this.outerRenderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the suspended call as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.outerRenderer.render(null, null, false, this);
    }
}
