package app.startup2

import app.marker.Tagged

/** The UI state of the piece-count selection screen (JigsawDetailViewModel); it carries nothing. */
object DetailState : Tagged
