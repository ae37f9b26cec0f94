// Written from its callers: the Collections tab's intents and first state, named as app/collection/ui2/LoadMoreViewModel and LoadMoreCallback import them (no file of the first commit holds them).
package app.event

import app.intent.CollectionIntent
import app.mvi.BottomSettle

/** Load the collections again from the first page. */
object Reload : CollectionIntent

/** Append the next page of collections (the grid's load-more footer). */
object LoadMore : CollectionIntent

/** The Collections tab's state before anything is loaded: no items (a BottomSettle, as the screen's StateSelectorLambda 26 reads the state). */
object IdleState : BottomSettle()
