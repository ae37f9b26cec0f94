// Stand-in for the crash reporter's background tasks (Firebase Crashlytics internals merged into
// one class, which can't be had here). Only task 10 is used: DispatchRunnable's case 5 submits it
// after a new user id is set, to write the id to the metadata store.
package app.dispatch

import metadata.UserInfo

class WorkerTask(val target: Any?, val taskId: Int) : Runnable {
    override fun run() {
        (target as UserInfo).writeUserIdIfMarked()
    }
}
