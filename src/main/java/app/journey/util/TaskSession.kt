// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 0, which makes a TaskSession from a TaskSource; the shape comes from that case only.
package app.journey.util

/** The source a [TaskSession] is made for. */
class TaskSource

/** A session made for one [source]. */
class TaskSession(val source: TaskSource)
