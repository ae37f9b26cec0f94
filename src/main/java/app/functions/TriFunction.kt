// Written from its callers: the three-argument function type app/compose/lambdas/JigsawCompleteContent.kt and JourneyLevelCompleteContent.kt implement (no file of the first commit holds it); taken as TriFunction (Function3<Any?, Any?, Any?, Any?>; callbacks.TriFunction is the same alias), so the hub lines stay.
package app.functions

typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
