// Written from its callers: the four-argument function type app/ui/compose/GridItemLambda.kt implements (no file
// of the first commit holds it). Its invoke(scope, index, composer, changed) is the one kotlin Function4 declares, so
// it is that type.
package app.functions

interface QuadFunction : (Any?, Any?, Any?, Any?) -> Any?
