package app.ui.animation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ALBEVIA.RewardDialogComposables;

/**
 * Holds a single composable lambda built from a mode-selected lambda block.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambdaImpl content;

    static {
        Object block = new RewardDialogComposables(17);
        // This key identifies the lambda's group. Changing it alters how the content matches
        // earlier compositions.
        content = new ComposableLambdaImpl(-1092149189, false, block);
    }
}
