// Stand-in for the crash reporter's custom-keys map (Firebase Crashlytics internals, which can't
// be had here), made with the largest size of one value; only constructed.
package app.keys

class BoundedKeyMap(@JvmField val maxEntrySize: Int)
