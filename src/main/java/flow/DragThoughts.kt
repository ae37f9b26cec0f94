package flow

import app.download.BaseJourney
import kotlinx.coroutines.flow.FlowCollector

/** The collector a download reports to: Success(filePath) or Failure(error). */
typealias DragThoughts = FlowCollector<BaseJourney>
