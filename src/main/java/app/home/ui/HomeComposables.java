package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HomeComposables {

    /**
     * Each lambda has its own integer key; ScreenContent indexes 0 to 4 follow the tab order
     * Journey, My, Library, Collections, Daily.
     */
    public static final ComposableLambdaImpl journeyTabContent =
            new ComposableLambdaImpl(-1579169729, new ScreenContent(0), false);


    public static final ComposableLambdaImpl myTabContent =
            new ComposableLambdaImpl(-1481443800, new ScreenContent(1), false);


    public static final ComposableLambdaImpl libraryTabContent =
            new ComposableLambdaImpl(-1035906489, new ScreenContent(2), false);


    public static final ComposableLambdaImpl collectionsTabContent =
            new ComposableLambdaImpl(-590369178, new ScreenContent(3), false);


    public static final ComposableLambdaImpl dailyTabContent =
            new ComposableLambdaImpl(-144831867, new ScreenContent(4), false);
}
