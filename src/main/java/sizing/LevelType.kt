package sizing

/**
 * Play mode of a journey level, keyed by the level's gameType; strategyName is the analytics name
 * of that type.
 */
enum class LevelType(val type: Int, val strategyName: String) {
    Normal(0, "Normal"),
    FinalTouchStrategy(1, "Final_Touch"),
    BlockFitStrategy(2, "Block_Fit"),
    PieceHunterStrategy(3, "Piece_Hunter");

    companion object {
        private val presets = listOf(
            Preset144To36.INSTANCE,
            Preset225To36.INSTANCE,
            Preset225To64.INSTANCE,
            Preset400To100.INSTANCE,
            Preset400To36.INSTANCE,
            Preset400To64.INSTANCE,
        )

        /** An unknown gameType plays as Normal. */
        fun fromGameType(gameType: Int): LevelType = entries.firstOrNull { it.type == gameType } ?: Normal

        /**
         * The block preset for a board of [pieceCount] pieces cut into [blockCount] blocks
         * (difficultyTypeP1 and P2); a pair with no preset gets DefaultPreset.
         */
        fun createSpec(pieceCount: Int, blockCount: Int): SizingPreset =
            presets.firstOrNull { it.matches(pieceCount, blockCount) } ?: DefaultPreset.INSTANCE
    }
}
