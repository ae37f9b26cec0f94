package jigsaw.ui.layout

/** Only a few pieces are left (placed plus the level's difficulty reaches the piece count). */
object NearlyCompleteEvent : PlayEvent()
