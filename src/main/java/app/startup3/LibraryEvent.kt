package app.startup3

/**
 * What last happened to the app as a whole, held by AppStore.stateFlow: InitialUiState at start,
 * PlayState on a resume, ResumeFromBackground after a pause of two seconds or more,
 * LibraryEventType when the date changes.
 */
abstract class LibraryEvent

/** AppStore.stateFlow's first value (ProviderLambda 8); no collector acts on it. */
object InitialUiState : LibraryEvent()

/** A resume with no recorded pause before it (AppLifecycleObserver). */
object PlayState : LibraryEvent()

/**
 * The date changed while the app ran (DateChangedReceiver). The collectors that refresh on it beside
 * ResumeFromBackground name it by their own names: DailyEventCollector's ResumeFromBackground,
 * LibraryEventCollector's InitEvent, EventCollector's Resume (daily tasks, a category's pictures).
 */
object LibraryEventType : LibraryEvent()
