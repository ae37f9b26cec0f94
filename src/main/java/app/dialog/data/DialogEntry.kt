package app.dialog.data

/**
 * What the delete dialog asks about: the item (a collection entry or a picture in progress), its
 * picture (imageUrl, shown at aspectRatio) and callback, the delete action run once the player
 * confirms.
 */
class DialogEntry(
    val item: Any,
    coverUrl: String?,
    val aspectRatio: Float,
    val callback: (Any) -> Any,
) {
    val imageUrl: String = coverUrl.orEmpty()
}
