// Written from its callers: the enum ShareCallback kind 4 reads one entry of (no file of the first commit holds it; only the entry ShareCallback names).
package app.dialog.state

/**
 * ShareCallback kind 4 reads ResultEvent.NGift into an unused local before it shows the
 * "watermark" rewarded ad; no file shows the enum's other entries or a reader of the value.
 */
enum class ResultEvent {
    NGift,
}
