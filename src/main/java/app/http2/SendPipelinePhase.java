package app.http2;

import app.pipeline.TriggerMode;
import app.pipeline.base.DrawableResult;

public final class SendPipelinePhase extends DrawableResult {
    /**
     * Run order is Before, State, After; these State and After objects are distinct from the
     * receive ones.
     */
    public static final TriggerMode BEFORE = new TriggerMode("Before", 2);
    public static final TriggerMode STATE = new TriggerMode("State", 2);
    public static final TriggerMode AFTER = new TriggerMode("After", 2);
    public final boolean flag;

    public SendPipelinePhase(boolean z) {
        super(new TriggerMode[]{BEFORE, STATE, AFTER});
        this.flag = z;
    }

    @Override
    public final boolean getFlag() {
        return this.flag;
    }
}
