// Written from its callers: no file of the first commit holds app.journey.LevelIndexLambda (one of
// the build's merged lambda classes). Kind 0 is the click handler app/journey/LevelStartButton.java gives
// the button of a level it can't start (LevelUnknown); that button is drawn disabled, so the handler
// has nothing to do.
package app.journey

class LevelIndexLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
