/*
 * Gives each image name a public static int identifier and holds nothing else; the class is
 * abstract so it is not instantiated directly. Fields appear in ASCII order of name, and their
 * values rise in that same order, so neighbouring names usually differ by one, but the sequence
 * has gaps. No field is final, so Java does not inline the values at call sites: every read sees
 * the field's current value, and any code could reassign one.
 */
package app.dimen;

public abstract class DrawableRes {
    /**
     * Sorts ahead of collection_lock because its fifth character is 'c' rather than 'e', so its id
     * is the lower one, 2131231102 against 2131231103.
     */
    public static int collcection_placeholder = 2131231102;
    public static int collection_lock = 2131231103;
    public static int collection_pic_icon = 2131231104;
    /**
     * After the first three entries the numbering jumps from 2131231104 to 2131231147, so ids
     * cannot be derived by counting fields.
     */
    public static int complete_save = 2131231147;
    public static int complete_share = 2131231148;
    public static int content_matching_dialog_bg = 2131231149;
    public static int corner_type_free = 2131231150;
    public static int corner_type_new = 2131231151;
    /**
     * Seven consecutive ids run from here to daily_today_mark, 2131231153 to 2131231159;
     * 2131231152, between corner_type_new and this field, belongs to no name here.
     */
    public static int daily_task_dialog_close = 2131231153;
    public static int daily_task_gift_icon = 2131231154;
    public static int daily_task_gift_normal = 2131231155;
    public static int daily_task_gift_open = 2131231156;
    public static int daily_task_task_finished = 2131231157;
    public static int daily_today_calender = 2131231158;
    public static int daily_today_mark = 2131231159;
    public static int default_error = 2131231171;
    public static int empty_collection = 2131231179;
    public static int empty_finished = 2131231180;
    public static int empty_jigsaw = 2131231181;
    /**
     * gems_add_icon through gems_reward_75 occupy 2131231278 to 2131231286 without a gap, so
     * gems_reward_25 is gems_reward_05 plus three: 2131231281 + 3 = 2131231284.
     */
    public static int gems_add_icon = 2131231278;
    public static int gems_icon_big = 2131231279;
    public static int gems_icon_small = 2131231280;
    public static int gems_reward_05 = 2131231281;
    public static int gems_reward_10 = 2131231282;
    public static int gems_reward_15 = 2131231283;
    public static int gems_reward_25 = 2131231284;
    public static int gems_reward_40 = 2131231285;
    public static int gems_reward_75 = 2131231286;
    public static int guide_finger_click = 2131231289;
    public static int guide_finger_normal = 2131231290;
    /**
     * Same name as ColorRes.ic_launcher_background but a different value, 2131231330 against
     * 2131099866, so the class qualifier decides which identifier a caller gets.
     */
    public static int ic_launcher_background = 2131231330;
    /**
     * From here to icon_watermark the 47 icon_ entries take every id from 2131231345 to
     * 2131231391.
     */
    public static int icon_back_circle = 2131231345;
    public static int icon_back_circle_white = 2131231346;
    public static int icon_black_transparent = 2131231347;
    public static int icon_calender = 2131231348;
    public static int icon_close = 2131231349;
    public static int icon_close_circle_black = 2131231350;
    /**
     * For collection, daily, library and my, the selected id is the normal id plus one; for
     * collection that is 2131231351 + 1 = 2131231352.
     */
    public static int icon_collection_normal = 2131231351;
    public static int icon_collection_selected = 2131231352;
    public static int icon_content_matching = 2131231353;
    public static int icon_daily_normal = 2131231354;
    public static int icon_daily_selected = 2131231355;
    public static int icon_halloween_daily_head_crack = 2131231356;
    public static int icon_halloween_daily_head_ghost = 2131231357;
    public static int icon_halloween_daily_head_spider_web = 2131231358;
    public static int icon_journey_empty_place = 2131231359;
    public static int icon_journey_error_place = 2131231360;
    public static int icon_journey_gift_claim_top = 2131231361;
    public static int icon_journey_gift_empty_place = 2131231362;
    public static int icon_journey_gift_entry = 2131231363;
    public static int icon_journey_lock_empty_place = 2131231364;
    /**
     * The journey pair breaks that pattern: names such as icon_journey_path_level sort between
     * normal and selected, so selected is 2131231372, seven above this 2131231365.
     */
    public static int icon_journey_normal = 2131231365;
    public static int icon_journey_path_level = 2131231366;
    public static int icon_journey_path_level_complete = 2131231367;
    public static int icon_journey_path_level_gift = 2131231368;
    public static int icon_journey_path_level_gift_finish = 2131231369;
    public static int icon_journey_path_level_not_finished = 2131231370;
    public static int icon_journey_path_level_timer = 2131231371;
    public static int icon_journey_selected = 2131231372;
    public static int icon_library_normal = 2131231373;
    public static int icon_library_selected = 2131231374;
    public static int icon_library_tab_ghost = 2131231375;
    public static int icon_my_normal = 2131231376;
    public static int icon_my_selected = 2131231377;
    public static int icon_nav_selected_shadow = 2131231378;
    public static int icon_privacy = 2131231379;
    public static int icon_save = 2131231380;
    public static int icon_service = 2131231381;
    public static int icon_setting = 2131231382;
    public static int icon_setting_rate = 2131231383;
    public static int icon_setting_share = 2131231384;
    public static int icon_share = 2131231385;
    public static int icon_sound = 2131231386;
    public static int icon_vibrate = 2131231387;
    public static int icon_vip = 2131231388;
    public static int icon_watch_ad_white = 2131231389;
    public static int icon_watch_ads = 2131231390;
    public static int icon_watermark = 2131231391;
    /**
     * Mask suffixes order as text, not as numbers (100, 144, 225, 36, 400, 64), so jigsaw_mask_100
     * gets 2131231405 and jigsaw_mask_36 gets the larger 2131231408.
     */
    public static int jigsaw_mask_100 = 2131231405;
    public static int jigsaw_mask_144 = 2131231406;
    public static int jigsaw_mask_225 = 2131231407;
    public static int jigsaw_mask_36 = 2131231408;
    public static int jigsaw_mask_400 = 2131231409;
    public static int jigsaw_mask_64 = 2131231410;
    /**
     * The finished path set declares head, middle_1, middle_2 and tail only, while the set below
     * adds a plain middle and middle_reverse, which have no finished-named counterpart.
     */
    public static int journey_path_finished_segment_head = 2131231411;
    public static int journey_path_finished_segment_middle_1 = 2131231412;
    public static int journey_path_finished_segment_middle_2 = 2131231413;
    public static int journey_path_finished_segment_tail = 2131231414;
    public static int journey_path_segment_head = 2131231415;
    public static int journey_path_segment_middle = 2131231416;
    public static int journey_path_segment_middle_1 = 2131231417;
    public static int journey_path_segment_middle_2 = 2131231418;
    /**
     * Sorts after middle_2 because 'r' follows '2' in ASCII, which gives it 2131231419.
     */
    public static int journey_path_segment_middle_reverse = 2131231419;
    public static int journey_path_segment_tail = 2131231420;
    public static int library_recent_start = 2131231422;
    public static int logo_watermask = 2131231423;
    /**
     * The values jump from 2131231435 here to 2131231778 at place_holder_banner.
     */
    public static int main_top_bg = 2131231435;
    public static int place_holder_banner = 2131231778;
    public static int place_holder_item = 2131231779;
    public static int play_ads_tips_2x = 2131231780;
    /**
     * Only suffixes 4, 5 and 6 are declared, at 2131231781 + (n - 4); play_bg_5 is 2131231781 + 1
     * = 2131231782.
     */
    public static int play_bg_4 = 2131231781;
    public static int play_bg_5 = 2131231782;
    public static int play_bg_6 = 2131231783;
    public static int play_finished_frame = 2131231784;
    /**
     * Border, theme and view each declare dark_normal, dark_selected, normal, selected and
     * white_normal; clear alone adds black_selected, and no white variant has a selected form.
     */
    public static int play_icon_border_dark_normal = 2131231785;
    public static int play_icon_border_dark_selected = 2131231786;
    public static int play_icon_border_normal = 2131231787;
    public static int play_icon_border_selected = 2131231788;
    public static int play_icon_border_white_normal = 2131231789;
    public static int play_icon_clear_black_selected = 2131231790;
    public static int play_icon_clear_dark_normal = 2131231791;
    public static int play_icon_clear_dark_selected = 2131231792;
    public static int play_icon_clear_normal = 2131231793;
    public static int play_icon_clear_selected = 2131231794;
    public static int play_icon_clear_white_normal = 2131231795;
    public static int play_icon_shop = 2131231796;
    public static int play_icon_shop_dark = 2131231797;
    public static int play_icon_theme_dark_normal = 2131231798;
    public static int play_icon_theme_dark_selected = 2131231799;
    public static int play_icon_theme_normal = 2131231800;
    public static int play_icon_theme_selected = 2131231801;
    public static int play_icon_theme_white_normal = 2131231802;
    public static int play_icon_view_dark_normal = 2131231803;
    public static int play_icon_view_dark_selected = 2131231804;
    public static int play_icon_view_normal = 2131231805;
    public static int play_icon_view_selected = 2131231806;
    public static int play_icon_view_white_normal = 2131231807;
    public static int play_icon_viewer_close_black = 2131231808;
    public static int play_icon_viewer_close_white = 2131231809;
    public static int play_icon_vip = 2131231810;
    /**
     * play_theme_1 to play_theme_6 are contiguous, so play_theme_n equals 2131231810 + n; for n =
     * 3 that is 2131231813.
     */
    public static int play_theme_1 = 2131231811;
    public static int play_theme_2 = 2131231812;
    public static int play_theme_3 = 2131231813;
    public static int play_theme_4 = 2131231814;
    public static int play_theme_5 = 2131231815;
    public static int play_theme_6 = 2131231816;
    public static int play_theme_check_black = 2131231817;
    public static int play_theme_check_ring = 2131231818;
    public static int play_theme_check_white = 2131231819;
    public static int progress_finished = 2131231838;
    public static int question_dialog_icon = 2131231839;
    public static int question_webview_refresh = 2131231840;
    public static int rate_us_dialog_app_icon = 2131231841;
    public static int rate_us_dialog_top_bg = 2131231842;
    /**
     * The selected star is the normal star plus one, 2131231844.
     */
    public static int rate_us_star_normal = 2131231843;
    public static int rate_us_star_selected = 2131231844;
    public static int red_dot_guide = 2131231845;
    /**
     * 2131231847 is skipped between this field and select_confirm_dialog_image.
     */
    public static int reward_coins_image = 2131231846;
    public static int select_confirm_dialog_image = 2131231848;
    public static int setting_icon_subs = 2131231849;
    public static int setting_icon_subs_manage = 2131231850;
    public static int splash_bg = 2131231876;
    public static int splash_screen_logo = 2131231877;
    public static int star_light = 2131231878;
    public static int state_page_empty = 2131231879;
    public static int subs_bg = 2131231880;
    public static int subs_period_item_checked = 2131231881;
    public static int subs_period_item_uncheck = 2131231882;
    /**
     * Of the five subs_rights_ images, only free_tips and xn_reward share a suffix with StringRes
     * subs_rights_ entries, and their values differ from those strings.
     */
    public static int subs_rights_free_tips = 2131231883;
    public static int subs_rights_no_ad_banner = 2131231884;
    public static int subs_rights_no_ad_inter = 2131231885;
    public static int subs_rights_no_watermask = 2131231886;
    public static int subs_rights_xn_reward = 2131231887;
    /**
     * From timer onward the gaps widen, ending with version_update_icon at 2131231985, 91 above
     * tips_icon_small.
     */
    public static int timer = 2131231890;
    public static int tips_ads_icon = 2131231892;
    public static int tips_icon_big = 2131231893;
    public static int tips_icon_small = 2131231894;
    public static int version_update_icon = 2131231985;
}
