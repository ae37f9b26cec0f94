package app.journey

/**
 * The start button's event when no level can be started (the selection points past the last
 * level): LevelStartButton draws it with fixed colours and a handler that ignores onClick.
 */
object LevelUnknown : LevelEvent
