// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 6, which makes a random UUID string for it and reads nothing of it.
package idgen

class IdFactory
