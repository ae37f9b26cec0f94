// Written from its callers: DailyTaskDialog2 reads a task's `progress` (the progress shown before, which its
// animation starts from) and `progressValue` (the latest progress, shown directly by taskItem); DailyTask holds them as
// savedProgress and getProgress().
package app.dailytask2

import QuataNix.DailyTask

val DailyTask.progress: Int
    get() = savedProgress

val DailyTask.progressValue: Int
    get() = getProgress()
