/*
 * An AdViewState for an MRAID view model. Equality and hashing cover viewModel and isLastAdPart,
 * so two states with the same pair compare equal and hash alike.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewModel

class MraidState(val viewModel: MraidViewModel, override val isLastAdPart: Boolean) : AdViewState() {

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else (other is MraidState) &&
            viewModel == other.viewModel &&
            isLastAdPart == other.isLastAdPart

    override fun hashCode(): Int =
        viewModel.hashCode() * 31 +
            isLastAdPart.hashCode()

    /**
     * The printed prefix is "Mraid(", not the class name.
     */
    override fun toString(): String =
        "Mraid(" +
            "viewModel=" +
            viewModel +
            ", isLastAdPart=" +
            isLastAdPart +
            ")"
}
