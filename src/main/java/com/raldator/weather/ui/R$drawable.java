/*
 * Maps drawable names to fixed int identifiers, with one public static final field per name and no
 * methods, mutable state or required call order. Callers read a field such as
 * R$drawable.btn_refresh and pass the int on wherever a drawable id is expected; the class never
 * turns the number into an image itself. Every field is a constant initialised from a literal, so
 * the compiler copies the number into each class that reads it, and editing a value here only
 * reaches those callers once they are recompiled too.
 */
package com.raldator.weather.ui;

/**
 * 图片
 */
public final class R$drawable {
    /**
     * The dollar sign is an ordinary identifier character here, so R$drawable is a top-level final
     * class reached by that full name, not a nested class of some R type. It cannot be subclassed,
     * and with no declared constructor it gets an implicit public no-argument one, though an
     * instance would carry nothing because every member is static. In the abc_ run the values
     * climb by exactly one: this field is 2131165190 and the next is 2131165191.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * The numeric suffixes in names do not predict values: 00001 and 00012 differ by 11 in the
     * name, but their values 2131165203 and 2131165204 differ by one, so the value follows
     * position in the list, not the digits in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_star_black_48dp = 2131165253;
    public static final int abc_star_half_black_48dp = 2131165254;
    public static final int abc_switch_thumb_material = 2131165255;
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    public static final int abc_tab_indicator_material = 2131165257;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    public static final int abc_text_cursor_material = 2131165259;
    public static final int abc_text_select_handle_left_mtrl = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl = 2131165261;
    public static final int abc_text_select_handle_right_mtrl = 2131165262;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_material = 2131165267;
    public static final int abc_vector_test = 2131165268;
    public static final int avd_hide_password = 2131165269;
    public static final int avd_show_password = 2131165270;
    /**
     * Here the sequence skips: avd_show_password holds 2131165270 and bg_blue60_0 holds
     * 2131165280, a step of 10. A value therefore cannot be worked out by counting fields from the
     * top; read the named field instead.
     */
    public static final int bg_blue60_0 = 2131165280;
    public static final int bg_white_0_stroke_1 = 2131165296;
    public static final int bg_white_4_stroke_1 = 2131165297;
    public static final int bg_white_8 = 2131165298;
    public static final int black_background = 2131165299;
    public static final int btn_checkbox_checked_mtrl = 2131165300;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165301;
    public static final int btn_checkbox_unchecked_mtrl = 2131165302;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165303;
    public static final int btn_radio_off_mtrl = 2131165304;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165305;
    public static final int btn_radio_on_mtrl = 2131165306;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165307;
    public static final int btn_refresh = 2131165308;
    /**
     * Another skip: btn_refresh is 2131165308 and cursor_shape is 2131165315, a step of 7.
     */
    public static final int cursor_shape = 2131165315;
    public static final int design_bottom_navigation_item_background = 2131165317;
    public static final int design_fab_background = 2131165318;
    public static final int design_ic_visibility = 2131165319;
    public static final int design_ic_visibility_off = 2131165320;
    public static final int design_password_eye = 2131165321;
    public static final int design_snackbar_background = 2131165322;
    /**
     * gray_radius at 2131165353 follows design_snackbar_background at 2131165322, a step of 31.
     */
    public static final int gray_radius = 2131165353;
    public static final int ic_calendar_black_24dp = 2131165354;
    public static final int ic_clear_black_24dp = 2131165355;
    public static final int ic_edit_black_24dp = 2131165356;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131165357;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131165358;
    /**
     * The value after ic_keyboard_arrow_right_black_24dp (2131165358) is 2131165360, a step of 2.
     */
    public static final int ic_menu_arrow_down_black_24dp = 2131165360;
    public static final int ic_menu_arrow_up_black_24dp = 2131165361;
    public static final int ic_mtrl_checked_circle = 2131165362;
    public static final int ic_mtrl_chip_checked_black = 2131165363;
    public static final int ic_mtrl_chip_checked_circle = 2131165364;
    public static final int ic_mtrl_chip_close_circle = 2131165365;
    public static final int mtrl_dialog_background = 2131165367;
    public static final int mtrl_dropdown_arrow = 2131165368;
    public static final int mtrl_ic_arrow_drop_down = 2131165369;
    public static final int mtrl_ic_arrow_drop_up = 2131165370;
    public static final int mtrl_ic_cancel = 2131165371;
    public static final int mtrl_ic_error = 2131165372;
    public static final int mtrl_popupmenu_background = 2131165373;
    public static final int mtrl_popupmenu_background_dark = 2131165374;
    public static final int mtrl_tabs_default_indicator = 2131165375;
    public static final int navigation_empty_icon = 2131165376;
    public static final int no_banner = 2131165377;
    public static final int notification_action_background = 2131165378;
    public static final int notification_bg = 2131165379;
    public static final int notification_bg_low = 2131165380;
    public static final int notification_bg_low_normal = 2131165381;
    public static final int notification_bg_low_pressed = 2131165382;
    public static final int notification_bg_normal = 2131165383;
    public static final int notification_bg_normal_pressed = 2131165384;
    public static final int notification_icon_background = 2131165385;
    public static final int notification_template_icon_bg = 2131165386;
    public static final int notification_template_icon_low_bg = 2131165387;
    public static final int notification_tile_bg = 2131165388;
    public static final int notify_panel_notification_icon_bg = 2131165389;
    /**
     * sdk_shap_up_b at 2131165447 follows notify_panel_notification_icon_bg at 2131165389, a step
     * of 58, the widest between neighbouring fields in this class.
     */
    public static final int sdk_shap_up_b = 2131165447;
    public static final int sdk_shap_up_t = 2131165448;
    public static final int select_fengli_bg = 2131165451;
    public static final int select_list_item_bg = 2131165453;
    public static final int shadow_bottom = 2131165459;
    public static final int shadow_left = 2131165460;
    public static final int shadow_right = 2131165461;
    public static final int shap_dialog_bg = 2131165464;
    public static final int shap_fengli_gry = 2131165465;
    public static final int shap_fengli_white = 2131165466;
    public static final int shape_fff = 2131165475;
    /**
     * The six shape_quality fields hold consecutive values from 2131165484 through 2131165489, so
     * level 4 works out as 2131165484 + 3 = 2131165487. That arithmetic holds only for this run as
     * listed here; it stops working if any one of these values is changed on its own.
     */
    public static final int shape_quality_1 = 2131165484;
    public static final int shape_quality_2 = 2131165485;
    public static final int shape_quality_3 = 2131165486;
    public static final int shape_quality_4 = 2131165487;
    public static final int shape_quality_5 = 2131165488;
    public static final int shape_quality_6 = 2131165489;
    public static final int shape_search_bg = 2131165490;
    /**
     * shape_tiouming is used as named; its value 2131165495 is five above shape_search_bg.
     */
    public static final int shape_tiouming = 2131165495;
    public static final int test_custom_background = 2131165498;
    public static final int tooltip_frame_dark = 2131165499;
    public static final int tooltip_frame_light = 2131165500;
    public static final int utils_toast_bg = 2131165519;
    /**
     * white_radius holds the largest value, 2131165520, which is 16318127 below Integer.MAX_VALUE,
     * so every value in the class is a positive int. Going down the list, names run in
     * alphabetical order and values rise strictly, so no two fields share a value. A new field
     * needs a value distinct from all the others: a duplicate would still compile, but two names
     * would then compare equal and callers could not tell them apart.
     */
    public static final int white_radius = 2131165520;
}
