// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 16, which sends PlayerIntent.toggle to a PlayerViewModel; the shape comes from that case only.
package playerintent

enum class PlayerIntent { toggle }
