// Written to join app/callbacks/LabelButtonContent.kt: the name its import gives the type it implements, a Compose
// content lambda with one receiver in its compiled form (scope, composer, changed).
package app.compose.lambda

typealias ContentLambda = (Any?, Any?, Any?) -> Any
