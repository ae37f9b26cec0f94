package app.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

// Bits 0x1 and 0x2 of flags switch on the dismiss options; bit 0x80 switches off the platform default width.
class DialogConfig(val direction: DialogPlacement, flags: Int) {
    val dismissOnBackPress: Boolean = (flags and 0x1) != 0
    val dismissOnClickOutside: Boolean = (flags and 0x2) != 0
    val fillWidth: Boolean = true
    /**
     * Read by the dialog content (ComposeLambda case 8): when true the navigation bar inset is
     * left out. No caller's flags set it, so every dialog's content keeps that inset.
     */
    val skipNavigationBarPadding: Boolean = false
    val animateScrim: Boolean = true
    val scrimColor: Color = Color.Transparent
    /**
     * surfaceColor always has the same value as scrimColor.
     */
    val surfaceColor: Color = scrimColor
    val usePlatformDefaultWidth: Boolean = (flags and 0x80) == 0
    /**
     * ScrimFadeCoroutine uses this for both the scrim fade and the plain delay.
     */
    val animationDurationMillis: Int = 500
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit

    /**
     * Equality ignores scrimColor, surfaceColor and usePlatformDefaultWidth, so configs whose
     * flags differ only in bit 0x80 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogConfig) return false
        return dismissOnBackPress == other.dismissOnBackPress &&
            fillWidth == other.fillWidth &&
            dismissOnClickOutside == other.dismissOnClickOutside &&
            direction == other.direction &&
            animateScrim == other.animateScrim &&
            animationDurationMillis == other.animationDurationMillis &&
            securePolicy == other.securePolicy
    }

    /**
     * Uses exactly the fields that equals compares, so configs that are equal also hash equally.
     */
    override fun hashCode(): Int {
        val flagsHash = (
            (
                dismissOnBackPress.hashCode() * 31 +
                dismissOnClickOutside.hashCode()
            ) * 31 +
            fillWidth.hashCode()
        ) * 31
        val directionHash = (
            (direction.hashCode() + flagsHash) * 31 +
            animateScrim.hashCode()
        ) * 31
        val durationHash = (
            directionHash +
            animationDurationMillis
        ) * 31
        return securePolicy.hashCode() + durationHash
    }

    /** The config InputFormComposables' ConfirmDialog names by placement alone: back press and outside clicks dismiss (Compose's dialog defaults, flags 0x3). */
    constructor(placement: DialogPlacement) : this(placement, 3)
}
