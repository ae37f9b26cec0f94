package app.callbacks

/**
 * Where a tips popup is placed against the element it points at (TipPopupPosition, TipsPopup).
 * ArrowDrawBehind draws the arrow on the popup's top edge for TopCenter and on its bottom edge
 * for the others.
 */
enum class PopupAlignment {
    TopCenter,
    BottomCenter,
    TopEnd,
    BottomEnd,
}
