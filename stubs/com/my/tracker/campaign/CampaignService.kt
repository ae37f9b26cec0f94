// Stand-in for the myTracker SDK's campaign service (the myTracker SDK is not served here); app.dispatch4.
// MultiTaskRunnable case 6 stops it.
package com.my.tracker.campaign

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CampaignService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
