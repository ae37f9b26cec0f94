package jigsaw.ui.layout

/** One placement put at least five pieces in place. */
object ComboPlacedEvent : PlayEvent()
