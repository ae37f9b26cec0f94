package intent

/**
 * Base of the intents the journey screen's view model takes in handleIntent: LoadInitList,
 * RefreshLevel and ClaimGiftList.
 */
abstract class BannerIntent
