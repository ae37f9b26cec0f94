/*
 * Holds a fixed, ordered list of six theme bundles and finds the user's saved theme in the common
 * preference store by its id.
 */
package app.theme3;

import app.storage.UserIdTracker;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ThemeRegistry {

    public static final List themes = CollectionsKt.listOf(new ThemeBundle[]{PlayTheme.themeOne,
            PlayTheme.themeTwo, PlayTheme.themeThree, PlayTheme.themeFour, PlayTheme.themeFive,
            PlayTheme.themeSix});

    // Returns the stored theme, or the first theme when none is stored or the stored id is unknown.
    public static ThemeBundle currentTheme() {
        ThemeBundle defaultTheme = PlayTheme.themeOne;
        // The key "play_theme_id" defaults to 0. Any stored value of 0 or less skips the search
        // and falls back to themeOne.
        int storedId = UserIdTracker.COMMON.getInt("play_theme_id", 0);
        if (storedId > 0) {
            Iterator iterator = themes.iterator();
            Object candidate;
            // Linear search that returns the first bundle whose info.themeId equals the stored id.
            // If the list runs out, candidate becomes null and themeOne is returned; for example,
            // a stored id of 99 with no such theme gives themeOne.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((ThemeBundle) candidate).info.themeId != storedId);
            ThemeBundle match = (ThemeBundle) candidate;
            if (match == null) {
                return defaultTheme;
            }
            return match;
        }
        return defaultTheme;
    }
}
