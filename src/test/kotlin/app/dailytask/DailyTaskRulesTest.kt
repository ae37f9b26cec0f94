/*
 * Checks the day rollover of DailyTaskManager by seeding its prefs with a finished, claimed record
 * stamped a day ago, then reading its properties.
 */
package app.dailytask

import NorsaLor.DailyTaskManager
import com.moloco.sdk.internal.publisher.isToday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new day clears yesterday's finished and claimed marks and draws (and keeps) today's tasks. */
@RunWith(RobolectricTestRunner::class)
class DailyTaskRulesTest {
    @Test
    fun aNewDayClearsYesterdaysClaimAndDrawsNewTasks() {
        val prefs = DailyTaskManager.prefs
        // 86,400,000 ms is 24 hours, so the stored stamp is no longer today and the manager must
        // treat the record as stale.
        prefs.putLong("daily_task_today_time", System.currentTimeMillis() - 86_400_000L)
        prefs.putString("daily_task_today_task_list", "Assemble 75")
        prefs.putBoolean("daily_task_today_finished", true)
        prefs.putBoolean("daily_task_today_claimed", true)

        assertFalse("yesterday's claim is gone", DailyTaskManager.isTodayClaimed)
        assertFalse(DailyTaskManager.isTodayFinished)
        // After the stale stamp has been read, the checks below expect the time key to move to
        // today and the list key to hold joinTaskIds of the drawn tasks.
        val tasks = DailyTaskManager.todayTasks
        assertTrue("today's tasks are drawn", tasks.isNotEmpty())
        assertTrue("and stored for today", isToday(prefs.getLong("daily_task_today_time", 0)))
        assertEquals(DailyTaskManager.joinTaskIds(tasks), prefs.getString("daily_task_today_task_list", null))
        // A second read must give the same titles, so the list is read back from prefs rather than
        // drawn again.
        assertEquals("the same list all day", tasks.map { it.title }, DailyTaskManager.todayTasks.map { it.title })
    }
}
