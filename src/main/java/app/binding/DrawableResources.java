/*
 * Holds integer identifiers for drawable assets as public static final fields, so other code can
 * name each one by field instead of by a bare number. Every value has the same high 16 bits,
 * 0x7f08, and the low halves rise strictly in declaration order from 0x0007 to 0x012a, so no two
 * fields share a value. Most fields are given their value where they are declared. Nine are
 * declared without one and are assigned in the static initializer at the end, which runs once when
 * the class is initialized. The two kinds act differently for callers: the first kind are
 * compile-time constants copied into the classes that use them, while the nine are read from this
 * class at runtime.
 */
package app.binding;

/**
 * Final, with no methods and no instance fields, so all use goes through the 222 static int
 * fields, for example DrawableResources.ic_back, which yields 0x7f0800a6.
 */
public final class DrawableResources {
    /**
     * An initializer written on the declaration makes the field a compile-time constant. javac
     * copies 0x7f080007 into every class that reads abc_ab_share_pack_mtrl_alpha, so a new value
     * here reaches those classes only after they are recompiled. Fields of this kind may also be
     * used as switch case labels.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    public static final int bg_settings_button = 0x7f080060;
    public static final int bg_start_btn = 0x7f080061;
    public static final int btn_checkbox_checked_mtrl = 0x7f080062;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080063;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080064;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080065;
    public static final int btn_radio_off_mtrl = 0x7f080066;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080067;
    public static final int btn_radio_on_mtrl = 0x7f080068;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080069;
    public static final int com_facebook_auth_dialog_background = 0x7f08006a;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f08006b;
    public static final int com_facebook_auth_dialog_header_background = 0x7f08006c;
    public static final int com_facebook_button_background = 0x7f08006d;
    public static final int com_facebook_button_icon = 0x7f08006e;
    public static final int com_facebook_button_like_background = 0x7f08006f;
    public static final int com_facebook_button_like_icon_selected = 0x7f080070;
    public static final int com_facebook_button_send_background = 0x7f080071;
    public static final int com_facebook_button_send_icon_blue = 0x7f080072;
    public static final int com_facebook_button_send_icon_white = 0x7f080073;
    public static final int com_facebook_close = 0x7f080074;
    public static final int com_facebook_favicon_blue = 0x7f080075;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080076;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080077;
    public static final int com_facebook_send_button_icon = 0x7f080078;
    public static final int com_facebook_tooltip_black_background = 0x7f080079;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f08007a;
    public static final int com_facebook_tooltip_black_topnub = 0x7f08007b;
    public static final int com_facebook_tooltip_black_xout = 0x7f08007c;
    public static final int com_facebook_tooltip_blue_background = 0x7f08007d;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08007e;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f08007f;
    public static final int com_facebook_tooltip_blue_xout = 0x7f080080;
    public static final int common_full_open_on_phone = 0x7f080081;
    public static final int common_google_signin_btn_icon_dark = 0x7f080082;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080083;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080084;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080085;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080086;
    public static final int common_google_signin_btn_icon_light = 0x7f080087;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080088;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080089;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08008a;
    public static final int common_google_signin_btn_text_dark = 0x7f08008b;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08008c;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08008d;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08008e;
    public static final int common_google_signin_btn_text_disabled = 0x7f08008f;
    public static final int common_google_signin_btn_text_light = 0x7f080090;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080091;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080092;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080093;
    /**
     * Blank final with no initializer, so Java requires the static block below to assign it
     * exactly once. Leaving out that assignment, or adding a second, is a compile error. The block
     * sets 0x7f080094, which falls between 0x7f080093 above and 0x7f080095 below, so the ascending
     * order holds.
     */
    public static final int default_avatart;
    public static final int design_bottom_navigation_item_background = 0x7f080095;
    public static final int design_fab_background = 0x7f080096;
    public static final int design_ic_visibility = 0x7f080097;
    public static final int design_ic_visibility_off = 0x7f080098;
    public static final int design_password_eye = 0x7f080099;
    public static final int design_snackbar_background = 0x7f08009a;
    /**
     * Another gap: design_snackbar_background stops at 0x009a and this field resumes at 0x00a0, so
     * 0x9b through 0x9f belong to no field here.
     */
    public static final int google_play_badge = 0x7f0800a0;
    public static final int googleg_disabled_color_18 = 0x7f0800a1;
    public static final int googleg_standard_color_18 = 0x7f0800a2;
    public static final int ic_add = 0x7f0800a4;
    public static final int ic_arrow_right = 0x7f0800a5;
    public static final int ic_back = 0x7f0800a6;
    /**
     * Blank like default_avatart, and assigned 0x7f0800ab below, between ic_back's 0x00a6 and
     * ic_content_settings's 0x00ac. It is not a compile-time constant, so it cannot serve as a
     * switch case label. Each read from another class fetches the field at runtime, and the first
     * such read initializes this class.
     */
    public static final int ic_contact;
    public static final int ic_content_settings = 0x7f0800ac;
    public static final int ic_discover = 0x7f0800ae;
    public static final int ic_facebook = 0x7f0800b5;
    public static final int ic_google = 0x7f0800b9;
    /**
     * Assigned 0x7f0800ba in the static block, right after ic_google's 0x7f0800b9 and before
     * ic_like's 0x7f0800be.
     */
    public static final int ic_instagram;
    public static final int ic_like = 0x7f0800be;
    public static final int ic_login = 0x7f0800bf;
    public static final int ic_mtrl_checked_circle = 0x7f0800c2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800c3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800c4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800c5;
    /**
     * Assigned 0x7f0800c7 below. It lies between ic_mtrl_chip_close_circle at 0x00c5 and
     * ic_profile at 0x00c8, leaving 0x00c6 with no field.
     */
    public static final int ic_privacy;
    public static final int ic_profile = 0x7f0800c8;
    public static final int ic_red_cross = 0x7f0800ca;
    /**
     * ic_shop and ic_six are both blank finals and get the consecutive values 0x7f0800ce and
     * 0x7f0800cf below. ic_sn_share then follows with 0x7f0800d0.
     */
    public static final int ic_shop;
    public static final int ic_six;
    public static final int ic_sn_share = 0x7f0800d0;
    /**
     * Assigned 0x7f0800d2, which keeps it above ic_sn_share's 0x00d0 and below ic_twitter's
     * 0x00d5.
     */
    public static final int ic_terms;
    public static final int ic_twitter = 0x7f0800d5;
    public static final int material_ic_calendar_black_24dp = 0x7f0800df;
    public static final int material_ic_clear_black_24dp = 0x7f0800e0;
    public static final int material_ic_edit_black_24dp = 0x7f0800e1;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800e2;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800e3;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800e4;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800e5;
    public static final int messenger_bubble_large_blue = 0x7f0800e6;
    public static final int messenger_bubble_large_white = 0x7f0800e7;
    public static final int messenger_bubble_small_blue = 0x7f0800e8;
    public static final int messenger_bubble_small_white = 0x7f0800e9;
    public static final int messenger_button_blue_bg_round = 0x7f0800ea;
    public static final int messenger_button_blue_bg_selector = 0x7f0800eb;
    public static final int messenger_button_send_round_shadow = 0x7f0800ec;
    public static final int messenger_button_white_bg_round = 0x7f0800ed;
    public static final int messenger_button_white_bg_selector = 0x7f0800ee;
    public static final int mtrl_dialog_background = 0x7f0800f0;
    public static final int mtrl_dropdown_arrow = 0x7f0800f1;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0800f2;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800f3;
    public static final int mtrl_ic_cancel = 0x7f0800f4;
    public static final int mtrl_ic_error = 0x7f0800f5;
    public static final int mtrl_popupmenu_background = 0x7f0800f6;
    public static final int mtrl_popupmenu_background_dark = 0x7f0800f7;
    public static final int mtrl_tabs_default_indicator = 0x7f0800f8;
    public static final int navigation_empty_icon = 0x7f0800f9;
    public static final int notification_action_background = 0x7f0800fa;
    public static final int notification_bg = 0x7f0800fb;
    public static final int notification_bg_low = 0x7f0800fc;
    public static final int notification_bg_low_normal = 0x7f0800fd;
    public static final int notification_bg_low_pressed = 0x7f0800fe;
    public static final int notification_bg_normal = 0x7f0800ff;
    public static final int notification_bg_normal_pressed = 0x7f080100;
    public static final int notification_icon_background = 0x7f080101;
    public static final int notification_template_icon_bg = 0x7f080102;
    public static final int notification_template_icon_low_bg = 0x7f080103;
    public static final int notification_tile_bg = 0x7f080104;
    public static final int notify_panel_notification_icon_bg = 0x7f080105;
    public static final int sn_bottom_bg = 0x7f080114;
    /**
     * sn_like_red and sn_like_white are blank finals assigned 0x7f080115 and 0x7f080116 below.
     * With sn_bottom_bg, sn_share and sn_top_bg, the five sn_ fields therefore hold the unbroken
     * run 0x114 through 0x118.
     */
    public static final int sn_like_red;
    public static final int sn_like_white;
    public static final int sn_share = 0x7f080117;
    public static final int sn_top_bg = 0x7f080118;
    public static final int test_custom_background = 0x7f08011d;
    public static final int thumb_selector = 0x7f08011f;
    public static final int tooltip_frame_dark = 0x7f080120;
    public static final int tooltip_frame_light = 0x7f080121;
    public static final int track_selector = 0x7f080122;
    /**
     * Last field and largest value, 0x7f08012a. The low halves span 0x0007 to 0x012a, which is 7
     * to 298 in decimal, or 292 numbers. Only 222 fields use them, so 70 numbers in that span
     * belong to no field.
     */
    public static final int username_field_bg = 0x7f08012a;

    static {
        // The static initializer runs once, during class initialization, and holds the only writes
        // to the nine blank finals. None of these lines reads another field, so their order among
        // themselves does not matter. A read from another class first completes this block, so
        // that read gets the assigned value and not int's default of 0.
        default_avatart = 0x7f080094;
        ic_contact = 0x7f0800ab;
        ic_instagram = 0x7f0800ba;
        ic_privacy = 0x7f0800c7;
        ic_shop = 0x7f0800ce;
        ic_six = 0x7f0800cf;
        ic_terms = 0x7f0800d2;
        sn_like_red = 0x7f080115;
        // Any new blank final declared above needs its single assignment added in this block as
        // well, or the class will not compile.
        sn_like_white = 0x7f080116;
    }
}
