/*
 * Ktor pipeline for the send side, with three phases run in order: Before, State, After.
 */
package app.http2;

import io.ktor.util.pipeline.PipelinePhase;
import io.ktor.util.pipeline.Pipeline;

public final class SendPipelinePhase extends Pipeline {
    public static final PipelinePhase BEFORE = new PipelinePhase("Before");
    public static final PipelinePhase STATE = new PipelinePhase("State");
    public static final PipelinePhase AFTER = new PipelinePhase("After");
    public final boolean flag;

    public SendPipelinePhase(boolean z) {
        // Phase order comes from this array, and the constructor flag is what the pipeline reports
        // as development mode.
        super(new PipelinePhase[]{BEFORE, STATE, AFTER});
        this.flag = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.flag;
    }
}
