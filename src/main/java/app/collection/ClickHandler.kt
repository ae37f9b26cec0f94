// Written from its callers: no file of the first commit holds app.collection.ClickHandler (one of the
// build's merged lambda classes). The kinds app/journey/LevelStartButton.java builds, 7 (start a level)
// and 8 (continue a level), are click handlers that run the onClick they wrap.
package app.collection

class ClickHandler(private val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
