/*
 * Builds a fixed set of Compose content wrappers once, when the class initializes, so every
 * composition that reads a field reuses the same object instead of allocating one per call. Each
 * field wraps a ComposeLambda or ScreenContent block built with the number in the field's own
 * name. The block sits inside a ComposableLambdaImpl with its own integer key and tracking
 * switched off. The fields are final and written only in the static block.
 */
package app.startup3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.collection.ui2.ComposeLambda;
import app.home.ui.ScreenContent;

public abstract class ComposableLambdaCache {
    /**
     * Like every field below, this is assigned exactly once in the static initializer, and all
     * readers share that one instance for the life of the process.
     */
    public static final ComposableLambdaImpl categoryContent11;
    public static final ComposableLambdaImpl screenContent18;
    public static final ComposableLambdaImpl screenContent13;
    public static final ComposableLambdaImpl categoryContent12;
    public static final ComposableLambdaImpl screenContent14;
    public static final ComposableLambdaImpl categoryContent13;
    public static final ComposableLambdaImpl screenContent15;
    public static final ComposableLambdaImpl categoryContent14;
    public static final ComposableLambdaImpl screenContent16;
    public static final ComposableLambdaImpl categoryContent15;
    public static final ComposableLambdaImpl screenContent17;
    public static final ComposableLambdaImpl screenContent5;
    public static final ComposableLambdaImpl screenContent6;
    public static final ComposableLambdaImpl screenContent7;
    public static final ComposableLambdaImpl screenContent8;
    public static final ComposableLambdaImpl screenContent9;
    public static final ComposableLambdaImpl screenContent10;
    public static final ComposableLambdaImpl screenContent11;
    public static final ComposableLambdaImpl screenContent12;

    static {
        // Each pair of steps builds the block first and then wraps it, so no wrapper is created
        // without its block. Order between pairs does not matter because no step reads another
        // field.
        ComposeLambda categoryLambda11 = new ComposeLambda(11);
        // The first argument is the Compose group key for this content. False means the wrapper
        // does not track recomposition scopes, which fits a shared constant. Changing a key
        // changes how Compose identifies that content.
        categoryContent11 = new ComposableLambdaImpl(-1696619943, false, categoryLambda11);
        ScreenContent screenLambda18 = new ScreenContent(18);
        screenContent18 = new ComposableLambdaImpl(-1640508837, false, screenLambda18);
        ScreenContent screenLambda13 = new ScreenContent(13);
        screenContent13 = new ComposableLambdaImpl(-55996963, false, screenLambda13);
        ComposeLambda categoryLambda12 = new ComposeLambda(12);
        categoryContent12 = new ComposableLambdaImpl(31548297, false, categoryLambda12);
        ScreenContent screenLambda14 = new ScreenContent(14);
        screenContent14 = new ComposableLambdaImpl(2024921492, false, screenLambda14);
        ComposeLambda categoryLambda13 = new ComposeLambda(13);
        categoryContent13 = new ComposableLambdaImpl(1267228234, false, categoryLambda13);
        ScreenContent screenLambda15 = new ScreenContent(15);
        screenContent15 = new ComposableLambdaImpl(-1034365867, false, screenLambda15);
        ComposeLambda categoryLambda14 = new ComposeLambda(14);
        categoryContent14 = new ComposableLambdaImpl(-198321667, false, categoryLambda14);
        ScreenContent screenLambda16 = new ScreenContent(16);
        screenContent16 = new ComposableLambdaImpl(-272566638, false, screenLambda16);
        ComposeLambda categoryLambda15 = new ComposeLambda(15);
        categoryContent15 = new ComposableLambdaImpl(1037358270, false, categoryLambda15);
        ScreenContent screenLambda17 = new ScreenContent(17);
        screenContent17 = new ComposableLambdaImpl(963113299, false, screenLambda17);
        // The screenContent5 to screenContent12 entries follow the same pattern, where the
        // ScreenContent argument always equals the field's suffix, so keep the two in step when
        // adding entries.
        ScreenContent screenLambda5 = new ScreenContent(5);
        screenContent5 = new ComposableLambdaImpl(201314070, false, screenLambda5);
        ScreenContent screenLambda6 = new ScreenContent(6);
        screenContent6 = new ComposableLambdaImpl(1436994007, false, screenLambda6);
        ScreenContent screenLambda7 = new ScreenContent(7);
        screenContent7 = new ComposableLambdaImpl(-1622293352, false, screenLambda7);
        ScreenContent screenLambda8 = new ScreenContent(8);
        screenContent8 = new ComposableLambdaImpl(-386613415, false, screenLambda8);
        ScreenContent screenLambda9 = new ScreenContent(9);
        screenContent9 = new ComposableLambdaImpl(849066522, false, screenLambda9);
        ScreenContent screenLambda10 = new ScreenContent(10);
        screenContent10 = new ComposableLambdaImpl(2084746459, false, screenLambda10);
        ScreenContent screenLambda11 = new ScreenContent(11);
        screenContent11 = new ComposableLambdaImpl(-974540900, false, screenLambda11);
        ScreenContent screenLambda12 = new ScreenContent(12);
        screenContent12 = new ComposableLambdaImpl(-1178851744, false, screenLambda12);
    }
}
