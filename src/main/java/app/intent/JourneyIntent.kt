package app.intent

/**
 * An intent JourneyViewModel.handleIntent takes: NavItemClick (the journey tab's nav item was
 * clicked) or NewJourney.
 */
abstract class JourneyIntent
