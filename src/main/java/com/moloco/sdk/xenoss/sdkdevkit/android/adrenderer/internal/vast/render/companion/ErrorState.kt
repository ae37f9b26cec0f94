/*
 * Wraps an ErrorInfo as the error case of CompanionEvent.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ErrorInfo

/** Error case. Includes [error]. */
internal data class ErrorState(val error: ErrorInfo) : CompanionEvent() {
    /**
     * Prints as Error, not ErrorState.
     */
    override fun toString(): String = "Error(error=$error)"
}
