package garriria

/**
 * The places the tips gain animation flies between (GarriRiaRegistry keeps one GarriRiaParam per
 * scene): the screen centre (every gain starts there), the play screen's tips button and the
 * top-end tips badge.
 */
enum class Alignment2 {
    ScreenCenter,
    Play,
    TopEnd,
}
