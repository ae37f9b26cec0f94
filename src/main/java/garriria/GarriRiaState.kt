package garriria

/**
 * The tips gain effects the hint view model sends (GainShow, GainHide); the hint screen's effect
 * collector shows or hides the gain animation for them.
 */
abstract class GarriRiaState
