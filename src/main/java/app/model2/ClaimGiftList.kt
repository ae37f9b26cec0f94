/*
 * Carries an untyped list of any element type as a ColorLerp.
 */
package app.model2

import intent.BannerIntent as ColorLerp

data class ClaimGiftList(val list: List<*>) : ColorLerp()
