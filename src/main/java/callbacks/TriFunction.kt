// Written from its callers: the three-argument function type the decompiled hubs implement (no file of the first commit holds it); taken as for app.functions.TriFunction (Function3<Any?, Any?, Any?, Any?>), here as a typealias so the hub lines stay.
package callbacks

typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
