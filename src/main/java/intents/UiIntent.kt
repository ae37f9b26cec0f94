package intents

/** Marker of the intents a view model's handleIntent takes. */
interface UiIntent
