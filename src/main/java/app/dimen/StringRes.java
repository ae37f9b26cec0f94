/*
 * Gives each string name a public static int identifier; the class is abstract, holds nothing
 * else, and its fields are reassignable rather than final. Values rise with the ASCII order of the
 * names, with gaps, so names sharing a prefix sit together while numeric suffixes and suffix words
 * sort as text rather than by meaning.
 */
package app.dimen;

public abstract class StringRes {
    public static int ad_not_loaded = 2131951644;
    public static int app_name = 2131951661;
    /**
     * The six billing_ entries are consecutive, 2131951730 to 2131951735; restore uses success
     * while purchase and subs use successful, so a shared suffix cannot build all six names.
     */
    public static int billing_purchase_failed = 2131951730;
    public static int billing_purchase_successful = 2131951731;
    public static int billing_restore_failed = 2131951732;
    public static int billing_restore_success = 2131951733;
    public static int billing_subs_failed = 2131951734;
    public static int billing_subs_successful = 2131951735;
    public static int cancel = 2131951758;
    public static int claim = 2131951762;
    /**
     * Directly follows claim at 2131951762 + 1; claim_x3 adds one more.
     */
    public static int claim_x2 = 2131951763;
    public static int claim_x3 = 2131951764;
    public static int collection_unlock = 2131951770;
    public static int collection_unlock_not_enough_coins_tips = 2131951771;
    public static int collection_unlock_tips = 2131951772;
    /**
     * These two entries, like gcm_defaultSenderId, the google_ entries and project_id, only
     * identify strings; the text they name is not held in this class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951773;
    public static int com_google_firebase_crashlytics_version_control_info = 2131951774;
    public static int complete_reward_title = 2131951818;
    public static int content_matching_dialog_change_now = 2131951821;
    public static int content_matching_dialog_label = 2131951822;
    public static int content_matching_dialog_later = 2131951823;
    public static int content_matching_dialog_tips = 2131951824;
    public static int content_matching_dialog_title = 2131951825;
    /**
     * Lands right after the content_matching_dialog_ block, at 2131951826, because "conte" sorts
     * before "conti".
     */
    public static int continue_text = 2131951826;
    public static int daily_bonus = 2131951831;
    public static int daily_task_assemble_piece = 2131951832;
    public static int daily_task_claim = 2131951833;
    public static int daily_task_claimed = 2131951834;
    public static int daily_task_collect_gems = 2131951835;
    public static int daily_task_daily_puzzle = 2131951836;
    public static int daily_task_finished = 2131951837;
    /**
     * Suffix order is textual, so piece_puzzle_36 is 2131951838, above_100 is 2131951839 and
     * above_64 is 2131951840; the id order does not follow the numbers.
     */
    public static int daily_task_piece_puzzle_36 = 2131951838;
    public static int daily_task_piece_puzzle_above_100 = 2131951839;
    public static int daily_task_piece_puzzle_above_64 = 2131951840;
    public static int daily_task_title = 2131951841;
    public static int daily_task_updated = 2131951842;
    public static int daily_task_use_hints = 2131951843;
    public static int delete = 2131951849;
    public static int delete_text = 2131951850;
    public static int error_retry = 2131951877;
    public static int exit_app_tips = 2131951878;
    /**
     * From gcm_defaultSenderId to google_storage_bucket the five ids are consecutive, 2131951945
     * to 2131951949.
     */
    public static int gcm_defaultSenderId = 2131951945;
    public static int google_api_key = 2131951946;
    public static int google_app_id = 2131951947;
    public static int google_crash_reporting_api_key = 2131951948;
    public static int google_storage_bucket = 2131951949;
    /**
     * The five tab names take 2131951953 to 2131951957 in the order collection, daily, journey,
     * library, my; the tab icons in DrawableRes follow the same name order with their own values.
     */
    public static int home_tab_collection = 2131951953;
    public static int home_tab_daily = 2131951954;
    public static int home_tab_journey = 2131951955;
    public static int home_tab_library = 2131951956;
    public static int home_tab_my = 2131951957;
    /**
     * All fourteen journey_ strings are contiguous, 2131951978 to 2131951991.
     */
    public static int journey_awards = 2131951978;
    public static int journey_complete_page_button_back = 2131951979;
    public static int journey_complete_page_button_text = 2131951980;
    public static int journey_complete_page_last_level_sub_title = 2131951981;
    public static int journey_complete_page_sub_title = 2131951982;
    public static int journey_complete_page_title = 2131951983;
    public static int journey_gift_page_empty_tips = 2131951984;
    public static int journey_gift_unlocked = 2131951985;
    public static int journey_new_tips = 2131951986;
    public static int journey_page_bottom_button_complete = 2131951987;
    public static int journey_page_bottom_button_level = 2131951988;
    public static int journey_page_empty_tips = 2131951989;
    public static int journey_page_error_tips = 2131951990;
    public static int journey_page_lock_tips = 2131951991;
    /**
     * load_error_tips and loading_msg are two apart, at 2131951995 and 2131951997.
     */
    public static int load_error_tips = 2131951995;
    public static int loading_msg = 2131951997;
    /**
     * Month numbers sort as text (month_1, month_10, month_11, month_12, then month_2), so month_2
     * is 2131952182 + 4 = 2131952186 and month_n is not month_1 + n - 1; ArrayRes.months is a
     * separate identifier with its own value.
     */
    public static int month_1 = 2131952182;
    public static int month_10 = 2131952183;
    public static int month_11 = 2131952184;
    public static int month_12 = 2131952185;
    public static int month_2 = 2131952186;
    public static int month_3 = 2131952187;
    public static int month_4 = 2131952188;
    public static int month_5 = 2131952189;
    public static int month_6 = 2131952190;
    public static int month_7 = 2131952191;
    public static int month_8 = 2131952192;
    public static int month_9 = 2131952193;
    public static int more_puzzle = 2131952194;
    /**
     * The nine my_ strings fill 2131952258 to 2131952266 with no gap.
     */
    public static int my_collections = 2131952258;
    public static int my_empty_button_collection = 2131952259;
    public static int my_empty_button_puzzle = 2131952260;
    public static int my_empty_collections = 2131952261;
    public static int my_empty_finished = 2131952262;
    public static int my_empty_in_progress = 2131952263;
    public static int my_finished = 2131952264;
    public static int my_in_progress = 2131952265;
    public static int my_title = 2131952266;
    public static int no_more_data = 2131952275;
    /**
     * piece and play are consecutive, 2131952304 and 2131952305, but project_id at 2131952308
     * leaves a gap of two after them.
     */
    public static int piece = 2131952304;
    public static int play = 2131952305;
    public static int project_id = 2131952308;
    /**
     * The three question_dialog_ ids follow in the order later, now, refresh, 2131952310 to
     * 2131952312.
     */
    public static int question_dialog_later = 2131952310;
    public static int question_dialog_now = 2131952311;
    public static int question_dialog_refresh = 2131952312;
    /**
     * From rate_us_msg to reward_coins_dialog_title, ten consecutive ids run from 2131952315 to
     * 2131952324.
     */
    public static int rate_us_msg = 2131952315;
    public static int rate_us_score_tips = 2131952316;
    public static int rate_us_title = 2131952317;
    public static int remove_watermark = 2131952318;
    public static int remove_watermark_success = 2131952319;
    public static int restart = 2131952320;
    public static int retry = 2131952321;
    public static int reward_coins_dialog_button_text = 2131952322;
    public static int reward_coins_dialog_text = 2131952323;
    public static int reward_coins_dialog_title = 2131952324;
    /**
     * save, save_image_fail and save_image_success are 2131952334 to 2131952336; fail comes first
     * because 'f' sorts before 's'.
     */
    public static int save = 2131952334;
    public static int save_image_fail = 2131952335;
    public static int save_image_success = 2131952336;
    public static int select_confirm_text = 2131952344;
    public static int select_piece = 2131952345;
    public static int select_reward = 2131952346;
    public static int select_start_new = 2131952347;
    /**
     * All eleven settings entries take 2131952349 to 2131952359, and share, share_fail and
     * share_success continue the run to 2131952362.
     */
    public static int settings = 2131952349;
    public static int settings_content_matching = 2131952350;
    public static int settings_privacy = 2131952351;
    public static int settings_rate_us = 2131952352;
    public static int settings_service = 2131952353;
    public static int settings_share = 2131952354;
    public static int settings_share_text = 2131952355;
    public static int settings_sound = 2131952356;
    public static int settings_subs = 2131952357;
    public static int settings_subs_manage = 2131952358;
    public static int settings_vibrate = 2131952359;
    public static int share = 2131952360;
    public static int share_fail = 2131952361;
    public static int share_success = 2131952362;
    /**
     * Each special_play_name_ entry is followed at +1 by its _toast entry: block_fit at 2131952380
     * pairs with 2131952381.
     */
    public static int special_play_name_block_fit = 2131952380;
    public static int special_play_name_block_fit_toast = 2131952381;
    public static int special_play_name_final_touch = 2131952382;
    public static int special_play_name_final_touch_toast = 2131952383;
    public static int special_play_name_piece_hunter = 2131952384;
    public static int special_play_name_piece_hunter_toast = 2131952385;
    public static int start = 2131952387;
    public static int subs_confirm_button = 2131952392;
    /**
     * Period words sort among the price_ names (monthly, price_monthly, price_weekly,
     * price_yearly, weekly, yearly), so price_weekly is 2131952395 while subs_period_weekly is
     * 2131952397, not one below it.
     */
    public static int subs_period_monthly = 2131952393;
    public static int subs_period_price_monthly = 2131952394;
    public static int subs_period_price_weekly = 2131952395;
    public static int subs_period_price_yearly = 2131952396;
    public static int subs_period_weekly = 2131952397;
    public static int subs_period_yearly = 2131952398;
    /**
     * The seven subs_rights_ strings, 2131952399 to 2131952405, differ in names and values from
     * the five subs_rights_ drawables.
     */
    public static int subs_rights_free_tips = 2131952399;
    public static int subs_rights_no_ads = 2131952400;
    public static int subs_rights_no_banner_ads = 2131952401;
    public static int subs_rights_no_inter_ads = 2131952402;
    public static int subs_rights_no_watermark = 2131952403;
    public static int subs_rights_unlock = 2131952404;
    public static int subs_rights_xn_reward = 2131952405;
    /**
     * subs_rules_ follows the same monthly, weekly, yearly text order, 2131952406 to 2131952408.
     */
    public static int subs_rules_monthly = 2131952406;
    public static int subs_rules_weekly = 2131952407;
    public static int subs_rules_yearly = 2131952408;
    public static int text_oops = 2131952418;
    /**
     * version_update_dialog_label at 2131952553 sits 135 above text_oops, and the four
     * version_update_dialog_ ids end the table at 2131952556.
     */
    public static int version_update_dialog_label = 2131952553;
    public static int version_update_dialog_later_button = 2131952554;
    public static int version_update_dialog_title = 2131952555;
    public static int version_update_dialog_update_button = 2131952556;
}
