// Stand-in for the crash reporter's background worker (Firebase Crashlytics internals, which can't
// be had here): one thread that runs the submitted tasks in order.
package worker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WorkerQueue(val executor: ExecutorService = Executors.newSingleThreadExecutor())
