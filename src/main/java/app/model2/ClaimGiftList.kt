package app.model2

import app.events.ColorLerp

/**
 * The list is untyped, so element types are never checked here.
 */
data class ClaimGiftList(val list: List<*>) : ColorLerp()
