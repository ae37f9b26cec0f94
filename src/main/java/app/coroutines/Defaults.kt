// Written from its callers: no file of the first commit holds app.coroutines.Defaults; AppInitTask
// case 0 (a lazy initializer nothing in this tree creates) gives its instance. It has no members.
package app.coroutines

object Defaults
