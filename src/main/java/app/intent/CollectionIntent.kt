// Written from its callers: the intents of the Collections tab's view model (app/collection/ui2/LoadMoreViewModel.handleIntent takes a CollectionIntent and tells app.event.Reload from app.event.LoadMore); no file of the first commit holds them.
package app.intent

/** What the Collections tab asks its view model for (app.event.Reload, app.event.LoadMore). */
interface CollectionIntent
