/*
 * Tests LevelType's choice of a block-fit size preset by piece and block counts, and its mapping
 * of game-type numbers to play modes.
 */
package sizing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LevelTypeTest {
    @Test
    fun blockFitTakesThePresetOfItsPieceAndBlockCountsElseTheDefault() {
        val spec = LevelType.createSpec(400, 64)
        assertSame(Preset400To64.INSTANCE, spec)
        assertEquals(listOf(4, 10), listOf(spec.minSpan, spec.maxSpan))
        // 100 pieces with 10 blocks has no preset of its own, so DefaultPreset is returned.
        assertSame(DefaultPreset.INSTANCE, LevelType.createSpec(100, 10))
    }

    @Test
    fun gameTypeChoosesThePlayModeAndAnUnknownOnePlaysNormal() {
        assertEquals(LevelType.BlockFitStrategy, LevelType.fromGameType(2))
        assertEquals(LevelType.PieceHunterStrategy, LevelType.fromGameType(3))
        // 7 is not a mapped game type, so it plays Normal.
        assertEquals(LevelType.Normal, LevelType.fromGameType(7))
    }
}
