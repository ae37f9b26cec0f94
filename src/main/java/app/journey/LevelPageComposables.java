/*
 * Builds once, in the static initialiser, the composable lambda that LevelStartButton uses as the
 * button label when the level event is unknown.
 */
package app.journey;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ALBEVIA.RewardDialogComposables;

public abstract class LevelPageComposables {
    public static final ComposableLambdaImpl levelButtonContent;

    static {
        RewardDialogComposables block = new RewardDialogComposables(20);
        levelButtonContent = new ComposableLambdaImpl(-502821528, false, block);
    }
}
