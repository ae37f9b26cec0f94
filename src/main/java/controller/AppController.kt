// Written from its callers: the controller type DaoCallback case 2 casts its first capture to and calls onEvent(DialogEvent) on (no file of the first commit holds it, and no code builds case 2; only the type and the member that line calls, nothing more is shown).
package controller

interface AppController {
    fun onEvent(event: Any)
}
