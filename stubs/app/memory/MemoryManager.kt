// Stand-in for the Facebook SDK's image request (com.facebook.internal.ImageRequest, facebook-core),
// which can't be had here; only carried as the request of an image result.
package app.memory

class MemoryManager
