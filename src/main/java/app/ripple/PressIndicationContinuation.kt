/*
 * Suspends until any pending press animation finishes, then fades alpha back to 1.
 */
package app.ripple

internal suspend fun PressIndicationNode.fadeInAfterPendingPress() {
    pendingPress?.join()
    alpha.animateTo(targetValue = 1f)
}
