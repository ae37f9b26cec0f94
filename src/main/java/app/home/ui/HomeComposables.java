package app.home.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class HomeComposables {

    /**
     * Each lambda has its own integer key; ScreenContent indexes 0 to 4 are the tab pages
     * Library, Daily, Collections, Journey, My.
     */
    public static final ComposableLambdaImpl journeyTabContent =
            new ComposableLambdaImpl(-1579169729, false, new ScreenContent(3));


    public static final ComposableLambdaImpl myTabContent =
            new ComposableLambdaImpl(-1481443800, false, new ScreenContent(4));


    public static final ComposableLambdaImpl libraryTabContent =
            new ComposableLambdaImpl(-1035906489, false, new ScreenContent(0));


    public static final ComposableLambdaImpl collectionsTabContent =
            new ComposableLambdaImpl(-590369178, false, new ScreenContent(2));


    public static final ComposableLambdaImpl dailyTabContent =
            new ComposableLambdaImpl(-144831867, false, new ScreenContent(1));
}
