// Written from its callers: the event DaoCallback case 2 hands to AppController.onEvent (no file of the first commit holds it, and no code builds case 2; only the value is needed).
package events

object DialogEvent
