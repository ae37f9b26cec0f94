package jigsaw.ui.layout

/** The last border piece was placed. */
object BorderCompletedEvent : PlayEvent()
