// Written from its callers: the one-off UI event SessionViewModel sends after its gem total has been updated
// from the balance flow (EventCollector case 14: RewardAction.Close); no file of the first commit holds it and
// no collector in the tree handles it yet.
package app.gain

object RewardAction {
    object Close
}
