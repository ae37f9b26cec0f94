package app.http2;

import app.pipeline.TriggerMode;
import app.pipeline.base.DrawableResult;

public final class ReceivePipelinePhase extends DrawableResult {
    /**
     * Array order below fixes run order: Receive, Parse, Transform, State, After.
     */
    public static final TriggerMode RECEIVE = new TriggerMode("Receive", 2);
    public static final TriggerMode PARSE = new TriggerMode("Parse", 2);
    public static final TriggerMode TRANSFORM = new TriggerMode("Transform", 2);
    public static final TriggerMode STATE = new TriggerMode("State", 2);
    public static final TriggerMode AFTER = new TriggerMode("After", 2);
    public final boolean flag;

    /**
     * Phase objects are static and shared by every instance; only flag differs per instance.
     */
    public ReceivePipelinePhase(boolean z) {

        super(new TriggerMode[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        this.flag = z;
    }

    @Override
    public final boolean getFlag() {
        return this.flag;
    }
}
