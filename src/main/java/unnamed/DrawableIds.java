/*
 * Holds named int constants, declared in ascending value order and all distinct, so no two names
 * share a number. Most are compile-time constants that javac copies into every class reading them,
 * so changing a value here without recompiling those readers leaves them with the old number. Two
 * fields are instead assigned in the static initializer, which makes them ordinary static reads
 * resolved at run time. Values come in contiguous runs with gaps, so no id should be computed from
 * a neighbour's value.
 */
package unnamed;

public final class DrawableIds {
  /**
   * First run: values count up by one from 2131231974, broken only by a few skipped numbers noted
   * below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231974;

  public static final int abc_action_bar_item_background_material = 2131231975;

  public static final int abc_btn_borderless_material = 2131231976;

  /**
   * Blank final with no initializer: Java requires exactly one assignment, made in the static
   * block at the end, so this is not a constant expression and cannot serve as a switch case
   * label; its value, 2131231977, sits between its neighbours 2131231976 and 2131231979.
   */
  public static final int abc_btn_check_material;

  /**
   * 2131231978 is not declared, so the run skips one number here.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131231979;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131231980;

  public static final int abc_btn_colored_material = 2131231981;

  public static final int abc_btn_default_mtrl_shape = 2131231982;

  /**
   * Also a blank final set in the static block, to 2131231983; 2131231984 is not declared, so the
   * next field starts at 2131231985.
   */
  public static final int abc_btn_radio_material;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231985;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231986;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231987;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231988;

  public static final int abc_cab_background_internal_bg = 2131231989;

  public static final int abc_cab_background_top_material = 2131231990;

  public static final int abc_cab_background_top_mtrl_alpha = 2131231991;

  public static final int abc_control_background_material = 2131231992;

  public static final int abc_dialog_material_background = 2131231993;

  public static final int abc_edit_text_material = 2131231994;

  public static final int abc_ic_ab_back_material = 2131231995;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231996;

  public static final int abc_ic_clear_material = 2131231997;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231998;

  public static final int abc_ic_go_search_api_material = 2131231999;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131232000;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131232001;

  public static final int abc_ic_menu_overflow_material = 2131232002;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131232003;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131232004;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131232005;

  public static final int abc_ic_search_api_material = 2131232006;

  public static final int abc_ic_voice_search_api_material = 2131232007;

  public static final int abc_item_background_holo_dark = 2131232008;

  public static final int abc_item_background_holo_light = 2131232009;

  /**
   * The run skips 2131232010 here and continues at 2131232011.
   */
  public static final int abc_list_divider_mtrl_alpha = 2131232011;

  public static final int abc_list_focused_holo = 2131232012;

  public static final int abc_list_longpressed_holo = 2131232013;

  public static final int abc_list_pressed_holo_dark = 2131232014;

  public static final int abc_list_pressed_holo_light = 2131232015;

  public static final int abc_list_selector_background_transition_holo_dark = 2131232016;

  public static final int abc_list_selector_background_transition_holo_light = 2131232017;

  public static final int abc_list_selector_disabled_holo_dark = 2131232018;

  public static final int abc_list_selector_disabled_holo_light = 2131232019;

  public static final int abc_list_selector_holo_dark = 2131232020;

  public static final int abc_list_selector_holo_light = 2131232021;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131232022;

  public static final int abc_popup_background_mtrl_mult = 2131232023;

  public static final int abc_ratingbar_indicator_material = 2131232024;

  public static final int abc_ratingbar_material = 2131232025;

  public static final int abc_ratingbar_small_material = 2131232026;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131232027;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131232028;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131232029;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131232030;

  public static final int abc_scrubber_track_mtrl_alpha = 2131232031;

  public static final int abc_seekbar_thumb_material = 2131232032;

  public static final int abc_seekbar_tick_mark_material = 2131232033;

  public static final int abc_seekbar_track_material = 2131232034;

  public static final int abc_spinner_mtrl_am_alpha = 2131232035;

  public static final int abc_spinner_textfield_background_material = 2131232036;

  /**
   * Two values, 2131232037 and 2131232038, are skipped before this field.
   */
  public static final int abc_switch_thumb_material = 2131232039;

  public static final int abc_switch_track_mtrl_alpha = 2131232040;

  public static final int abc_tab_indicator_material = 2131232041;

  public static final int abc_tab_indicator_mtrl_alpha = 2131232042;

  public static final int abc_text_cursor_material = 2131232043;

  /**
   * Three values, 2131232044 through 2131232046, are skipped here.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131232047;

  public static final int abc_textfield_default_mtrl_alpha = 2131232048;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131232049;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131232050;

  public static final int abc_textfield_search_material = 2131232051;

  public static final int abc_vector_test = 2131232052;

  /**
   * Second run starts far above the first, at 2131232674, and counts up by one through
   * md_transparent at 2131232686.
   */
  public static final int md_btn_selected = 2131232674;

  public static final int md_btn_selected_dark = 2131232675;

  public static final int md_btn_selector = 2131232676;

  public static final int md_btn_selector_dark = 2131232677;

  public static final int md_btn_selector_ripple = 2131232678;

  public static final int md_btn_selector_ripple_dark = 2131232679;

  public static final int md_btn_shape = 2131232680;

  public static final int md_item_selected = 2131232681;

  public static final int md_item_selected_dark = 2131232682;

  public static final int md_nav_back = 2131232683;

  public static final int md_selector = 2131232684;

  public static final int md_selector_dark = 2131232685;

  public static final int md_transparent = 2131232686;

  /**
   * Third run, 2131232699 through 2131232710 without gaps.
   */
  public static final int notification_action_background = 2131232699;

  public static final int notification_bg = 2131232700;

  public static final int notification_bg_low = 2131232701;

  public static final int notification_bg_low_normal = 2131232702;

  public static final int notification_bg_low_pressed = 2131232703;

  public static final int notification_bg_normal = 2131232704;

  public static final int notification_bg_normal_pressed = 2131232705;

  public static final int notification_icon_background = 2131232706;

  public static final int notification_template_icon_bg = 2131232707;

  public static final int notification_template_icon_low_bg = 2131232708;

  public static final int notification_tile_bg = 2131232709;

  public static final int notify_panel_notification_icon_bg = 2131232710;

  /**
   * Last pair, consecutive at 2131232719 and 2131232720, the highest values in the table.
   */
  public static final int tooltip_frame_dark = 2131232719;

  public static final int tooltip_frame_light = 2131232720;

  static {
    // Runs once when the class is initialized, for example on the first read of one of these two
    // fields; reads of the inlined constants elsewhere do not trigger it.
    abc_btn_check_material = 2131231977;
    // Keeps the ascending order of declarations: 2131231983 lies between 2131231982 and
    // 2131231985.
    abc_btn_radio_material = 2131231983;
  }
}
