/*
 * Resource ids reach the journey path drawing through two nested groups, one for segment artwork
 * and one for level button spacing and sizes. Each property is a getter that reads the matching
 * field of DrawableRes or DimenIds at every access, so nothing is cached here and the value is
 * always the source's current id.
 */
package app.journey

import app.dimen.DimenIds
import app.dimen.DrawableRes

/**
 * The resource ids JourneyLevelContent2 reads under this name: the path segment artwork and the
 * level button sizes, the same ids as app.dimen.DrawableRes / app.dimen.DimenIds.
 */
object JourneyResources {
    object JourneyDrawables {
        /**
         * Plain segment artwork: one id for each of the four repeating pieces, head, middle 1,
         * middle 2 and tail.
         */
        val journey_path_segment_head: Int get() = DrawableRes.journey_path_segment_head
        val journey_path_segment_middle_1: Int get() = DrawableRes.journey_path_segment_middle_1
        val journey_path_segment_middle_2: Int get() = DrawableRes.journey_path_segment_middle_2
        val journey_path_segment_tail: Int get() = DrawableRes.journey_path_segment_tail
        /**
         * Finished twins of the four getters above, in the same head, middle 1, middle 2, tail
         * order.
         */
        val journey_path_finished_segment_head: Int get() = DrawableRes.journey_path_finished_segment_head
        val journey_path_finished_segment_middle_1: Int get() = DrawableRes.journey_path_finished_segment_middle_1
        val journey_path_finished_segment_middle_2: Int get() = DrawableRes.journey_path_finished_segment_middle_2
        val journey_path_finished_segment_tail: Int get() = DrawableRes.journey_path_finished_segment_tail
    }

    object JourneyDimens {
        val journey_page_level_btn_padding_vertical: Int get() = DimenIds.journey_page_level_btn_padding_vertical
        val journey_page_level_btn_padding_horizontal: Int get() = DimenIds.journey_page_level_btn_padding_horizontal
        val journey_page_level_btn_padding_horizontal_small: Int get() = DimenIds.journey_page_level_btn_padding_horizontal_small
        val journey_page_level_btn_size: Int get() = DimenIds.journey_page_level_btn_size
        val journey_page_level_btn_size_unfinish: Int get() = DimenIds.journey_page_level_btn_size_unfinish
    }
}
