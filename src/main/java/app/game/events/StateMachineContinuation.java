/*
 * A continuation frame for JigsawViewModel.refreshBoard. It holds the view model, the resume
 * result, the state label and the values kept across suspension.
 */
package app.game.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jigsaw.model.timer.GameTree;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public final JigsawViewModel outer;
    public Object result;
    public int label;
    public GameTree source;
    public long savedTime;
    public long elapsed;

    public StateMachineContinuation(JigsawViewModel jigsawViewModel, Continuation baseContinuation) {
        super(baseContinuation);
        this.outer = jigsawViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume. refreshBoard is then called again with this frame
        // and a null argument, and carries on from the label.
        this.label |= Integer.MIN_VALUE;
        return JigsawViewModel.refreshBoard(this.outer, null, this);
    }
}
