package jigsaw.ui.layout

/** The progress passed a milestone (20, 60 or 85 percent) for the first time. */
object MilestoneEvent : PlayEvent()
