// Stand-in for the crash reporter's report queue (Firebase Crashlytics internals, which can't be
// had here): only the transport it sends through, as DispatchRunnable's case 18 reads it.
package queue

class SendQueue(val transport: SendTransport)

/** The queue's data-transport handle; its context (a data-transport TransportContext) says where events go. */
class SendTransport(val transportContext: Any?)
