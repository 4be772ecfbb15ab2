/*
 * Holds 640 named int constants, one per line, each public static final. Each value is 0x7F090000
 * plus the entry's position in the list, so the values run from 0x7F090000 to 0x7F09027F with no
 * gaps and no two names share a value. Entries are sorted by name in case-sensitive character-code
 * order. In that order all-capital names come before mixed-case ones, and an underscore sorts
 * after capital letters but before lower-case ones. There are no methods and no mutable state; a
 * value found in a log maps back to exactly one name here.
 */
package com.w.k;

/**
 * Every field is a constant variable, so Java copies its value into each class that reads it at
 * compile time. A changed value here reaches other classes only when they are recompiled as well.
 * The same property lets these names appear as switch case labels.
 */
public final class R$id {
    /**
     * ALT is entry 0, so its value equals the shared base 0x7F090000, which is 2131296256 in
     * decimal. Adding an entry's position to the base gives its value, and subtracting the base
     * from a decimal id seen at runtime gives the position.
     */
    public static final int ALT = 0x7F090000;
    public static final int BOTTOM_END = 0x7F090001;
    public static final int BOTTOM_START = 0x7F090002;
    /**
     * The BaseQuickAdapter_ names sort after BOTTOM_START because capital O (0x4F) is lower than
     * lower-case a (0x61); the four entries take positions 3 through 6.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7F090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7F090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7F090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7F090006;
    /**
     * CTRL follows the BaseQuickAdapter_ group because C sorts after B. The leading run of entries
     * that start with a capital letter ends at TOP_START, position 17 (0x11).
     */
    public static final int CTRL = 0x7F090007;
    public static final int FUNCTION = 0x7F090008;
    public static final int META = 0x7F090009;
    public static final int NO_DEBUG = 0x7F09000A;
    public static final int SHIFT = 0x7F09000B;
    public static final int SHOW_ALL = 0x7F09000C;
    public static final int SHOW_PATH = 0x7F09000D;
    public static final int SHOW_PROGRESS = 0x7F09000E;
    public static final int SYM = 0x7F09000F;
    public static final int TOP_END = 0x7F090010;
    public static final int TOP_START = 0x7F090011;
    /**
     * accelerate, at position 18 (0x12), is the first name that begins with a lower-case letter,
     * and every later name does too.
     */
    public static final int accelerate = 0x7F090012;
    public static final int accessibility_action_clickable_span = 0x7F090013;
    /**
     * The 32 accessibility_custom_action_ entries, suffixes 0 to 31, take 0x7F090014 through
     * 0x7F090033 in text order rather than numeric order. So _1 is followed by _10 through _19,
     * then _2, _20 through _29, _3, _30, _31 and finally _4 through _9.
     */
    public static final int accessibility_custom_action_0 = 0x7F090014;
    public static final int accessibility_custom_action_1 = 0x7F090015;
    public static final int accessibility_custom_action_10 = 0x7F090016;
    public static final int accessibility_custom_action_11 = 0x7F090017;
    public static final int accessibility_custom_action_12 = 0x7F090018;
    public static final int accessibility_custom_action_13 = 0x7F090019;
    public static final int accessibility_custom_action_14 = 0x7F09001A;
    public static final int accessibility_custom_action_15 = 0x7F09001B;
    public static final int accessibility_custom_action_16 = 0x7F09001C;
    public static final int accessibility_custom_action_17 = 0x7F09001D;
    public static final int accessibility_custom_action_18 = 0x7F09001E;
    public static final int accessibility_custom_action_19 = 0x7F09001F;
    /**
     * Worked position: _0 sits at 20 and _1 at 21, then _10 to _19 fill 22 to 31, so _2 lands at
     * 32, which is 0x20 and gives 0x7F090020.
     */
    public static final int accessibility_custom_action_2 = 0x7F090020;
    public static final int accessibility_custom_action_20 = 0x7F090021;
    public static final int accessibility_custom_action_21 = 0x7F090022;
    public static final int accessibility_custom_action_22 = 0x7F090023;
    public static final int accessibility_custom_action_23 = 0x7F090024;
    public static final int accessibility_custom_action_24 = 0x7F090025;
    public static final int accessibility_custom_action_25 = 0x7F090026;
    public static final int accessibility_custom_action_26 = 0x7F090027;
    public static final int accessibility_custom_action_27 = 0x7F090028;
    public static final int accessibility_custom_action_28 = 0x7F090029;
    public static final int accessibility_custom_action_29 = 0x7F09002A;
    public static final int accessibility_custom_action_3 = 0x7F09002B;
    public static final int accessibility_custom_action_30 = 0x7F09002C;
    public static final int accessibility_custom_action_31 = 0x7F09002D;
    public static final int accessibility_custom_action_4 = 0x7F09002E;
    public static final int accessibility_custom_action_5 = 0x7F09002F;
    public static final int accessibility_custom_action_6 = 0x7F090030;
    public static final int accessibility_custom_action_7 = 0x7F090031;
    public static final int accessibility_custom_action_8 = 0x7F090032;
    public static final int accessibility_custom_action_9 = 0x7F090033;
    /**
     * The action_ names sort before actions because underscore (0x5F) is lower than s (0x73). The
     * whole action_ group therefore fills positions 52 to 79 (0x34 to 0x4F), and actions follows
     * at position 80 (0x50).
     */
    public static final int action_alertView_to_alertDetailsView = 0x7F090034;
    public static final int action_bar = 0x7F090035;
    public static final int action_bar_activity_content = 0x7F090036;
    public static final int action_bar_container = 0x7F090037;
    public static final int action_bar_root = 0x7F090038;
    public static final int action_bar_spinner = 0x7F090039;
    public static final int action_bar_subtitle = 0x7F09003A;
    public static final int action_bar_title = 0x7F09003B;
    public static final int action_cityView_to_searchView = 0x7F09003C;
    public static final int action_container = 0x7F09003D;
    public static final int action_context_bar = 0x7F09003E;
    public static final int action_divider = 0x7F09003F;
    public static final int action_image = 0x7F090040;
    public static final int action_menu_divider = 0x7F090041;
    public static final int action_menu_presenter = 0x7F090042;
    public static final int action_mode_bar = 0x7F090043;
    public static final int action_mode_bar_stub = 0x7F090044;
    public static final int action_mode_close_button = 0x7F090045;
    public static final int action_text = 0x7F090046;
    /**
     * The nine action_weatherView_to_ entries occupy 0x7F090047 through 0x7F09004F, ordered by the
     * text after to_.
     */
    public static final int action_weatherView_to_alertView = 0x7F090047;
    public static final int action_weatherView_to_cityView = 0x7F090048;
    public static final int action_weatherView_to_currentView = 0x7F090049;
    public static final int action_weatherView_to_radarView = 0x7F09004A;
    public static final int action_weatherView_to_scoreDialog = 0x7F09004B;
    public static final int action_weatherView_to_searchView = 0x7F09004C;
    public static final int action_weatherView_to_settingsDialog = 0x7F09004D;
    public static final int action_weatherView_to_settingsView = 0x7F09004E;
    public static final int action_weatherView_to_weatherDetailsView = 0x7F09004F;
    public static final int actions = 0x7F090050;
    public static final int activity_chooser_view_content = 0x7F090051;
    /**
     * adView comes before ad_advertiser because capital V (0x56) is lower than underscore (0x5F).
     */
    public static final int adView = 0x7F090052;
    public static final int ad_advertiser = 0x7F090053;
    public static final int ad_body = 0x7F090054;
    public static final int ad_call_to_action = 0x7F090055;
    public static final int ad_headline = 0x7F090056;
    public static final int ad_media = 0x7F090057;
    public static final int add = 0x7F090058;
    public static final int air_quality_progress = 0x7F090059;
    public static final int air_quality_recycler_view = 0x7F09005A;
    /**
     * alertDetailsView, alertTitle and alertView follow one another by the capital letter after
     * alert (D, T, then V), at 0x5B, 0x5C and 0x5D. aligned comes after them because e sorts
     * before i.
     */
    public static final int alertDetailsView = 0x7F09005B;
    public static final int alertTitle = 0x7F09005C;
    public static final int alertView = 0x7F09005D;
    public static final int aligned = 0x7F09005E;
    public static final int all = 0x7F09005F;
    public static final int always = 0x7F090060;
    public static final int animateToEnd = 0x7F090061;
    public static final int animateToStart = 0x7F090062;
    public static final int animation_weather = 0x7F090063;
    public static final int app_bar = 0x7F090064;
    public static final int asConfigured = 0x7F090065;
    public static final int async = 0x7F090066;
    /**
     * auto comes before autoComplete and its two longer variants because a name that is a prefix
     * of another always sorts first.
     */
    public static final int auto = 0x7F090067;
    public static final int autoComplete = 0x7F090068;
    public static final int autoCompleteToEnd = 0x7F090069;
    public static final int autoCompleteToStart = 0x7F09006A;
    public static final int automatic = 0x7F09006B;
    public static final int bar = 0x7F09006C;
    public static final int barrier = 0x7F09006D;
    public static final int baseline = 0x7F09006E;
    public static final int beginOnFirstDraw = 0x7F09006F;
    public static final int beginning = 0x7F090070;
    public static final int bg_air_quality = 0x7F090071;
    public static final int bg_daily = 0x7F090072;
    public static final int bg_hourly = 0x7F090073;
    public static final int bg_radar = 0x7F090074;
    public static final int bg_sun_moon = 0x7F090075;
    public static final int bg_trending_conditions = 0x7F090076;
    public static final int blocking = 0x7F090077;
    public static final int bottom = 0x7F090078;
    public static final int bottom_recyclerView = 0x7F090079;
    public static final int bounce = 0x7F09007A;
    public static final int browser_actions_header_text = 0x7F09007B;
    public static final int browser_actions_menu_item_icon = 0x7F09007C;
    public static final int browser_actions_menu_item_text = 0x7F09007D;
    public static final int browser_actions_menu_items = 0x7F09007E;
    public static final int browser_actions_menu_view = 0x7F09007F;
    public static final int buttonPanel = 0x7F090080;
    public static final int cache_measures = 0x7F090081;
    public static final int cancel_button = 0x7F090082;
    public static final int center = 0x7F090083;
    public static final int center_horizontal = 0x7F090084;
    public static final int center_line = 0x7F090085;
    public static final int center_vertical = 0x7F090086;
    public static final int chain = 0x7F090087;
    public static final int chains = 0x7F090088;
    public static final int checkbox = 0x7F090089;
    public static final int checked = 0x7F09008A;
    /**
     * chip, chip1, chip2, chip3 and chip_group take positions 139 to 143 (0x8B to 0x8F).
     * chip_group is last because digits (0x30 to 0x39) sort before underscore.
     */
    public static final int chip = 0x7F09008B;
    public static final int chip1 = 0x7F09008C;
    public static final int chip2 = 0x7F09008D;
    public static final int chip3 = 0x7F09008E;
    public static final int chip_group = 0x7F09008F;
    public static final int chronometer = 0x7F090090;
    public static final int circle_center = 0x7F090091;
    public static final int cityView = 0x7F090092;
    public static final int clear_text = 0x7F090093;
    public static final int click_bg = 0x7F090094;
    public static final int clip_horizontal = 0x7F090095;
    public static final int clip_vertical = 0x7F090096;
    public static final int clockwise = 0x7F090097;
    public static final int collapseActionView = 0x7F090098;
    public static final int confirm_button = 0x7F090099;
    public static final int container = 0x7F09009A;
    public static final int content = 0x7F09009B;
    public static final int contentPanel = 0x7F09009C;
    public static final int content_view = 0x7F09009D;
    public static final int contiguous = 0x7F09009E;
    public static final int coordinator = 0x7F09009F;
    public static final int cos = 0x7F0900A0;
    public static final int counterclockwise = 0x7F0900A1;
    public static final int currentView = 0x7F0900A2;
    public static final int custom = 0x7F0900A3;
    public static final int customPanel = 0x7F0900A4;
    public static final int cut = 0x7F0900A5;
    public static final int daily_recycler_view = 0x7F0900A6;
    public static final int dash = 0x7F0900A7;
    public static final int dataBinding = 0x7F0900A8;
    public static final int date_picker_actions = 0x7F0900A9;
    public static final int decelerate = 0x7F0900AA;
    public static final int decelerateAndComplete = 0x7F0900AB;
    public static final int decor_content_parent = 0x7F0900AC;
    public static final int default_activity_button = 0x7F0900AD;
    public static final int deltaRelative = 0x7F0900AE;
    public static final int dependency_ordering = 0x7F0900AF;
    public static final int design_bottom_sheet = 0x7F0900B0;
    public static final int design_menu_item_action_area = 0x7F0900B1;
    public static final int design_menu_item_action_area_stub = 0x7F0900B2;
    public static final int design_menu_item_text = 0x7F0900B3;
    public static final int design_navigation_view = 0x7F0900B4;
    public static final int dialog_button = 0x7F0900B5;
    public static final int dimensions = 0x7F0900B6;
    public static final int direct = 0x7F0900B7;
    public static final int disableHome = 0x7F0900B8;
    public static final int disablePostScroll = 0x7F0900B9;
    public static final int disableScroll = 0x7F0900BA;
    public static final int disjoint = 0x7F0900BB;
    public static final int dragDown = 0x7F0900BC;
    public static final int dragEnd = 0x7F0900BD;
    public static final int dragLeft = 0x7F0900BE;
    public static final int dragRight = 0x7F0900BF;
    public static final int dragStart = 0x7F0900C0;
    public static final int dragUp = 0x7F0900C1;
    public static final int drawerContent = 0x7F0900C2;
    public static final int drawerLayout = 0x7F0900C3;
    public static final int dropdown_menu = 0x7F0900C4;
    public static final int easeIn = 0x7F0900C5;
    public static final int easeInOut = 0x7F0900C6;
    public static final int easeOut = 0x7F0900C7;
    public static final int edit_query = 0x7F0900C8;
    public static final int elastic = 0x7F0900C9;
    public static final int end = 0x7F0900CA;
    public static final int endToStart = 0x7F0900CB;
    public static final int enterAlways = 0x7F0900CC;
    public static final int enterAlwaysCollapsed = 0x7F0900CD;
    public static final int et_city = 0x7F0900CE;
    public static final int exitUntilCollapsed = 0x7F0900CF;
    public static final int expand_activities_button = 0x7F0900D0;
    public static final int expanded_menu = 0x7F0900D1;
    public static final int fade = 0x7F0900D2;
    public static final int fill = 0x7F0900D3;
    public static final int fill_horizontal = 0x7F0900D4;
    public static final int fill_vertical = 0x7F0900D5;
    public static final int filled = 0x7F0900D6;
    public static final int fitToContents = 0x7F0900D7;
    public static final int fixed = 0x7F0900D8;
    public static final int flip = 0x7F0900D9;
    public static final int floating = 0x7F0900DA;
    public static final int forever = 0x7F0900DB;
    public static final int fragment_container_view_tag = 0x7F0900DC;
    public static final int ghost_view = 0x7F0900DD;
    public static final int ghost_view_holder = 0x7F0900DE;
    public static final int glide_custom_view_target_tag = 0x7F0900DF;
    public static final int gone = 0x7F0900E0;
    public static final int graph = 0x7F0900E1;
    public static final int graph_wrap = 0x7F0900E2;
    public static final int group_air = 0x7F0900E3;
    public static final int group_divider = 0x7F0900E4;
    public static final int grouping = 0x7F0900E5;
    public static final int groups = 0x7F0900E6;
    public static final int guideline = 0x7F0900E7;
    public static final int hardware = 0x7F0900E8;
    public static final int header_title = 0x7F0900E9;
    public static final int hideable = 0x7F0900EA;
    public static final int home = 0x7F0900EB;
    public static final int homeAsUp = 0x7F0900EC;
    public static final int honorRequest = 0x7F0900ED;
    public static final int hourly_recycler_view = 0x7F0900EE;
    public static final int icon = 0x7F0900EF;
    public static final int icon_group = 0x7F0900F0;
    public static final int ifRoom = 0x7F0900F1;
    public static final int ignore = 0x7F0900F2;
    public static final int ignoreRequest = 0x7F0900F3;
    public static final int image = 0x7F0900F4;
    public static final int includeAd = 0x7F0900F5;
    public static final int info = 0x7F0900F6;
    public static final int invisible = 0x7F0900F7;
    public static final int inward = 0x7F0900F8;
    public static final int italic = 0x7F0900F9;
    public static final int item_touch_helper_previous_elevation = 0x7F0900FA;
    public static final int iv_add = 0x7F0900FB;
    public static final int iv_alert = 0x7F0900FC;
    public static final int iv_back = 0x7F0900FD;
    public static final int iv_bg = 0x7F0900FE;
    public static final int iv_clear = 0x7F0900FF;
    public static final int iv_loading = 0x7F090100;
    public static final int iv_location = 0x7F090101;
    public static final int iv_radar = 0x7F090102;
    public static final int iv_refresh = 0x7F090103;
    public static final int iv_title = 0x7F090104;
    public static final int iv_toggle_menu = 0x7F090105;
    public static final int iv_warning = 0x7F090106;
    /**
     * iv_weather at 0x107 is followed by iv_weather1 through iv_weather5 at 0x108 to 0x10C, so
     * iv_weatherN equals 0x7F090107 plus N; for example, iv_weather3 is 0x7F09010A.
     */
    public static final int iv_weather = 0x7F090107;
    public static final int iv_weather1 = 0x7F090108;
    public static final int iv_weather2 = 0x7F090109;
    public static final int iv_weather3 = 0x7F09010A;
    public static final int iv_weather4 = 0x7F09010B;
    public static final int iv_weather5 = 0x7F09010C;
    public static final int jumpToEnd = 0x7F09010D;
    public static final int jumpToStart = 0x7F09010E;
    public static final int labelGroup = 0x7F09010F;
    public static final int labeled = 0x7F090110;
    public static final int largeLabel = 0x7F090111;
    public static final int layer_air_quality = 0x7F090112;
    public static final int layer_top = 0x7F090113;
    public static final int layout = 0x7F090114;
    public static final int left = 0x7F090115;
    public static final int leftToRight = 0x7F090116;
    public static final int line = 0x7F090117;
    /**
     * line1 and line3 hold neighbouring values 0x118 and 0x119. A value follows the entry's list
     * position, not the digit inside its name.
     */
    public static final int line1 = 0x7F090118;
    public static final int line3 = 0x7F090119;
    public static final int linear = 0x7F09011A;
    public static final int listMode = 0x7F09011B;
    public static final int list_item = 0x7F09011C;
    /**
     * The four load_more_ entries take 0x11D to 0x120. load_more_loading_view comes last because
     * the underscore after load in the other three sorts before i.
     */
    public static final int load_more_load_complete_view = 0x7F09011D;
    public static final int load_more_load_end_view = 0x7F09011E;
    public static final int load_more_load_fail_view = 0x7F09011F;
    public static final int load_more_loading_view = 0x7F090120;
    public static final int loading_progress = 0x7F090121;
    public static final int loading_text = 0x7F090122;
    public static final int loading_view = 0x7F090123;
    public static final int lottie_layer_name = 0x7F090124;
    public static final int main_cover = 0x7F090125;
    public static final int masked = 0x7F090126;
    /**
     * The 19 material_ entries run from 0x7F090127 through 0x7F090139.
     */
    public static final int material_clock_display = 0x7F090127;
    public static final int material_clock_face = 0x7F090128;
    public static final int material_clock_hand = 0x7F090129;
    public static final int material_clock_period_am_button = 0x7F09012A;
    public static final int material_clock_period_pm_button = 0x7F09012B;
    public static final int material_clock_period_toggle = 0x7F09012C;
    public static final int material_hour_text_input = 0x7F09012D;
    public static final int material_hour_tv = 0x7F09012E;
    public static final int material_label = 0x7F09012F;
    public static final int material_minute_text_input = 0x7F090130;
    public static final int material_minute_tv = 0x7F090131;
    public static final int material_textinput_timepicker = 0x7F090132;
    public static final int material_timepicker_cancel_button = 0x7F090133;
    public static final int material_timepicker_container = 0x7F090134;
    public static final int material_timepicker_edit_text = 0x7F090135;
    public static final int material_timepicker_mode_button = 0x7F090136;
    public static final int material_timepicker_ok_button = 0x7F090137;
    public static final int material_timepicker_view = 0x7F090138;
    public static final int material_value_index = 0x7F090139;
    public static final int mb_ok = 0x7F09013A;
    public static final int mb_retry = 0x7F09013B;
    public static final int menu = 0x7F09013C;
    public static final int message = 0x7F09013D;
    public static final int messageText = 0x7F09013E;
    public static final int middle = 0x7F09013F;
    public static final int mini = 0x7F090140;
    public static final int month_grid = 0x7F090141;
    public static final int month_navigation_bar = 0x7F090142;
    public static final int month_navigation_fragment_toggle = 0x7F090143;
    public static final int month_navigation_next = 0x7F090144;
    public static final int month_navigation_previous = 0x7F090145;
    public static final int month_title = 0x7F090146;
    public static final int motion_base = 0x7F090147;
    /**
     * The 23 mtrl_ entries run from 0x7F090148 through 0x7F09015E. They sort after motion_base
     * because o (0x6F) is lower than t (0x74).
     */
    public static final int mtrl_anchor_parent = 0x7F090148;
    public static final int mtrl_calendar_day_selector_frame = 0x7F090149;
    public static final int mtrl_calendar_days_of_week = 0x7F09014A;
    public static final int mtrl_calendar_frame = 0x7F09014B;
    public static final int mtrl_calendar_main_pane = 0x7F09014C;
    public static final int mtrl_calendar_months = 0x7F09014D;
    public static final int mtrl_calendar_selection_frame = 0x7F09014E;
    public static final int mtrl_calendar_text_input_frame = 0x7F09014F;
    public static final int mtrl_calendar_year_selector_frame = 0x7F090150;
    public static final int mtrl_card_checked_layer_id = 0x7F090151;
    public static final int mtrl_child_content_container = 0x7F090152;
    public static final int mtrl_internal_children_alpha_tag = 0x7F090153;
    public static final int mtrl_motion_snapshot_view = 0x7F090154;
    public static final int mtrl_picker_fullscreen = 0x7F090155;
    public static final int mtrl_picker_header = 0x7F090156;
    public static final int mtrl_picker_header_selection_text = 0x7F090157;
    public static final int mtrl_picker_header_title_and_selection = 0x7F090158;
    public static final int mtrl_picker_header_toggle = 0x7F090159;
    public static final int mtrl_picker_text_input_date = 0x7F09015A;
    public static final int mtrl_picker_text_input_range_end = 0x7F09015B;
    public static final int mtrl_picker_text_input_range_start = 0x7F09015C;
    public static final int mtrl_picker_title_text = 0x7F09015D;
    public static final int mtrl_view_tag_bottom_padding = 0x7F09015E;
    public static final int multiply = 0x7F09015F;
    public static final int nav_controller_view_tag = 0x7F090160;
    public static final int nav_graph = 0x7F090161;
    public static final int nav_host_fragment = 0x7F090162;
    public static final int nav_host_fragment_container = 0x7F090163;
    public static final int navigation_header_container = 0x7F090164;
    public static final int negativeBtn = 0x7F090165;
    public static final int negativeLayout = 0x7F090166;
    public static final int never = 0x7F090167;
    public static final int noScroll = 0x7F090168;
    public static final int none = 0x7F090169;
    public static final int normal = 0x7F09016A;
    public static final int notification_background = 0x7F09016B;
    public static final int notification_main_column = 0x7F09016C;
    public static final int notification_main_column_container = 0x7F09016D;
    public static final int off = 0x7F09016E;
    public static final int on = 0x7F09016F;
    public static final int onAttachStateChangeListener = 0x7F090170;
    public static final int onDateChanged = 0x7F090171;
    public static final int outline = 0x7F090172;
    public static final int outward = 0x7F090173;
    public static final int packed = 0x7F090174;
    public static final int parallax = 0x7F090175;
    public static final int parent = 0x7F090176;
    public static final int parentPanel = 0x7F090177;
    public static final int parentRelative = 0x7F090178;
    public static final int parent_matrix = 0x7F090179;
    public static final int parent_view = 0x7F09017A;
    public static final int password_toggle = 0x7F09017B;
    public static final int path = 0x7F09017C;
    public static final int pathRelative = 0x7F09017D;
    public static final int peekHeight = 0x7F09017E;
    public static final int percent = 0x7F09017F;
    public static final int permissionIcon = 0x7F090180;
    public static final int permissionText = 0x7F090181;
    public static final int permissionsLayout = 0x7F090182;
    public static final int pin = 0x7F090183;
    public static final int position = 0x7F090184;
    public static final int positiveBtn = 0x7F090185;
    public static final int positiveLayout = 0x7F090186;
    public static final int postLayout = 0x7F090187;
    public static final int progress_circular = 0x7F090188;
    public static final int progress_horizontal = 0x7F090189;
    public static final int radarView = 0x7F09018A;
    public static final int radio = 0x7F09018B;
    public static final int ratingBar = 0x7F09018C;
    public static final int ratio = 0x7F09018D;
    public static final int rc_no_tip = 0x7F09018E;
    public static final int rectangles = 0x7F09018F;
    public static final int recyclerView = 0x7F090190;
    public static final int restart = 0x7F090191;
    public static final int reverse = 0x7F090192;
    public static final int reverseSawtooth = 0x7F090193;
    public static final int right = 0x7F090194;
    public static final int rightToLeft = 0x7F090195;
    public static final int right_icon = 0x7F090196;
    public static final int right_side = 0x7F090197;
    public static final int rounded = 0x7F090198;
    public static final int row_index_key = 0x7F090199;
    public static final int save_non_transition_alpha = 0x7F09019A;
    public static final int save_overlay_view = 0x7F09019B;
    public static final int sawtooth = 0x7F09019C;
    public static final int scale = 0x7F09019D;
    public static final int scoreDialog = 0x7F09019E;
    public static final int screen = 0x7F09019F;
    public static final int scroll = 0x7F0901A0;
    public static final int scrollIndicatorDown = 0x7F0901A1;
    public static final int scrollIndicatorUp = 0x7F0901A2;
    public static final int scrollView = 0x7F0901A3;
    public static final int scrollable = 0x7F0901A4;
    public static final int searchView = 0x7F0901A5;
    public static final int search_badge = 0x7F0901A6;
    public static final int search_bar = 0x7F0901A7;
    public static final int search_button = 0x7F0901A8;
    public static final int search_close_btn = 0x7F0901A9;
    public static final int search_edit_frame = 0x7F0901AA;
    public static final int search_go_btn = 0x7F0901AB;
    public static final int search_mag_icon = 0x7F0901AC;
    public static final int search_plate = 0x7F0901AD;
    public static final int search_src_text = 0x7F0901AE;
    public static final int search_voice_btn = 0x7F0901AF;
    public static final int select_dialog_listview = 0x7F0901B0;
    public static final int selected = 0x7F0901B1;
    public static final int selection_type = 0x7F0901B2;
    public static final int settingsDialog = 0x7F0901B3;
    public static final int settingsView = 0x7F0901B4;
    public static final int shortcut = 0x7F0901B5;
    public static final int showCustom = 0x7F0901B6;
    public static final int showHome = 0x7F0901B7;
    public static final int showTitle = 0x7F0901B8;
    public static final int sin = 0x7F0901B9;
    public static final int skipCollapsed = 0x7F0901BA;
    public static final int slide = 0x7F0901BB;
    public static final int smallLabel = 0x7F0901BC;
    public static final int snackbar_action = 0x7F0901BD;
    public static final int snackbar_text = 0x7F0901BE;
    public static final int snap = 0x7F0901BF;
    public static final int snapMargins = 0x7F0901C0;
    public static final int software = 0x7F0901C1;
    public static final int space_radar = 0x7F0901C2;
    public static final int space_sun_view = 0x7F0901C3;
    public static final int spacer = 0x7F0901C4;
    public static final int special_effects_controller_view_tag = 0x7F0901C5;
    public static final int spline = 0x7F0901C6;
    public static final int split_action_bar = 0x7F0901C7;
    public static final int spread = 0x7F0901C8;
    public static final int spread_inside = 0x7F0901C9;
    public static final int square = 0x7F0901CA;
    public static final int src_atop = 0x7F0901CB;
    public static final int src_in = 0x7F0901CC;
    public static final int src_over = 0x7F0901CD;
    public static final int standard = 0x7F0901CE;
    public static final int start = 0x7F0901CF;
    public static final int startHorizontal = 0x7F0901D0;
    public static final int startToEnd = 0x7F0901D1;
    public static final int startVertical = 0x7F0901D2;
    public static final int staticLayout = 0x7F0901D3;
    public static final int staticPostLayout = 0x7F0901D4;
    public static final int stop = 0x7F0901D5;
    public static final int stretch = 0x7F0901D6;
    public static final int submenuarrow = 0x7F0901D7;
    public static final int submit_area = 0x7F0901D8;
    public static final int sun_view = 0x7F0901D9;
    public static final int surfaceView = 0x7F0901DA;
    public static final int swipeRefreshLayout = 0x7F0901DB;
    public static final int switch_date_format = 0x7F0901DC;
    public static final int switch_notification = 0x7F0901DD;
    public static final int switch_temperature = 0x7F0901DE;
    public static final int switch_time_format = 0x7F0901DF;
    public static final int switch_wind = 0x7F0901E0;
    public static final int tabMode = 0x7F0901E1;
    /**
     * The 13 tag_ entries run from 0x7F0901E2 through 0x7F0901EE.
     */
    public static final int tag_accessibility_actions = 0x7F0901E2;
    public static final int tag_accessibility_clickable_spans = 0x7F0901E3;
    public static final int tag_accessibility_heading = 0x7F0901E4;
    public static final int tag_accessibility_pane_title = 0x7F0901E5;
    public static final int tag_on_apply_window_listener = 0x7F0901E6;
    public static final int tag_on_receive_content_listener = 0x7F0901E7;
    public static final int tag_on_receive_content_mime_types = 0x7F0901E8;
    public static final int tag_screen_reader_focusable = 0x7F0901E9;
    public static final int tag_state_description = 0x7F0901EA;
    public static final int tag_transition_group = 0x7F0901EB;
    public static final int tag_unhandled_key_event_manager = 0x7F0901EC;
    public static final int tag_unhandled_key_listeners = 0x7F0901ED;
    public static final int tag_window_insets_animation_callback = 0x7F0901EE;
    public static final int temperature_bar = 0x7F0901EF;
    public static final int test_checkbox_android_button_tint = 0x7F0901F0;
    public static final int test_checkbox_app_button_tint = 0x7F0901F1;
    public static final int test_radiobutton_android_button_tint = 0x7F0901F2;
    public static final int test_radiobutton_app_button_tint = 0x7F0901F3;
    /**
     * text and text2 lead this group. The digit 2 (0x32) sorts before capital E (0x45), so text2
     * precedes textEnd.
     */
    public static final int text = 0x7F0901F4;
    public static final int text2 = 0x7F0901F5;
    public static final int textEnd = 0x7F0901F6;
    public static final int textSpacerNoButtons = 0x7F0901F7;
    public static final int textSpacerNoTitle = 0x7F0901F8;
    public static final int textStart = 0x7F0901F9;
    public static final int textTop = 0x7F0901FA;
    public static final int textWatcher = 0x7F0901FB;
    /**
     * The text_input_ names follow textWatcher because capital W (0x57) is below underscore
     * (0x5F). They come before the textinput_ names because underscore is below lower-case i
     * (0x69).
     */
    public static final int text_input_end_icon = 0x7F0901FC;
    public static final int text_input_error_icon = 0x7F0901FD;
    public static final int text_input_start_icon = 0x7F0901FE;
    public static final int textinput_counter = 0x7F0901FF;
    public static final int textinput_error = 0x7F090200;
    public static final int textinput_helper_text = 0x7F090201;
    public static final int textinput_placeholder = 0x7F090202;
    public static final int textinput_prefix_text = 0x7F090203;
    public static final int textinput_suffix_text = 0x7F090204;
    public static final int time = 0x7F090205;
    public static final int title = 0x7F090206;
    public static final int titleDividerNoCustom = 0x7F090207;
    public static final int title_template = 0x7F090208;
    public static final int toggle = 0x7F090209;
    public static final int toolbar = 0x7F09020A;
    public static final int top = 0x7F09020B;
    public static final int topPanel = 0x7F09020C;
    public static final int top_recyclerView = 0x7F09020D;
    public static final int touch_outside = 0x7F09020E;
    public static final int transitionToEnd = 0x7F09020F;
    public static final int transitionToStart = 0x7F090210;
    public static final int transition_current_scene = 0x7F090211;
    public static final int transition_layout_save = 0x7F090212;
    public static final int transition_position = 0x7F090213;
    public static final int transition_scene_layoutid_cache = 0x7F090214;
    public static final int transition_transform = 0x7F090215;
    public static final int trending_conditions_recycler_view = 0x7F090216;
    public static final int triangle = 0x7F090217;
    /**
     * The 81 tv_ entries fill 0x7F090218 through 0x7F090268.
     */
    public static final int tv_ad = 0x7F090218;
    public static final int tv_air_pollution = 0x7F090219;
    public static final int tv_air_quality = 0x7F09021A;
    public static final int tv_air_quality_content = 0x7F09021B;
    public static final int tv_air_quality_index = 0x7F09021C;
    public static final int tv_air_quality_more = 0x7F09021D;
    public static final int tv_aqi = 0x7F09021E;
    public static final int tv_aqi_error = 0x7F09021F;
    public static final int tv_area_name = 0x7F090220;
    public static final int tv_area_name_title = 0x7F090221;
    public static final int tv_background_notification = 0x7F090222;
    public static final int tv_cancel = 0x7F090223;
    public static final int tv_city = 0x7F090224;
    public static final int tv_content = 0x7F090225;
    public static final int tv_cur = 0x7F090226;
    public static final int tv_daily = 0x7F090227;
    public static final int tv_date = 0x7F090228;
    public static final int tv_date_format = 0x7F090229;
    public static final int tv_date_format_content = 0x7F09022A;
    public static final int tv_date_week = 0x7F09022B;
    public static final int tv_deg = 0x7F09022C;
    public static final int tv_delete = 0x7F09022D;
    public static final int tv_description = 0x7F09022E;
    public static final int tv_end_time = 0x7F09022F;
    public static final int tv_end_time_title = 0x7F090230;
    public static final int tv_hour = 0x7F090231;
    public static final int tv_hourly = 0x7F090232;
    public static final int tv_hum = 0x7F090233;
    public static final int tv_local = 0x7F090234;
    public static final int tv_max = 0x7F090235;
    public static final int tv_max_min = 0x7F090236;
    public static final int tv_max_tem = 0x7F090237;
    /**
     * tv_min is followed by tv_min_max1 to tv_min_max5 (0x239 to 0x23D), then tv_min_tem, then
     * tv_minute. This is because max sorts before tem, and underscore (0x5F) sorts before u
     * (0x75).
     */
    public static final int tv_min = 0x7F090238;
    public static final int tv_min_max1 = 0x7F090239;
    public static final int tv_min_max2 = 0x7F09023A;
    public static final int tv_min_max3 = 0x7F09023B;
    public static final int tv_min_max4 = 0x7F09023C;
    public static final int tv_min_max5 = 0x7F09023D;
    public static final int tv_min_tem = 0x7F09023E;
    public static final int tv_minute = 0x7F09023F;
    public static final int tv_notice = 0x7F090240;
    public static final int tv_notification = 0x7F090241;
    public static final int tv_notification_subtitle = 0x7F090242;
    public static final int tv_notification_title = 0x7F090243;
    public static final int tv_pollution_num = 0x7F090244;
    public static final int tv_pop_city = 0x7F090245;
    public static final int tv_probability = 0x7F090246;
    public static final int tv_prompt = 0x7F090247;
    public static final int tv_radar = 0x7F090248;
    public static final int tv_sco = 0x7F090249;
    public static final int tv_search = 0x7F09024A;
    public static final int tv_set = 0x7F09024B;
    public static final int tv_share = 0x7F09024C;
    public static final int tv_speed = 0x7F09024D;
    public static final int tv_start_time = 0x7F09024E;
    public static final int tv_start_time_title = 0x7F09024F;
    public static final int tv_subtitle = 0x7F090250;
    public static final int tv_summary = 0x7F090251;
    public static final int tv_summary_title = 0x7F090252;
    public static final int tv_sun_moon = 0x7F090253;
    public static final int tv_tem = 0x7F090254;
    public static final int tv_temperature = 0x7F090255;
    public static final int tv_temperature_max = 0x7F090256;
    public static final int tv_temperature_min = 0x7F090257;
    public static final int tv_time = 0x7F090258;
    public static final int tv_time_format = 0x7F090259;
    public static final int tv_title = 0x7F09025A;
    public static final int tv_title_value = 0x7F09025B;
    public static final int tv_trending_conditions = 0x7F09025C;
    public static final int tv_trending_conditions_more = 0x7F09025D;
    public static final int tv_unit_settings = 0x7F09025E;
    public static final int tv_unit_title = 0x7F09025F;
    public static final int tv_warning_size = 0x7F090260;
    public static final int tv_weather = 0x7F090261;
    /**
     * tv_week at 0x262 is followed by tv_week1 through tv_week5 at 0x263 to 0x267, so tv_weekN
     * equals 0x7F090262 plus N, the same pattern as iv_weatherN.
     */
    public static final int tv_week = 0x7F090262;
    public static final int tv_week1 = 0x7F090263;
    public static final int tv_week2 = 0x7F090264;
    public static final int tv_week3 = 0x7F090265;
    public static final int tv_week4 = 0x7F090266;
    public static final int tv_week5 = 0x7F090267;
    public static final int tv_wind = 0x7F090268;
    public static final int unchecked = 0x7F090269;
    public static final int uniform = 0x7F09026A;
    public static final int unlabeled = 0x7F09026B;
    public static final int up = 0x7F09026C;
    public static final int useLogo = 0x7F09026D;
    public static final int vid_dtl_toast_igview = 0x7F09026E;
    public static final int vid_dtl_toast_linear = 0x7F09026F;
    public static final int vid_dtl_toast_tv = 0x7F090270;
    /**
     * view_offset_helper and view_pager come before the three view_tree_ entries because o and p
     * sort before t.
     */
    public static final int view_offset_helper = 0x7F090271;
    public static final int view_pager = 0x7F090272;
    public static final int view_tree_lifecycle_owner = 0x7F090273;
    public static final int view_tree_saved_state_registry_owner = 0x7F090274;
    public static final int view_tree_view_model_store_owner = 0x7F090275;
    public static final int visible = 0x7F090276;
    public static final int visible_removing_fragment_view_tag = 0x7F090277;
    public static final int weatherDetailsView = 0x7F090278;
    public static final int weatherView = 0x7F090279;
    public static final int webView = 0x7F09027A;
    public static final int withText = 0x7F09027B;
    public static final int withinBounds = 0x7F09027C;
    public static final int wrap = 0x7F09027D;
    public static final int wrap_content = 0x7F09027E;
    /**
     * zero_corner_chip is the last entry, at position 639 (0x27F), and holds the highest value,
     * 0x7F09027F, which is 2131296895 in decimal. Every value lies between the base and this one
     * and is positive, because the top byte 0x7F keeps the int sign bit clear.
     */
    public static final int zero_corner_chip = 0x7F09027F;
}
