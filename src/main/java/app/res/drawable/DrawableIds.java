/*
 * Maps drawable resource names to integer ids, one public static int field per name, so other code
 * can refer to a drawable by number. The class has no methods and no other state, and callers only
 * read the fields. Fields appear in alphabetical order of name, and their values rise strictly in
 * that same order, so no two names share an id.
 */
package app.res.drawable;

/**
 * The class is abstract and declares no constructor, so it is never instantiated itself and only
 * holds the static fields. Because the fields are not final, they are not compile-time constants.
 * Each use reads the current value at run time, none can serve as a case label in a switch, and an
 * assignment to one would be seen by every reader in the process.
 */
public abstract class DrawableIds {

  /**
   * The abc_ fields form one unbroken run: the first is 2131230770, each next one is exactly one
   * more, and the last, abc_vector_test, is 2131230848, giving 79 ids for the 79 abc_ names.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230770;

  public static int abc_action_bar_item_background_material = 2131230771;

  public static int abc_btn_borderless_material = 2131230772;

  public static int abc_btn_check_material = 2131230773;

  public static int abc_btn_check_material_anim = 2131230774;

  /**
   * A number at the end of a name is only part of the name, not a value. The id still follows
   * declaration order, so abc_btn_check_to_on_mtrl_015 is just one above
   * abc_btn_check_to_on_mtrl_000.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230775;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230776;

  public static int abc_btn_colored_material = 2131230777;

  public static int abc_btn_default_mtrl_shape = 2131230778;

  public static int abc_btn_radio_material = 2131230779;

  public static int abc_btn_radio_material_anim = 2131230780;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230781;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230782;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230783;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230784;

  public static int abc_cab_background_internal_bg = 2131230785;

  public static int abc_cab_background_top_material = 2131230786;

  public static int abc_cab_background_top_mtrl_alpha = 2131230787;

  public static int abc_control_background_material = 2131230788;

  public static int abc_dialog_material_background = 2131230789;

  public static int abc_edit_text_material = 2131230790;

  public static int abc_ic_ab_back_material = 2131230791;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230792;

  public static int abc_ic_clear_material = 2131230793;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230794;

  public static int abc_ic_go_search_api_material = 2131230795;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230797;

  public static int abc_ic_menu_overflow_material = 2131230798;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230800;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230801;

  public static int abc_ic_search_api_material = 2131230802;

  public static int abc_ic_voice_search_api_material = 2131230803;

  public static int abc_item_background_holo_dark = 2131230804;

  public static int abc_item_background_holo_light = 2131230805;

  public static int abc_list_divider_material = 2131230806;

  public static int abc_list_divider_mtrl_alpha = 2131230807;

  public static int abc_list_focused_holo = 2131230808;

  public static int abc_list_longpressed_holo = 2131230809;

  public static int abc_list_pressed_holo_dark = 2131230810;

  public static int abc_list_pressed_holo_light = 2131230811;

  public static int abc_list_selector_background_transition_holo_dark = 2131230812;

  public static int abc_list_selector_background_transition_holo_light = 2131230813;

  public static int abc_list_selector_disabled_holo_dark = 2131230814;

  public static int abc_list_selector_disabled_holo_light = 2131230815;

  public static int abc_list_selector_holo_dark = 2131230816;

  public static int abc_list_selector_holo_light = 2131230817;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230818;

  public static int abc_popup_background_mtrl_mult = 2131230819;

  public static int abc_ratingbar_indicator_material = 2131230820;

  public static int abc_ratingbar_material = 2131230821;

  public static int abc_ratingbar_small_material = 2131230822;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230823;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230826;

  public static int abc_scrubber_track_mtrl_alpha = 2131230827;

  public static int abc_seekbar_thumb_material = 2131230828;

  public static int abc_seekbar_tick_mark_material = 2131230829;

  public static int abc_seekbar_track_material = 2131230830;

  public static int abc_spinner_mtrl_am_alpha = 2131230831;

  public static int abc_spinner_textfield_background_material = 2131230832;

  public static int abc_star_black_48dp = 2131230833;

  public static int abc_star_half_black_48dp = 2131230834;

  public static int abc_switch_thumb_material = 2131230835;

  public static int abc_switch_track_mtrl_alpha = 2131230836;

  public static int abc_tab_indicator_material = 2131230837;

  public static int abc_tab_indicator_mtrl_alpha = 2131230838;

  public static int abc_text_cursor_material = 2131230839;

  public static int abc_text_select_handle_left_mtrl = 2131230840;

  public static int abc_text_select_handle_middle_mtrl = 2131230841;

  public static int abc_text_select_handle_right_mtrl = 2131230842;

  public static int abc_textfield_activated_mtrl_alpha = 2131230843;

  public static int abc_textfield_default_mtrl_alpha = 2131230844;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230845;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230846;

  public static int abc_textfield_search_material = 2131230847;

  /**
   * abc_vector_test closes the abc_ run, and the next id, avd_hide_password at 2131230918, is 70
   * higher. Ids are therefore not contiguous across the class, and adding an offset to one id only
   * lands on another when both lie inside the same unbroken run.
   */
  public static int abc_vector_test = 2131230848;

  /**
   * The two avd_ names take 2131230918 and 2131230919, and the btn_ group after them starts at
   * 2131231085, another gap.
   */
  public static int avd_hide_password = 2131230918;

  public static int avd_show_password = 2131230919;

  /**
   * The eight btn_ fields run without gaps from 2131231085 to 2131231092.
   */
  public static int btn_checkbox_checked_mtrl = 2131231085;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231086;

  public static int btn_checkbox_unchecked_mtrl = 2131231087;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231088;

  public static int btn_radio_off_mtrl = 2131231089;

  public static int btn_radio_off_to_on_mtrl_animation = 2131231090;

  public static int btn_radio_on_mtrl = 2131231091;

  public static int btn_radio_on_to_off_mtrl_animation = 2131231092;

  /**
   * The five design_ fields run from 2131231172 to 2131231176, and ic_arrow_back_black_24 then
   * jumps to 2131231318.
   */
  public static int design_fab_background = 2131231172;

  public static int design_ic_visibility = 2131231173;

  public static int design_ic_visibility_off = 2131231174;

  public static int design_password_eye = 2131231175;

  public static int design_snackbar_background = 2131231176;

  public static int ic_arrow_back_black_24 = 2131231318;

  /**
   * Within the ic_ names the run breaks several times: 2131231319 is skipped before
   * ic_call_answer, 2131231328 before ic_keyboard_black_24dp, 2131231330 before ic_m3_chip_check,
   * 2131231334 before ic_mtrl_checked_circle, and 2131231339 through 2131231343 before
   * ic_search_black_24.
   */
  public static int ic_call_answer = 2131231320;

  public static int ic_call_answer_low = 2131231321;

  public static int ic_call_answer_video = 2131231322;

  public static int ic_call_answer_video_low = 2131231323;

  public static int ic_call_decline = 2131231324;

  public static int ic_call_decline_low = 2131231325;

  public static int ic_clear_black_24 = 2131231326;

  public static int ic_clock_black_24dp = 2131231327;

  public static int ic_keyboard_black_24dp = 2131231329;

  public static int ic_m3_chip_check = 2131231331;

  public static int ic_m3_chip_checked_circle = 2131231332;

  public static int ic_m3_chip_close = 2131231333;

  public static int ic_mtrl_checked_circle = 2131231335;

  public static int ic_mtrl_chip_checked_black = 2131231336;

  public static int ic_mtrl_chip_checked_circle = 2131231337;

  public static int ic_mtrl_chip_close_circle = 2131231338;

  public static int ic_search_black_24 = 2131231344;

  /**
   * indeterminate_static stands alone at 2131231403, with gaps on both sides: the ic_ names end at
   * 2131231344 and the m3_ names start at 2131231424.
   */
  public static int indeterminate_static = 2131231403;

  /**
   * The eleven m3_ fields run from 2131231424 to 2131231434. The ten material_ fields after them
   * run from 2131231436 to 2131231445, with one value skipped at the boundary.
   */
  public static int m3_avd_hide_password = 2131231424;

  public static int m3_avd_show_password = 2131231425;

  public static int m3_bottom_sheet_drag_handle = 2131231426;

  public static int m3_password_eye = 2131231427;

  public static int m3_popupmenu_background_overlay = 2131231428;

  public static int m3_radiobutton_ripple = 2131231429;

  public static int m3_selection_control_ripple = 2131231430;

  public static int m3_tabs_background = 2131231431;

  public static int m3_tabs_line_indicator = 2131231432;

  public static int m3_tabs_rounded_line_indicator = 2131231433;

  public static int m3_tabs_transparent_background = 2131231434;

  public static int material_cursor_drawable = 2131231436;

  public static int material_ic_calendar_black_24dp = 2131231437;

  public static int material_ic_clear_black_24dp = 2131231438;

  public static int material_ic_edit_black_24dp = 2131231439;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231440;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231441;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231442;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231443;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231444;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231445;

  /**
   * The 37 mtrl_ fields form the longest run after the abc_ group, from 2131231721 to 2131231757.
   * Each suffix combination on the checkbox and switch names is a separate field with its own id.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231721;

  public static int mtrl_checkbox_button = 2131231722;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231723;

  public static int mtrl_checkbox_button_icon = 2131231724;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231725;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231726;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231727;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231728;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231729;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231730;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231731;

  public static int mtrl_dialog_background = 2131231732;

  public static int mtrl_dropdown_arrow = 2131231733;

  public static int mtrl_ic_arrow_drop_down = 2131231734;

  public static int mtrl_ic_arrow_drop_up = 2131231735;

  public static int mtrl_ic_cancel = 2131231736;

  public static int mtrl_ic_check_mark = 2131231737;

  public static int mtrl_ic_checkbox_checked = 2131231738;

  public static int mtrl_ic_checkbox_unchecked = 2131231739;

  public static int mtrl_ic_error = 2131231740;

  public static int mtrl_ic_indeterminate = 2131231741;

  public static int mtrl_navigation_bar_item_background = 2131231742;

  public static int mtrl_popupmenu_background = 2131231743;

  public static int mtrl_popupmenu_background_overlay = 2131231744;

  public static int mtrl_switch_thumb = 2131231745;

  public static int mtrl_switch_thumb_checked = 2131231746;

  public static int mtrl_switch_thumb_checked_pressed = 2131231747;

  /**
   * mtrl_switch_thumb_checked_unchecked and mtrl_switch_thumb_unchecked_checked are different
   * names with different ids, 2131231748 and 2131231753, so the order of words in a name matters.
   */
  public static int mtrl_switch_thumb_checked_unchecked = 2131231748;

  public static int mtrl_switch_thumb_pressed = 2131231749;

  public static int mtrl_switch_thumb_pressed_checked = 2131231750;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231751;

  public static int mtrl_switch_thumb_unchecked = 2131231752;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231753;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231754;

  public static int mtrl_switch_track = 2131231755;

  public static int mtrl_switch_track_decoration = 2131231756;

  public static int mtrl_tabs_default_indicator = 2131231757;

  /**
   * navigation_empty_icon at 2131231759 sits between the mtrl_ run ending at 2131231757 and the
   * notification_ run starting at 2131231761, with one value skipped on each side.
   */
  public static int navigation_empty_icon = 2131231759;

  /**
   * The thirteen notification_ and notify_ fields run without gaps from 2131231761 to 2131231773.
   */
  public static int notification_action_background = 2131231761;

  public static int notification_bg = 2131231762;

  public static int notification_bg_low = 2131231763;

  public static int notification_bg_low_normal = 2131231764;

  public static int notification_bg_low_pressed = 2131231765;

  public static int notification_bg_normal = 2131231766;

  public static int notification_bg_normal_pressed = 2131231767;

  public static int notification_icon_background = 2131231768;

  public static int notification_oversize_large_icon_bg = 2131231769;

  public static int notification_template_icon_bg = 2131231770;

  public static int notification_template_icon_low_bg = 2131231771;

  public static int notification_tile_bg = 2131231772;

  public static int notify_panel_notification_icon_bg = 2131231773;

  /**
   * test_level_drawable at 2131231889 follows a jump of 116 from 2131231773.
   */
  public static int test_level_drawable = 2131231889;

  /**
   * The two tooltip_frame_ fields close the class at 2131231895 and 2131231896, the highest ids
   * declared here.
   */
  public static int tooltip_frame_dark = 2131231895;

  public static int tooltip_frame_light = 2131231896;
}
