// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 2, which rates a device by its total memory (in bytes) as High (over 6 GiB), Mid (over 3 GiB) or Low; the shape
// comes from that case only.
package device

/** The device's total memory in bytes. */
class DeviceMemory(val totalBytes: Long)

enum class PerformanceLevel { High, Mid, Low }
