/*
 * Runs one of several small actions each time it is invoked as a no-argument function, picked by
 * caseIndex, and reads or writes the two MutableState holders it was built with. Case 0 posts a
 * local test notification. Tapping it reopens the app's launch activity with the two state values
 * as the action and detail extras. Case 1 hands the same two values to FcmIntentHandler in a bare
 * Intent. The remaining cases change the pair of states behind a dialog or a quit-paint flow,
 * sometimes first reporting a dialog close or showing an ad. Both states are cast to untyped
 * holders, so each case depends on finding the value types it reads (String, Boolean or null).
 */
package ALBEVIA

import ads.banner.AdBannerManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationCompat
import app.fcm.FcmIntentHandler
import app.startup3.LinkNavigator as GameController
import app.question.logDialogAction
import res.R
import app.update.UpdatePrompt

/**
 * State-driven actions (test notification, test intent, dialog and paint-quit handling),
 * selected by [caseIndex].
 */
class NotificationActionLambda(
        val firstState: MutableState<*>,
        val secondState: MutableState<*>,
        val caseIndex: Int
) : Function0<Any?> {
        /**
         * The result is always Unit, and all work is a side effect on the states or the system.
         * Each branch casts the state values to the type it expects, so a state holding another
         * type, or null where a Boolean is read, makes the call throw.
         */
        override fun invoke(): Any? {
                var context: Context? = null
                val first = firstState as MutableState<Any?>
                val second = secondState as MutableState<Any?>
                when (caseIndex) {
                        0 -> {
                                val activity = com.google.android.play.core.appupdate.IIILLlIi1IilI_2.IIILLlIi1IilI
                                // Only an activity that is neither finishing nor destroyed becomes
                                // the context. Otherwise context stays null and the non-null
                                // assertion below throws, so nothing is posted without a live
                                // activity.
                                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                        context = activity
                                }
                                context!!
                                val action = first.value as String?
                                val detail = second.value as String?
                                val uiManager = context.getSystemService("notification") as NotificationManager

                                // Creating a channel whose id already exists does not add a second
                                // one, so this runs harmlessly on every call.
                                uiManager.createNotificationChannel(
                                        NotificationChannel("test channelId", "test notification", 3)
                                )

                                val builder = NotificationCompat.Builder(context, "test channelId")
                                builder.setSmallIcon(R.mipmap.ic_launcher)
                                builder.setContentTitle("test title")
                                builder.setContentText("test Message")
                                val style = NotificationCompat.BigTextStyle()
                                style.bigText("test Message")
                                builder.setStyle(style)
                                builder.setAutoCancel(true)

                                // The launch intent is looked up for the app's own package and can
                                // be null if none is declared; in that case no extras are
                                // attached.
                                val componentClassName = context.applicationContext.packageName
                                val mActivityIntent = context.applicationContext.packageManager
                                        .getLaunchIntentForPackage(componentClassName)

                                mActivityIntent?.addFlags(67108864)
                                if (mActivityIntent != null) {
                                        val bundle = Bundle()
                                        bundle.putString("action", action)
                                        bundle.putString("detail", detail)
                                        mActivityIntent.putExtras(bundle)
                                }

                                // The current uptime is the request code, so each call gets its
                                // own PendingIntent instead of matching an earlier one that
                                // carries other extras.
                                builder.setContentIntent(PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), mActivityIntent, 1140850688))

                                val notification = builder.build()

                                // The tag includes the uptime, so each call posts a new
                                // notification instead of replacing the previous one, which shares
                                // id 0.
                                uiManager.notify(
                                        "test notification " + SystemClock.uptimeMillis(),
                                        0,
                                        notification
                                )
                        }
                        // Builds an intent that carries only the action and detail extras and
                        // passes it straight to the handler, with no notification involved.
                        1 -> {
                                val intent = Intent()
                                intent.putExtra("action", first.value as String?)
                                intent.putExtra("detail", second.value as String?)
                                FcmIntentHandler.handleIntent(intent)
                        }
                        2, 3 -> {
                                // Acts only when first is false and second is true; any other pair
                                // does nothing. The ad is shown only if a presenter is returned,
                                // but navigation up happens either way.
                                if (!(first.value as Boolean) && (second.value as Boolean)) {
                                        val adPresenter = AdBannerManager.ensureLifecycleObserver()
                                        adPresenter?.showIfReady("quit_paint")
                                        GameController.navigateUp()
                                }
                        }
                        // Closes the state pair by setting first to false and clearing second to
                        // null; cases 6 and 9 do the same.
                        4 -> {
                                first.value = false
                                second.value = null
                        }
                        5 -> {
                                // The guard means a repeated call while first is already true
                                // leaves second untouched.
                                if (!(first.value as Boolean)) {
                                        first.value = true
                                        second.value = false
                                }
                        }
                        6 -> {
                                first.value = false
                                second.value = null
                        }
                        7 -> {
                                // The close is reported only when second is false, and then first
                                // is set to false regardless.
                                if (!(second.value as Boolean)) {
                                        UpdatePrompt.trackDialogClose(false)
                                }
                                first.value = false
                        }
                        8 -> {
                                first.value = true
                                second.value = true
                        }
                        9 -> {
                                first.value = false
                                second.value = null
                        }
                        else -> {
                                // Any other index behaves like case 7 but reports through
                                // logDialogAction.
                                if (!(second.value as Boolean)) {
                                        logDialogAction(false)
                                }
                                first.value = false
                        }
                }
                return Unit
        }
}
