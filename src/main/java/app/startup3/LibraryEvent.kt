package app.startup3

/**
 * What last happened to the app as a whole, held by AppStore.stateFlow: InitEvent at start,
 * PlayState on a resume, ResumeFromBackground after a pause of two seconds or more,
 * LibraryEventType when the date changes.
 */
abstract class LibraryEvent

/** AppStore.stateFlow's first value; LibraryEventCollector answers it with a refresh. */
object InitEvent : LibraryEvent()

/** A resume with no recorded pause before it (AppLifecycleObserver). */
object PlayState : LibraryEvent()

/** The date changed while the app ran (DateChangedReceiver). */
object LibraryEventType : LibraryEvent()
