package app.image

/** Function reference to [System.currentTimeMillis]. */
val clock: () -> Long = System::currentTimeMillis
