// Written from its callers: no file of the first commit holds app.resources.JourneyDimens. The
// journey start button's dimension ids that app/journey/LevelStartButton.java reads under this name; the
// values are the app's ids (app.dimen.DimenIds).
package app.resources;

import app.dimen.DimenIds;

public final class JourneyDimens {
    public static final int journey_page_level_start_btn_padding_vertical = DimenIds.journey_page_level_start_btn_padding_vertical;
    public static final int journey_page_level_start_btn_width = DimenIds.journey_page_level_start_btn_width;
    public static final int journey_page_level_start_btn_height = DimenIds.journey_page_level_start_btn_height;

    private JourneyDimens() {
    }
}
