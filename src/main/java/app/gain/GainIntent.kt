package app.gain

/**
 * Base of the intents SessionViewModel.handleIntent takes: GainShowData, GainStartDataChange,
 * GainHide, GainFinishedChange, RewardDialogData and RewardLayerData.
 */
abstract class GainIntent
