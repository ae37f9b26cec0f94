/*
 * Creates press indication nodes whose content scales down to 0.8 or 0.9 while pressed, chosen by
 * kind. Equality and hashing are tied to the two shared companion instances.
 */
package app.ripple

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

/** A [IndicationNodeFactory] that creates [PressIndicationNode]. */
class PressIndicationNodeFactory(
    // 0 selects the 0.8f target, anything else the 0.9f target.
    val kind: Int,
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return when (kind) {
            0 -> PressIndicationNode(interactionSource, 0.8f)
            else -> PressIndicationNode(interactionSource, 0.9f)
        }
    }

    /**
     * Kind 0 equals only the PRESSED_FACTORY instance and any other kind only HOVERED_FACTORY,
     * compared by reference.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other === PRESSED_FACTORY
            else -> other === HOVERED_FACTORY
        }
    }

    /**
     * A fixed value per kind keeps equal instances hashing alike.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> 100
            else -> 200
        }
    }

    companion object {
        val PRESSED_FACTORY = PressIndicationNodeFactory(0)
        val HOVERED_FACTORY = PressIndicationNodeFactory(1)
    }
}
