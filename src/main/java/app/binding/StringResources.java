/*
 * Holds a flat table of named int constants in groups: names starting with abc_, the Material
 * component names, names starting with com_facebook_, names starting with
 * common_google_play_services_, and the app's own names. Nothing here computes or looks anything
 * up; callers read a field and pass its value on. Each field is a static final int set from a
 * literal, so javac copies the value into every class that reads it, and a changed number reaches
 * those callers only when they are recompiled. The values lie between 2131886085 and 2131886445,
 * and no value appears twice.
 */
package app.binding;

/**
 * The class is final and declares no constructor, so Java gives it a public no-argument one; an
 * instance carries no state, since every member is static.
 */
public final class StringResources
{
    // AppCompat
    public static final int abc_action_bar_home_description = 2131886085;
    /**
     * From the first abc_ entry down to abc_toolbar_collapse_description the values step up by
     * exactly one per entry, 2131886085 through 2131886111, so listed order and numeric order
     * match in this run; a name inserted in the middle would break that one-step pattern.
     */
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    public static final int abc_activity_chooser_view_see_all = 2131886089;
    public static final int abc_activitychooserview_choose_application = 2131886090;
    public static final int abc_capital_off = 2131886091;
    public static final int abc_capital_on = 2131886092;
    /**
     * The ten shortcut-label entries, from abc_menu_alt_shortcut_label to
     * abc_prepend_shortcut_label, hold the consecutive values 2131886093 to 2131886102, following
     * the alphabetical order of their names.
     */
    public static final int abc_menu_alt_shortcut_label = 2131886093;
    public static final int abc_menu_ctrl_shortcut_label = 2131886094;
    public static final int abc_menu_delete_shortcut_label = 2131886095;
    public static final int abc_menu_enter_shortcut_label = 2131886096;
    public static final int abc_menu_function_shortcut_label = 2131886097;
    public static final int abc_menu_meta_shortcut_label = 2131886098;
    public static final int abc_menu_shift_shortcut_label = 2131886099;
    public static final int abc_menu_space_shortcut_label = 2131886100;
    public static final int abc_menu_sym_shortcut_label = 2131886101;
    public static final int abc_prepend_shortcut_label = 2131886102;
    /**
     * abc_search_hint at 2131886103 comes before the five abc_searchview_description_ entries,
     * which take 2131886104 to 2131886108 in the alphabetical order of their suffixes.
     */
    public static final int abc_search_hint = 2131886103;
    public static final int abc_searchview_description_clear = 2131886104;
    public static final int abc_searchview_description_query = 2131886105;
    public static final int abc_searchview_description_search = 2131886106;
    public static final int abc_searchview_description_submit = 2131886107;
    public static final int abc_searchview_description_voice = 2131886108;
    public static final int abc_shareactionprovider_share_with = 2131886109;
    public static final int abc_shareactionprovider_share_with_application = 2131886110;
    public static final int abc_toolbar_collapse_description = 2131886111;

    /**
     * Up to status_bar_notification_info_overflow, this run rises in listed order but with jumps,
     * from 2131886144 to 2131886398, so neighbouring names here are not always neighbouring
     * values.
     */
    public static final int appbar_scrolling_view_behavior = 2131886144;
    public static final int bottom_sheet_behavior = 2131886147;
    public static final int character_counter_content_description = 2131886152;
    public static final int character_counter_overflowed_content_description = 2131886153;
    public static final int character_counter_pattern = 2131886154;
    public static final int chip_text = 2131886157;
    public static final int clear_text_end_icon_content_description = 2131886159;
    public static final int error_icon_content_description = 2131886217;
    public static final int exposed_dropdown_menu_content_description = 2131886219;
    public static final int fab_transformation_scrim_behavior = 2131886220;
    public static final int fab_transformation_sheet_behavior = 2131886221;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886244;
    public static final int icon_content_description = 2131886266;
    public static final int item_view_role_description = 2131886274;
    public static final int mtrl_chip_close_icon_content_description = 2131886305;
    /**
     * The thirty-one mtrl_picker_ entries, from mtrl_picker_a11y_next_month to
     * mtrl_picker_toggle_to_year_selection, hold the consecutive values 2131886308 to 2131886338,
     * and the two nav_app_bar_ entries after them continue with 2131886339 and 2131886340.
     */
    public static final int mtrl_picker_a11y_next_month = 2131886308;
    public static final int mtrl_picker_a11y_prev_month = 2131886309;
    public static final int mtrl_picker_announce_current_selection = 2131886310;
    public static final int mtrl_picker_cancel = 2131886311;
    public static final int mtrl_picker_confirm = 2131886312;
    public static final int mtrl_picker_date_header_selected = 2131886313;
    public static final int mtrl_picker_date_header_title = 2131886314;
    public static final int mtrl_picker_date_header_unselected = 2131886315;
    public static final int mtrl_picker_day_of_week_column_header = 2131886316;
    public static final int mtrl_picker_invalid_format = 2131886317;
    public static final int mtrl_picker_invalid_format_example = 2131886318;
    public static final int mtrl_picker_invalid_format_use = 2131886319;
    public static final int mtrl_picker_invalid_range = 2131886320;
    public static final int mtrl_picker_navigate_to_year_description = 2131886321;
    public static final int mtrl_picker_out_of_range = 2131886322;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886323;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886324;
    public static final int mtrl_picker_range_header_selected = 2131886325;
    public static final int mtrl_picker_range_header_title = 2131886326;
    public static final int mtrl_picker_range_header_unselected = 2131886327;
    public static final int mtrl_picker_save = 2131886328;
    public static final int mtrl_picker_text_input_date_hint = 2131886329;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886330;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886331;
    public static final int mtrl_picker_text_input_day_abbr = 2131886332;
    public static final int mtrl_picker_text_input_month_abbr = 2131886333;
    public static final int mtrl_picker_text_input_year_abbr = 2131886334;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886335;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886336;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886337;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886338;
    public static final int nav_app_bar_navigate_up_description = 2131886339;
    public static final int nav_app_bar_open_drawer_description = 2131886340;
    /**
     * password_toggle_content_description at 2131886358 is followed by the four path_password_
     * entries at 2131886359 to 2131886362, which are alphabetical in name and consecutive in
     * value.
     */
    public static final int password_toggle_content_description = 2131886358;
    public static final int path_password_eye = 2131886359;
    public static final int path_password_eye_mask_strike_through = 2131886360;
    public static final int path_password_eye_mask_visible = 2131886361;
    public static final int path_password_strike_through = 2131886362;
    public static final int search_menu_title = 2131886381;
    public static final int status_bar_notification_info_overflow = 2131886398;

    /**
     * This short group is not in numeric order: the mtrl_ badge values 2131886304, 2131886306 and
     * 2131886307 are listed before the material_slider_ values 2131886293 and 2131886294. The gap
     * value 2131886305 belongs to mtrl_chip_close_icon_content_description in the group above.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886304;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886306;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886307;
    public static final int material_slider_range_end = 2131886293;
    public static final int material_slider_range_start = 2131886294;

    /**
     * Names starting with com_facebook_ run consecutively, in alphabetical order, from 2131886162
     * to 2131886184. facebook_app_id, fb_login_protocol_scheme and messenger_send_button_text sit
     * apart at 2131886223, 2131886224 and 2131886295.
     */
    public static final int com_facebook_device_auth_instructions = 2131886162;
    public static final int com_facebook_image_download_unknown_error = 2131886163;
    public static final int com_facebook_internet_permission_error_message = 2131886164;
    public static final int com_facebook_internet_permission_error_title = 2131886165;
    public static final int com_facebook_like_button_liked = 2131886166;
    public static final int com_facebook_like_button_not_liked = 2131886167;
    public static final int com_facebook_loading = 2131886168;
    public static final int com_facebook_loginview_cancel_action = 2131886169;
    public static final int com_facebook_loginview_log_in_button = 2131886170;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886171;
    public static final int com_facebook_loginview_log_in_button_long = 2131886172;
    public static final int com_facebook_loginview_log_out_action = 2131886173;
    public static final int com_facebook_loginview_log_out_button = 2131886174;
    public static final int com_facebook_loginview_logged_in_as = 2131886175;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886176;
    public static final int com_facebook_send_button_text = 2131886177;
    public static final int com_facebook_share_button_text = 2131886178;
    public static final int com_facebook_smart_device_instructions = 2131886179;
    public static final int com_facebook_smart_device_instructions_or = 2131886180;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886181;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886182;
    public static final int com_facebook_smart_login_confirmation_title = 2131886183;
    public static final int com_facebook_tooltip_default = 2131886184;
    public static final int facebook_app_id = 2131886223;
    public static final int fb_login_protocol_scheme = 2131886224;
    public static final int messenger_send_button_text = 2131886295;

    /**
     * The common_ entries take 2131886185 to 2131886202, starting one past the last com_facebook_
     * value, so the two runs form one unbroken block from 2131886162 to 2131886202; web_client_id
     * stands apart at 2131886438.
     */
    public static final int common_google_play_services_enable_button = 2131886185;
    public static final int common_google_play_services_enable_text = 2131886186;
    public static final int common_google_play_services_enable_title = 2131886187;
    public static final int common_google_play_services_install_button = 2131886188;
    public static final int common_google_play_services_install_text = 2131886189;
    public static final int common_google_play_services_install_title = 2131886190;
    public static final int common_google_play_services_notification_channel_name = 2131886191;
    public static final int common_google_play_services_notification_ticker = 2131886192;
    public static final int common_google_play_services_unknown_issue = 2131886193;
    public static final int common_google_play_services_unsupported_text = 2131886194;
    public static final int common_google_play_services_update_button = 2131886195;
    public static final int common_google_play_services_update_text = 2131886196;
    public static final int common_google_play_services_update_title = 2131886197;
    public static final int common_google_play_services_updating_text = 2131886198;
    public static final int common_google_play_services_wear_update_text = 2131886199;
    public static final int common_open_on_phone = 2131886200;
    public static final int common_signin_button_text = 2131886201;
    public static final int common_signin_button_text_long = 2131886202;
    public static final int web_client_id = 2131886438;

    /**
     * The app's own names follow. Their values spread from 2131886112 to 2131886445 and interleave
     * with the groups above; for example, app_name at 2131886143 sits just below
     * appbar_scrolling_view_behavior at 2131886144.
     */
    public static final int aboutTheApp = 2131886112;
    public static final int addBio = 2131886114;
    /**
     * abstractaLink is listed after addBio, yet its value, 2131886113, is one below addBio's, so
     * position in this group does not track value.
     */
    public static final int abstractaLink = 2131886113;
    public static final int addInstagram = 2131886116;
    public static final int app_name = 2131886143;
    /**
     * appNotInstalledMsgTemplate, appSubscription and appSubscriptionExists take 2131886140 to
     * 2131886142, all below the 2131886143 of app_name, which is listed just before them.
     */
    public static final int appNotInstalledMsgTemplate = 2131886140;
    public static final int appSubscription = 2131886141;
    public static final int appSubscriptionExists = 2131886142;
    public static final int bio = 2131886146;
    public static final int changePhoto = 2131886151;
    public static final int collections = 2131886160;
    public static final int collectionsTabSoonTextTemplate = 2131886161;
    public static final int contactUs = 2131886203;
    public static final int contactsUsIfYouHaAnyIdea = 2131886204;
    public static final int content = 2131886205;
    public static final int delete = 2131886208;
    public static final int downloadFromGP = 2131886212;
    public static final int emptyUsernameError = 2131886214;
    public static final int facebook = 2131886222;
    public static final int filterlyLink = 2131886227;
    public static final int follow = 2131886229;
    public static final int followUs = 2131886230;
    public static final int following = 2131886231;
    public static final int forYou = 2131886232;
    public static final int glitchyLink = 2131886236;
    public static final int goPro = 2131886237;
    public static final int goToGPQuestion = 2131886238;
    public static final int helpAndSupport = 2131886243;
    public static final int images = 2131886267;
    public static final int instagram = 2131886270;
    public static final int intagramNameExistsError = 2131886272;
    public static final int lifeTime = 2131886284;
    public static final int logIn = 2131886287;
    public static final int logOut = 2131886288;
    public static final int loginToFollow = 2131886289;
    public static final int loginViaFacebook = 2131886290;
    public static final int loginViaGoogle = 2131886291;
    public static final int minUsernameLengthError = 2131886296;
    public static final int monthly = 2131886300;
    public static final int moreApps = 2131886301;
    public static final int moveeLink = 2131886302;
    public static final int noAnswer = 2131886342;
    public static final int noInternetConnectionError = 2131886343;
    public static final int noSubscriptions = 2131886345;
    public static final int perMonth = 2131886364;
    /**
     * privacyPolicy is listed before preferences although its value is one higher, 2131886366
     * against 2131886365.
     */
    public static final int privacyPolicy = 2131886366;
    public static final int preferences = 2131886365;
    public static final int resetTooltips = 2131886374;
    public static final int saveCustomGraphics = 2131886377;
    public static final int saveToGallery = 2131886378;
    public static final int saveToMyFeed = 2131886379;
    public static final int signOut = 2131886386;
    /**
     * From singleMonthly through snSave the values run without a break, 2131886387 to 2131886393.
     */
    public static final int singleMonthly = 2131886387;
    public static final int singleSubscriptionExists = 2131886388;
    public static final int singleSubscriptionLine1 = 2131886389;
    public static final int singleSubscriptionLine2 = 2131886390;
    public static final int singleYearly = 2131886391;
    public static final int snEdit = 2131886392;
    public static final int snSave = 2131886393;
    /**
     * settings and shapicalXLink, at 2131886382 and 2131886383, are listed after snSave at
     * 2131886393, and shop follows at 2131886385, so this stretch is out of numeric order.
     */
    public static final int settings = 2131886382;
    public static final int shapicalXLink = 2131886383;
    public static final int shop = 2131886385;
    public static final int starText = 2131886396;
    public static final int termsOfUse = 2131886401;
    public static final int textaLink = 2131886402;
    public static final int twitter = 2131886403;
    public static final int unfollow = 2131886404;
    public static final int unknownError = 2131886405;
    /**
     * userName and usernameExistsError take 2131886433 and 2131886434, a jump of 28 from the
     * 2131886405 of unknownError just before them.
     */
    public static final int userName = 2131886433;
    public static final int usernameExistsError = 2131886434;
    /**
     * The last four entries, yearly, yesAnswer, you and your, hold 2131886442 to 2131886445; your
     * holds the highest value in the table.
     */
    public static final int yearly = 2131886442;
    public static final int yesAnswer = 2131886443;
    public static final int you = 2131886444;
    public static final int your = 2131886445;
}
