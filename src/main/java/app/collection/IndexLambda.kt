// Written for the Library tab: app.collection.IndexLambda(progress, 0), the progress provider app/ui/banner/DrawableResult.kt's LibraryItem hands ProgressLayout (no file of the first commit holds it; kind 0 is the only one built, and gives the value back, as the sibling cards pass { progress }).
package app.collection

/** Gives [value] back each time it is read. [kind] 0 is the only one built. */
class IndexLambda(
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Number {
    override fun invoke(): Number = value
}
