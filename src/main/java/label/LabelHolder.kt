// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 10, which shows the holder's value as text; the shape comes from that case only.
package label

class LabelHolder(val value: Any?)
