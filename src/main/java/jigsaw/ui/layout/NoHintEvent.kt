package jigsaw.ui.layout

/** A hint was asked for with no hints left. */
object NoHintEvent : PlayEvent()
