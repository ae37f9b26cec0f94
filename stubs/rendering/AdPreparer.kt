// Stand-in for the Moloco SDK's ad preparer (the Moloco SDK is not served here); only passed through
// (SuspendStateMachine kind 11).
package rendering

class AdPreparer
