// Written from its callers: the UI event that opens the daily-task dialog (DailyTaskScreen's DailyTaskContent
// sets showDialog on it; DailyTaskActionHandler sends it as an object). No file of the first commit holds it.
package dailytask.state

import app.mvi.BottomSettle

object TaskClaimEvent : BottomSettle()
