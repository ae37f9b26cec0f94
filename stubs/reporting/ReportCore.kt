// Stand-in for the crash reporter's core and controller (Firebase Crashlytics internals, which
// can't be had here): only the user metadata that DispatchRunnable's case 5 reads. Nothing is
// sent anywhere; see com.google.firebase.crashlytics.FirebaseCrashlytics for the public side.
package reporting

import metadata.UserInfo

class ReportCore(val controller: ReportController)

class ReportController(val userMetadata: UserInfo)
