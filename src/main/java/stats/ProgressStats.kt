// Written from its callers: stats.ProgressStats, which only app/game/events/JigsawDetailScreens.kt names (quitScene sets
// isGameGuideEnabled back to true on every quit path but the early return while loading). No file holds it and nothing reads it
// (jigsaw.res.PicProgressStats.isGameGuideEnabled() is a cached getter of the stored guide switch, not this flag: setting that
// on quit would turn the finished guide on again). Only the member the caller writes, starting at the value the quit
// resets it to; the journey twin resets session.PaintSettings.DEFAULT_FORMAT the same way.
package stats

object ProgressStats {
    @JvmField
    var isGameGuideEnabled: Boolean = true
}
