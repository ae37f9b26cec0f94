/*
 * Ktor pipeline for the receive side, with five phases that run in declared order: Receive, Parse,
 * Transform, State, After.
 */
package app.http2;

import io.ktor.util.pipeline.PipelinePhase;
import io.ktor.util.pipeline.Pipeline;

public final class ReceivePipelinePhase extends Pipeline {
    public static final PipelinePhase RECEIVE = new PipelinePhase("Receive");
    public static final PipelinePhase PARSE = new PipelinePhase("Parse");
    public static final PipelinePhase TRANSFORM = new PipelinePhase("Transform");
    public static final PipelinePhase STATE = new PipelinePhase("State");
    public static final PipelinePhase AFTER = new PipelinePhase("After");
    public final boolean flag;

    public ReceivePipelinePhase(boolean z) {

        // The array order passed to Pipeline is the run order. These phase objects are distinct
        // from the send pipeline's same-named ones, so interceptors must use this class's
        // constants.
        super(new PipelinePhase[]{RECEIVE, PARSE, TRANSFORM, STATE, AFTER});
        this.flag = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.flag;
    }
}
