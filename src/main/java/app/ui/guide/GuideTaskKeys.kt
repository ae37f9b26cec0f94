package app.ui.guide

/**
 * TaskScheduler key of the delayed home-list finger guide, shared by LibraryGuideController and
 * guide.GuideController (both schedule and cancel it by this key). Kept below 1000, where
 * TaskScheduler.nextTaskId starts, and apart from jigsaw.res.PieceAnalyticsParams' keys 1..4.
 */
object GuideTaskKeys {
    const val homeListGuide = 5L
}
