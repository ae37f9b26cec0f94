// Written from its callers: PieceRowContent (first commit) builds its per-index lambda as ListMapper(list, 0), a class no file
// holds under that name; it has the shape of ItemKeyLambda (the list and a kind), the contentType lambda that
// compose-foundation's inline items(list) builds, so the name is that class.
package app.ui.compose

typealias ListMapper = ItemKeyLambda
