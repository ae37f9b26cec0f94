package jigsaw.ui.layout

/** The play guide ended. */
object GuideFinishedEvent : PlayEvent()
