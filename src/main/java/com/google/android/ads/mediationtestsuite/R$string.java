/*
 * Holds integer identifiers for string resources, one public static final int per string, so other
 * code can name a string without holding its text. Every value shares the upper bits 0x7f12 and
 * differs only in the low 16 bits, which follows the Android resource ID layout of package byte,
 * type byte and entry index. Callers pass these IDs to Android resource lookups such as
 * Context.getString or TextView.setText to get the text for the device's current configuration.
 * Nothing here holds state or runs logic, so no call order applies.
 */
package com.google.android.ads.mediationtestsuite;

/**
 * Only static constants and a private constructor live here, so the class serves purely as a
 * namespace. Because each field is a compile-time constant int, the Java compiler copies its value
 * into any class that reads it, so a caller compiled against old values keeps them until it is
 * rebuilt.
 */
public final class R$string {
  /**
   * Fields appear sorted by name, and their values rise in the same order. Worked example:
   * 0x7f120001 is 2131886081 in decimal, which is the form the ID takes in logs or in a
   * Resources.NotFoundException message.
   */
  public static final int abc_action_bar_home_description = 0x7f120001;

  public static final int abc_action_bar_up_description = 0x7f120002;

  public static final int abc_action_menu_overflow_description = 0x7f120003;

  public static final int abc_action_mode_done = 0x7f120004;

  public static final int abc_activity_chooser_view_see_all = 0x7f120005;

  public static final int abc_activitychooserview_choose_application = 0x7f120006;

  public static final int abc_capital_off = 0x7f120007;

  public static final int abc_capital_on = 0x7f120008;

  public static final int abc_menu_alt_shortcut_label = 0x7f120009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000b;

  /**
   * The values are not consecutive; this one ends at 0x1b and the next field jumps to 0x1e. Code
   * must therefore never derive one ID from another by adding an offset, and should always refer
   * to each field by name.
   */
  public static final int abc_menu_enter_shortcut_label = 0x7f12000c;

  public static final int abc_menu_function_shortcut_label = 0x7f12000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f12000f;

  public static final int abc_menu_space_shortcut_label = 0x7f120010;

  public static final int abc_menu_sym_shortcut_label = 0x7f120011;

  public static final int abc_prepend_shortcut_label = 0x7f120012;

  public static final int abc_search_hint = 0x7f120013;

  public static final int abc_searchview_description_clear = 0x7f120014;

  public static final int abc_searchview_description_query = 0x7f120015;

  public static final int abc_searchview_description_search = 0x7f120016;

  public static final int abc_searchview_description_submit = 0x7f120017;

  public static final int abc_searchview_description_voice = 0x7f120018;

  public static final int abc_shareactionprovider_share_with = 0x7f120019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001a;

  public static final int abc_toolbar_collapse_description = 0x7f12001b;

  /**
   * Not every constant here is shown text. Android's layout attribute app:layout_behavior reads a
   * string resource's value as the class name of a scroll behavior, so a string ID can also feed
   * layout behavior.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f12001e;

  /**
   * The gap from 0x1e to 0x67 is the widest so far, which again shows the index is not a running
   * count of the fields in this class.
   */
  public static final int common_google_play_services_unknown_issue = 0x7f120067;

  /**
   * The gmts_ prefix groups the largest run of constants, from 0x7f12016a through 0x7f1201d9.
   * Within that run the low 16 bits form an unbroken sequence, so each following field is exactly
   * one above its neighbor.
   */
  public static final int gmts_ad_format_load_success_title = 0x7f12016a;

  public static final int gmts_ad_load = 0x7f12016b;

  public static final int gmts_ad_load_in_progress_title = 0x7f12016c;

  /**
   * Entries ending in _format are named as templates. They make sense only if the lookup supplies
   * arguments, as getString(int, Object...) does, and the number and kind of arguments must match
   * the placeholders in the text itself.
   */
  public static final int gmts_ad_source_custom_event_title_format = 0x7f12016d;

  public static final int gmts_ad_unit_details_title = 0x7f12016e;

  public static final int gmts_ad_unit_format_label_format = 0x7f12016f;

  public static final int gmts_ad_unit_id = 0x7f120170;

  public static final int gmts_ad_units = 0x7f120171;

  public static final int gmts_adapter = 0x7f120172;

  public static final int gmts_adapter_initialization_status = 0x7f120173;

  public static final int gmts_button_agree = 0x7f120174;

  public static final int gmts_button_cancel = 0x7f120175;

  public static final int gmts_button_load_ad = 0x7f120176;

  public static final int gmts_button_load_ads = 0x7f120177;

  public static final int gmts_button_ok = 0x7f120178;

  public static final int gmts_button_show_ad = 0x7f120179;

  public static final int gmts_button_try_again = 0x7f12017a;

  public static final int gmts_compatible_with_format_ads = 0x7f12017b;

  public static final int gmts_custom_event = 0x7f12017c;

  public static final int gmts_disclaimer_confirmation = 0x7f12017d;

  public static final int gmts_disclaimer_link_text = 0x7f12017e;

  public static final int gmts_disclaimer_text = 0x7f12017f;

  public static final int gmts_disclaimer_title = 0x7f120180;

  public static final int gmts_error_internal_error = 0x7f120181;

  public static final int gmts_error_invalid_request = 0x7f120182;

  public static final int gmts_error_missing_components_message = 0x7f120183;

  public static final int gmts_error_missing_components_title = 0x7f120184;

  public static final int gmts_error_network_error = 0x7f120185;

  public static final int gmts_error_no_fill_message = 0x7f120186;

  public static final int gmts_error_no_fill_title = 0x7f120187;

  public static final int gmts_error_unsupported_ad_load_format = 0x7f120188;

  public static final int gmts_error_yield_partner_no_fill_message = 0x7f120189;

  public static final int gmts_error_yield_partner_no_fill_title = 0x7f12018a;

  public static final int gmts_failing_ad_units = 0x7f12018b;

  public static final int gmts_format = 0x7f12018c;

  public static final int gmts_format_banner = 0x7f12018d;

  public static final int gmts_format_banner_interstitial = 0x7f12018e;

  public static final int gmts_format_interstitial = 0x7f12018f;

  public static final int gmts_format_native = 0x7f120190;

  public static final int gmts_format_rewarded = 0x7f120191;

  public static final int gmts_found = 0x7f120192;

  public static final int gmts_info_label = 0x7f120193;

  public static final int gmts_link_text_learn_more = 0x7f120194;

  public static final int gmts_loading_ads_message = 0x7f120195;

  public static final int gmts_loading_ads_title = 0x7f120196;

  public static final int gmts_log_text_app_id_missing = 0x7f120197;

  public static final int gmts_log_text_device_not_registered = 0x7f120198;

  public static final int gmts_manifest = 0x7f120199;

  public static final int gmts_mapped_ad_unit_details_title = 0x7f12019a;

  public static final int gmts_mapped_ad_units = 0x7f12019b;

  public static final int gmts_native_advertiser = 0x7f12019c;

  public static final int gmts_native_body = 0x7f12019d;

  public static final int gmts_native_contains_video_false = 0x7f12019e;

  public static final int gmts_native_contains_video_true = 0x7f12019f;

  public static final int gmts_native_cta = 0x7f1201a0;

  public static final int gmts_native_headline = 0x7f1201a1;

  public static final int gmts_native_icon = 0x7f1201a2;

  public static final int gmts_native_image = 0x7f1201a3;

  public static final int gmts_native_price = 0x7f1201a4;

  public static final int gmts_native_star_rating = 0x7f1201a5;

  public static final int gmts_native_store = 0x7f1201a6;

  public static final int gmts_no_ad_units_found = 0x7f1201a7;

  public static final int gmts_no_yield_groups_found = 0x7f1201a8;

  public static final int gmts_no_yield_partners_found = 0x7f1201a9;

  public static final int gmts_not_found = 0x7f1201aa;

  public static final int gmts_not_tested_label = 0x7f1201ab;

  public static final int gmts_not_tested_message = 0x7f1201ac;

  public static final int gmts_not_tested_title = 0x7f1201ad;

  /**
   * An int ID says nothing about whether the text needs arguments. A template with placeholders
   * must be read with the argument form of getString, or those placeholders would show through as
   * raw text.
   */
  public static final int gmts_num_ads_selected = 0x7f1201ae;

  public static final int gmts_open_bidding_load_error_inititialization_format = 0x7f1201af;

  public static final int gmts_open_bidding_load_error_test_device_format = 0x7f1201b0;

  public static final int gmts_open_bidding_partner = 0x7f1201b1;

  public static final int gmts_open_bidding_partner_format = 0x7f1201b2;

  public static final int gmts_open_bidding_partners = 0x7f1201b3;

  public static final int gmts_parameter_label = 0x7f1201b4;

  public static final int gmts_placeholder_search_ad_source = 0x7f1201b5;

  public static final int gmts_placeholder_search_ad_units = 0x7f1201b6;

  public static final int gmts_placeholder_search_yield_groups = 0x7f1201b7;

  public static final int gmts_placeholder_search_yield_partner = 0x7f1201b8;

  public static final int gmts_register_device_button = 0x7f1201b9;

  public static final int gmts_register_device_detail = 0x7f1201ba;

  public static final int gmts_register_device_dismiss = 0x7f1201bb;

  public static final int gmts_register_device_title = 0x7f1201bc;

  public static final int gmts_retrieved_assets = 0x7f1201bd;

  public static final int gmts_sdk = 0x7f1201be;

  public static final int gmts_search_title = 0x7f1201bf;

  public static final int gmts_section_ad_load = 0x7f1201c0;

  public static final int gmts_section_ad_source_configuration = 0x7f1201c1;

  public static final int gmts_section_ad_unit_info = 0x7f1201c2;

  public static final int gmts_section_configuration_errors = 0x7f1201c3;

  public static final int gmts_section_implementation = 0x7f1201c4;

  public static final int gmts_section_mapped_ad_unit_info = 0x7f1201c5;

  public static final int gmts_section_missing_components = 0x7f1201c6;

  public static final int gmts_section_open_bidding_ad_sources = 0x7f1201c7;

  public static final int gmts_section_open_bidding_yield_partners = 0x7f1201c8;

  public static final int gmts_section_waterfall_ad_sources = 0x7f1201c9;

  public static final int gmts_section_waterfall_ad_yield_partners = 0x7f1201ca;

  public static final int gmts_section_working = 0x7f1201cb;

  public static final int gmts_section_yield_group_info = 0x7f1201cc;

  public static final int gmts_section_yield_partner_configuration = 0x7f1201cd;

  public static final int gmts_status_not_ready = 0x7f1201ce;

  public static final int gmts_status_ready = 0x7f1201cf;

  public static final int gmts_subtitle_open_bidding_ad_source = 0x7f1201d0;

  public static final int gmts_subtitle_waterfall_ad_source = 0x7f1201d1;

  public static final int gmts_used_by = 0x7f1201d2;

  /**
   * Worked example of the index: 0x7f1201d3 has low 16 bits 0x01d3, which is entry 467 within this
   * type.
   */
  public static final int gmts_version_string_format = 0x7f1201d3;

  public static final int gmts_working_ad_units = 0x7f1201d4;

  public static final int gmts_yield_groupID = 0x7f1201d5;

  public static final int gmts_yield_group_details_title = 0x7f1201d6;

  public static final int gmts_yield_group_format_label_format = 0x7f1201d7;

  public static final int gmts_yield_groups = 0x7f1201d8;

  public static final int gmts_yield_partner_not_tested_message = 0x7f1201d9;

  /**
   * After the gmts_ run the indices jump again, from 0x1d9 to 0x1fb, and the later fields keep
   * climbing in name order with more gaps.
   */
  public static final int item_view_role_description = 0x7f1201fb;

  public static final int mtrl_badge_numberless_content_description = 0x7f12021d;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12021f;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120220;

  /**
   * The offline_ constants take seven consecutive indices, 0x24b through 0x251, unlike the
   * scattered entries around them.
   */
  public static final int offline_notification_text = 0x7f12024b;

  public static final int offline_notification_title = 0x7f12024c;

  public static final int offline_opt_in_confirm = 0x7f12024d;

  public static final int offline_opt_in_confirmation = 0x7f12024e;

  public static final int offline_opt_in_decline = 0x7f12024f;

  public static final int offline_opt_in_message = 0x7f120250;

  public static final int offline_opt_in_title = 0x7f120251;

  /**
   * The seven fields from s1 to s7 hold consecutive values from 0x7f120287 to 0x7f12028d. Like
   * every field here they are plain constants, and only code that reads them can show what they
   * are for.
   */
  public static final int s1 = 0x7f120287;

  public static final int s2 = 0x7f120288;

  public static final int s3 = 0x7f120289;

  public static final int s4 = 0x7f12028a;

  public static final int s5 = 0x7f12028b;

  public static final int s6 = 0x7f12028c;

  public static final int s7 = 0x7f12028d;

  public static final int search_menu_title = 0x7f12028f;

  /**
   * This is the highest value shown, 0x7f120296, so every ID here lies between 0x7f120001 and that
   * value.
   */
  public static final int status_bar_notification_info_overflow = 0x7f120296;

  /**
   * With the constructor private and no instance members, the class cannot be instantiated from
   * outside, and all access goes through the static fields.
   */
  private R$string() {}
}
