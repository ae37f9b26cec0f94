// Written from its callers: no file of the first commit holds app.game.events.PagerState2 or
// DragSource. PredicateAdapter casts the functions it wraps to them (types 0-14 and 5): the build's merged
// one-argument lambda classes of this package, of which it calls invoke only. Nothing in this tree
// creates one (its live types, 15-18, wrap CacheEntryLambda and UuidMatchPredicate).
package app.game.events

abstract class PagerState2 : (Any?) -> Any?

abstract class DragSource : (Any?) -> Any?
