/*
 * Holds a PlayState, a nullable JigsawInfo and three Boolean flags in vals, and implements Tagged;
 * copy() derives changed states.
 */
package jigsaw.ui.layout

import app.marker.Tagged
import jigsaw.model.timer.JigsawInfo

data class PlayUiState(val state: PlayState,
                       val jigsawInfo: JigsawInfo?,
                       val enableBorder: Boolean,
                       val debugMode: Boolean,
                       val dimPlacedAlpha: Boolean): Tagged
