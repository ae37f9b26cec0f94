package puzzle.drag

/**
 * What Continuation2 runs once a piece's slide back has ended: the pending action ActionLambda 11
 * invokes after it clears the item's animating flag.
 */
typealias BottomSettle = () -> Any?
