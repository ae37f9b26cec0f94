package jigsaw.ui.layout

/** Pieces on the board were joined into a group. */
object GroupJoinedEvent : PlayEvent()
