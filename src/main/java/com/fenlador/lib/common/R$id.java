/*
 * Defines a table of named int constants and nothing else: each is public static final with a
 * literal value, so Java treats it as a compile-time constant and copies the number into any class
 * that reads it. The class holds no state and runs no logic, so readers never depend on
 * initialization order. The names run in ascending character order, with names that start with a
 * capital letter ahead of lowercase ones. The values rise strictly with them, so no two constants
 * share a value.
 */
package com.fenlador.lib.common;

/**
 * The '$' is an ordinary identifier character in Java, so code refers to this class by exactly
 * this name. Being final, it cannot be subclassed, and every member is static.
 */
public final class R$id {
    /**
     * A private constructor that no code in the class calls, so no instance is ever created and
     * every access goes through the class name.
     */
    private R$id() {
    }

    /**
     * This is the smallest value in the table, and the last field holds the largest, 2131231999.
     * That range covers 1279 numbers, but only 654 fields use them, leaving 625 unused, so values
     * are not contiguous. All values are positive and more than 16 million below
     * Integer.MAX_VALUE, so subtracting any two cannot overflow. Because each field is a constant
     * expression, it may appear as a switch case label. Changing a number here does not reach
     * classes compiled against the old value until they are recompiled.
     */
    public static final int BL_TR = 2131230721;
    public static final int BOTTOM_END = 2131230722;
    public static final int BOTTOM_START = 2131230723;
    public static final int BOTTOM_TOP = 2131230724;
    /**
     * BR_TL has 2131230725 and the next field has 2131230728, so 726 and 727 are skipped. Code
     * must not assume that neighbouring names differ by one.
     */
    public static final int BR_TL = 2131230725;
    /**
     * The ordering is by character code, so FixedBehind follows BR_TL ('F' is above 'B') even
     * though the earlier names are all capitals.
     */
    public static final int FixedBehind = 2131230728;
    public static final int FixedFront = 2131230729;
    public static final int LEFT_RIGHT = 2131230730;
    public static final int MatchLayout = 2131230732;
    public static final int NO_DEBUG = 2131230733;
    public static final int RIGHT_LEFT = 2131230734;
    public static final int SHOW_ALL = 2131230736;
    public static final int SHOW_PATH = 2131230737;
    public static final int SHOW_PROGRESS = 2131230738;
    /**
     * Scale comes after SHOW_PROGRESS because the second characters compare 'c' (99) against 'H'
     * (72). Lowercase letters rank above every capital, which is why mixed-case names fall after
     * all-caps names that share the same first letter.
     */
    public static final int Scale = 2131230740;
    public static final int TL_BR = 2131230741;
    public static final int TOP_BOTTOM = 2131230742;
    public static final int TOP_END = 2131230743;
    public static final int TOP_START = 2131230744;
    public static final int TR_BL = 2131230745;
    public static final int Translate = 2131230746;
    /**
     * The first name that starts with a lowercase letter. Translate has 2131230746 and this field
     * has 2131230760, so 13 numbers are skipped between the two groups.
     */
    public static final int accelerate = 2131230760;
    public static final int accessibility_action_clickable_span = 2131230761;
    /**
     * The numeric suffixes sort as text, not as numbers: the order runs 0, 1, 10 to 19, 2, 20 to
     * 29, 3, 30, 31, 4 to 9. So _0 plus 2 gives 2131230764, which is _10, while _2 is 2131230774.
     * A suffix cannot be turned into a value by adding it to _0.
     */
    public static final int accessibility_custom_action_0 = 2131230762;
    public static final int accessibility_custom_action_1 = 2131230763;
    public static final int accessibility_custom_action_10 = 2131230764;
    public static final int accessibility_custom_action_11 = 2131230765;
    public static final int accessibility_custom_action_12 = 2131230766;
    public static final int accessibility_custom_action_13 = 2131230767;
    public static final int accessibility_custom_action_14 = 2131230768;
    public static final int accessibility_custom_action_15 = 2131230769;
    public static final int accessibility_custom_action_16 = 2131230770;
    public static final int accessibility_custom_action_17 = 2131230771;
    public static final int accessibility_custom_action_18 = 2131230772;
    public static final int accessibility_custom_action_19 = 2131230773;
    public static final int accessibility_custom_action_2 = 2131230774;
    public static final int accessibility_custom_action_20 = 2131230775;
    public static final int accessibility_custom_action_21 = 2131230776;
    public static final int accessibility_custom_action_22 = 2131230777;
    public static final int accessibility_custom_action_23 = 2131230778;
    public static final int accessibility_custom_action_24 = 2131230779;
    public static final int accessibility_custom_action_25 = 2131230780;
    public static final int accessibility_custom_action_26 = 2131230781;
    public static final int accessibility_custom_action_27 = 2131230782;
    public static final int accessibility_custom_action_28 = 2131230783;
    public static final int accessibility_custom_action_29 = 2131230784;
    public static final int accessibility_custom_action_3 = 2131230785;
    public static final int accessibility_custom_action_30 = 2131230786;
    public static final int accessibility_custom_action_31 = 2131230787;
    public static final int accessibility_custom_action_4 = 2131230788;
    public static final int accessibility_custom_action_5 = 2131230789;
    public static final int accessibility_custom_action_6 = 2131230790;
    public static final int accessibility_custom_action_7 = 2131230791;
    public static final int accessibility_custom_action_8 = 2131230792;
    public static final int accessibility_custom_action_9 = 2131230793;
    /**
     * action0 sorts before actionDown because '0' (48) is below 'D' (68). Digits rank below all
     * letters in this ordering.
     */
    public static final int action0 = 2131230794;
    public static final int actionDown = 2131230795;
    public static final int actionDownUp = 2131230796;
    public static final int actionUp = 2131230797;
    public static final int action_bar = 2131230798;
    public static final int action_bar_activity_content = 2131230799;
    public static final int action_bar_container = 2131230800;
    public static final int action_bar_root = 2131230801;
    public static final int action_bar_spinner = 2131230802;
    public static final int action_bar_subtitle = 2131230803;
    public static final int action_bar_title = 2131230804;
    public static final int action_container = 2131230805;
    public static final int action_context_bar = 2131230806;
    public static final int action_divider = 2131230807;
    public static final int action_image = 2131230808;
    public static final int action_menu_divider = 2131230809;
    public static final int action_menu_presenter = 2131230810;
    public static final int action_mode_bar = 2131230811;
    public static final int action_mode_bar_stub = 2131230812;
    public static final int action_mode_close_button = 2131230813;
    public static final int action_text = 2131230814;
    public static final int actions = 2131230815;
    public static final int activity_chooser_view_content = 2131230816;
    public static final int ad_full_id = 2131230817;
    public static final int ad_small_id = 2131230818;
    public static final int ad_time = 2131230819;
    public static final int add = 2131230820;
    public static final int alertTitle = 2131230823;
    public static final int alignContent = 2131230824;
    public static final int alignTitle = 2131230825;
    public static final int aligned = 2131230826;
    /**
     * allStates has 2131230828 and animateToEnd has 2131230848, so 19 numbers between them are
     * unused.
     */
    public static final int allStates = 2131230828;
    public static final int animateToEnd = 2131230848;
    public static final int animateToStart = 2131230849;
    public static final int antiClockwise = 2131230850;
    public static final int anticipate = 2131230851;
    public static final int app_video_brightness = 2131230852;
    public static final int app_video_brightness_box = 2131230853;
    public static final int app_video_brightness_icon = 2131230854;
    public static final int arc = 2131230855;
    public static final int asConfigured = 2131230856;
    /**
     * asConfigured has 2131230856 and async has 2131230881, so 24 numbers are skipped. This is one
     * of the wider gaps in the lowercase group.
     */
    public static final int async = 2131230881;
    public static final int auto = 2131230884;
    public static final int autoComplete = 2131230885;
    public static final int autoCompleteToEnd = 2131230886;
    public static final int autoCompleteToStart = 2131230887;
    public static final int automatic = 2131230888;
    public static final int back = 2131230889;
    public static final int back_tiny = 2131230890;
    public static final int barrier = 2131230891;
    public static final int baseline = 2131230892;
    public static final int bestChoice = 2131230895;
    public static final int blocking = 2131230900;
    public static final int bottom = 2131230901;
    public static final int bottom_line = 2131230905;
    public static final int bottom_nar_bar = 2131230906;
    public static final int bottom_progressbar = 2131230907;
    public static final int bounce = 2131230908;
    public static final int btnCheck = 2131230912;
    public static final int btnOk = 2131230913;
    public static final int btn_cancel = 2131230914;
    public static final int btn_commit = 2131230915;
    public static final int buttonPanel = 2131230916;
    public static final int callMeasure = 2131230918;
    public static final int cancel_action = 2131230919;
    public static final int cancel_button = 2131230920;
    public static final int carryVelocity = 2131230924;
    public static final int cb_original = 2131230925;
    public static final int cell_container_ll = 2131230926;
    public static final int cell_disclosure_iv = 2131230928;
    public static final int cell_left_icon_iv = 2131230929;
    public static final int cell_separator_view = 2131230930;
    public static final int cell_subtitle_tv = 2131230932;
    public static final int cell_switcher = 2131230933;
    public static final int cell_title_tv = 2131230934;
    public static final int cell_value_tv = 2131230935;
    public static final int center = 2131230936;
    /**
     * chain sorts before chain2 because a name that is a prefix of another comes first. wrap
     * before wrap_content shows the same rule.
     */
    public static final int chain = 2131230939;
    public static final int chain2 = 2131230940;
    public static final int checkbox = 2131230942;
    public static final int checked = 2131230943;
    public static final int checkmark = 2131230944;
    public static final int chip = 2131230945;
    public static final int chip1 = 2131230946;
    public static final int chip2 = 2131230947;
    public static final int chip3 = 2131230948;
    public static final int chip_group = 2131230949;
    public static final int chronometer = 2131230950;
    public static final int circle_center = 2131230951;
    public static final int clear_text = 2131230953;
    public static final int clockwise = 2131230956;
    public static final int closest = 2131230957;
    public static final int column = 2131230966;
    public static final int column_reverse = 2131230967;
    public static final int common_web_back_btn = 2131230970;
    public static final int common_web_close_btn = 2131230971;
    public static final int common_web_progress_bar = 2131230972;
    public static final int common_web_refresh_layout = 2131230973;
    public static final int common_web_title_bar = 2131230974;
    public static final int common_web_title_tv = 2131230975;
    public static final int common_web_view = 2131230976;
    public static final int confirm_button = 2131230977;
    public static final int constraint = 2131230978;
    public static final int container = 2131230979;
    public static final int content = 2131230980;
    public static final int contentPanel = 2131230981;
    public static final int contiguous = 2131230983;
    public static final int continuousVelocity = 2131230984;
    public static final int controls_shadow = 2131230985;
    public static final int controls_wrapper = 2131230986;
    public static final int coordinator = 2131230987;
    public static final int cos = 2131230988;
    public static final int counterclockwise = 2131230989;
    public static final int current = 2131230995;
    public static final int currentState = 2131230996;
    public static final int custom = 2131230997;
    public static final int customPanel = 2131230998;
    public static final int cut = 2131230999;
    public static final int date_picker_actions = 2131231000;
    public static final int decelerate = 2131231001;
    public static final int decelerateAndComplete = 2131231002;
    public static final int decor_content_parent = 2131231003;
    public static final int default_activity_button = 2131231004;
    public static final int deltaRelative = 2131231005;
    public static final int design_bottom_sheet = 2131231008;
    public static final int design_menu_item_action_area = 2131231009;
    public static final int design_menu_item_action_area_stub = 2131231010;
    public static final int design_menu_item_text = 2131231011;
    public static final int design_navigation_view = 2131231012;
    public static final int detail = 2131231013;
    public static final int dialog_button = 2131231014;
    public static final int dialog_message_tv = 2131231016;
    public static final int dialog_progress_bar = 2131231017;
    public static final int disjoint = 2131231024;
    public static final int download_cancel_tv = 2131231025;
    public static final int download_progress_bar = 2131231026;
    public static final int download_progress_tv = 2131231027;
    public static final int dragAnticlockwise = 2131231045;
    public static final int dragClockwise = 2131231046;
    public static final int dragDown = 2131231047;
    public static final int dragEnd = 2131231048;
    public static final int dragLeft = 2131231049;
    public static final int dragRight = 2131231050;
    public static final int dragStart = 2131231051;
    public static final int dragUp = 2131231052;
    public static final int dropdown_menu = 2131231053;
    public static final int duration_image_tip = 2131231054;
    public static final int duration_progressbar = 2131231055;
    public static final int easeIn = 2131231056;
    public static final int easeInOut = 2131231057;
    public static final int easeOut = 2131231058;
    public static final int east = 2131231059;
    public static final int edit_query = 2131231060;
    public static final int elastic = 2131231061;
    public static final int end = 2131231067;
    public static final int endToStart = 2131231068;
    public static final int end_padder = 2131231069;
    public static final int expand_activities_button = 2131231075;
    public static final int expanded_menu = 2131231076;
    public static final int fade = 2131231078;
    public static final int fill = 2131231085;
    public static final int filled = 2131231088;
    public static final int first_image = 2131231093;
    public static final int fixed = 2131231095;
    public static final int flex_end = 2131231096;
    public static final int flex_start = 2131231097;
    public static final int flip = 2131231098;
    public static final int floating = 2131231101;
    public static final int folder_list = 2131231102;
    public static final int forever = 2131231103;
    public static final int fragment_container = 2131231104;
    public static final int fragment_container_view_tag = 2131231105;
    public static final int frost = 2131231106;
    public static final int full_id = 2131231107;
    public static final int fullscreen = 2131231108;
    public static final int ghost_view = 2131231110;
    public static final int ghost_view_holder = 2131231111;
    public static final int glide_custom_view_target_tag = 2131231112;
    public static final int gone = 2131231113;
    public static final int group_divider = 2131231143;
    public static final int guideline = 2131231146;
    public static final int hardware = 2131231147;
    public static final int header_title = 2131231148;
    public static final int home = 2131231150;
    public static final int honorRequest = 2131231155;
    public static final int horizontal = 2131231156;
    public static final int horizontal_only = 2131231157;
    public static final int icon = 2131231159;
    public static final int icon_group = 2131231160;
    public static final int ignore = 2131231162;
    public static final int ignoreRequest = 2131231163;
    public static final int image = 2131231164;
    public static final int image_view_crop = 2131231166;
    public static final int image_view_logo = 2131231167;
    public static final int image_view_state_aspect_ratio = 2131231168;
    public static final int image_view_state_rotate = 2131231169;
    public static final int image_view_state_scale = 2131231170;
    public static final int immediateStop = 2131231174;
    public static final int included = 2131231175;
    public static final int info = 2131231177;
    public static final int invisible = 2131231198;
    public static final int inward = 2131231201;
    public static final int italic = 2131231202;
    public static final int item_touch_helper_previous_elevation = 2131231203;
    public static final int ivEditor = 2131231204;
    public static final int ivImage = 2131231205;
    public static final int ivPicture = 2131231206;
    public static final int ivPlay = 2131231207;
    public static final int iv_photo = 2131231208;
    public static final int iv_play_back = 2131231209;
    public static final int iv_play_fast = 2131231210;
    public static final int iv_play_video = 2131231211;
    public static final int jumpToEnd = 2131231212;
    public static final int jumpToStart = 2131231213;
    public static final int jump_ad = 2131231214;
    public static final int labeled = 2131231220;
    public static final int layout = 2131231224;
    public static final int layout_aspect_ratio = 2131231225;
    public static final int layout_bottom = 2131231226;
    public static final int layout_rotate_wheel = 2131231227;
    public static final int layout_scale_wheel = 2131231228;
    public static final int layout_top = 2131231229;
    public static final int left = 2131231230;
    public static final int leftToRight = 2131231231;
    public static final int line1 = 2131231233;
    public static final int line3 = 2131231234;
    public static final int linear = 2131231235;
    public static final int listMode = 2131231236;
    public static final int list_item = 2131231237;
    public static final int ll_play_menu = 2131231238;
    public static final int loading = 2131231239;
    public static final int lock_screen = 2131231241;
    public static final int lottie_layer_name = 2131231255;
    public static final int magical = 2131231256;
    public static final int masked = 2131231264;
    public static final int match_constraint = 2131231265;
    public static final int match_parent = 2131231266;
    public static final int material_clock_display = 2131231267;
    public static final int material_clock_face = 2131231268;
    public static final int material_clock_hand = 2131231269;
    public static final int material_clock_period_am_button = 2131231270;
    public static final int material_clock_period_pm_button = 2131231271;
    public static final int material_clock_period_toggle = 2131231272;
    public static final int material_hour_text_input = 2131231273;
    public static final int material_hour_tv = 2131231274;
    public static final int material_label = 2131231275;
    public static final int material_minute_text_input = 2131231276;
    public static final int material_minute_tv = 2131231277;
    public static final int material_textinput_timepicker = 2131231278;
    public static final int material_timepicker_cancel_button = 2131231279;
    public static final int material_timepicker_container = 2131231280;
    public static final int material_timepicker_edit_text = 2131231281;
    public static final int material_timepicker_mode_button = 2131231282;
    public static final int material_timepicker_ok_button = 2131231283;
    public static final int material_timepicker_view = 2131231284;
    public static final int material_value_index = 2131231285;
    public static final int media_actions = 2131231295;
    public static final int menu_crop = 2131231303;
    public static final int menu_loader = 2131231307;
    public static final int message = 2131231311;
    public static final int middle = 2131231312;
    public static final int mini = 2131231331;
    public static final int month_grid = 2131231332;
    public static final int month_navigation_bar = 2131231333;
    public static final int month_navigation_fragment_toggle = 2131231334;
    public static final int month_navigation_next = 2131231335;
    public static final int month_navigation_previous = 2131231336;
    public static final int month_title = 2131231337;
    public static final int motion_base = 2131231338;
    public static final int mtrl_anchor_parent = 2131231339;
    public static final int mtrl_calendar_day_selector_frame = 2131231340;
    public static final int mtrl_calendar_days_of_week = 2131231341;
    public static final int mtrl_calendar_frame = 2131231342;
    public static final int mtrl_calendar_main_pane = 2131231343;
    public static final int mtrl_calendar_months = 2131231344;
    public static final int mtrl_calendar_selection_frame = 2131231345;
    public static final int mtrl_calendar_text_input_frame = 2131231346;
    public static final int mtrl_calendar_year_selector_frame = 2131231347;
    public static final int mtrl_card_checked_layer_id = 2131231348;
    public static final int mtrl_child_content_container = 2131231349;
    public static final int mtrl_internal_children_alpha_tag = 2131231350;
    public static final int mtrl_motion_snapshot_view = 2131231351;
    public static final int mtrl_picker_fullscreen = 2131231352;
    public static final int mtrl_picker_header = 2131231353;
    public static final int mtrl_picker_header_selection_text = 2131231354;
    public static final int mtrl_picker_header_title_and_selection = 2131231355;
    public static final int mtrl_picker_header_toggle = 2131231356;
    public static final int mtrl_picker_text_input_date = 2131231357;
    public static final int mtrl_picker_text_input_range_end = 2131231358;
    public static final int mtrl_picker_text_input_range_start = 2131231359;
    public static final int mtrl_picker_title_text = 2131231360;
    public static final int mtrl_view_tag_bottom_padding = 2131231361;
    public static final int multiply = 2131231380;
    public static final int music_seek_bar = 2131231381;
    public static final int navigation_bar_item_icon_view = 2131231382;
    public static final int navigation_bar_item_labels_group = 2131231383;
    public static final int navigation_bar_item_large_label_view = 2131231384;
    public static final int navigation_bar_item_small_label_view = 2131231385;
    public static final int navigation_header_container = 2131231386;
    public static final int neverCompleteToEnd = 2131231388;
    public static final int neverCompleteToStart = 2131231389;
    public static final int noState = 2131231392;
    public static final int none = 2131231393;
    public static final int normal = 2131231394;
    public static final int north = 2131231395;
    public static final int notification_background = 2131231397;
    public static final int notification_main_column = 2131231398;
    public static final int notification_main_column_container = 2131231399;
    public static final int nowrap = 2131231400;
    public static final int off = 2131231406;
    public static final int on = 2131231407;
    public static final int outline = 2131231409;
    public static final int outward = 2131231410;
    public static final int overshoot = 2131231411;
    public static final int packed = 2131231412;
    public static final int parallax = 2131231413;
    public static final int parent = 2131231414;
    public static final int parentPanel = 2131231415;
    public static final int parentRelative = 2131231416;
    public static final int parent_matrix = 2131231417;
    public static final int password_toggle = 2131231418;
    public static final int path = 2131231419;
    public static final int pathRelative = 2131231420;
    public static final int percent = 2131231422;
    public static final int pin = 2131231423;
    public static final int position = 2131231426;
    public static final int postLayout = 2131231427;
    public static final int preset_order_alipay_cell = 2131231428;
    public static final int preset_order_commit_btn = 2131231429;
    public static final int preset_order_price_cell = 2131231430;
    public static final int preset_order_product_name_cell = 2131231431;
    public static final int preset_order_product_type_cell = 2131231432;
    public static final int preset_order_wxpay_cell = 2131231433;
    public static final int preview_image = 2131231434;
    public static final int preview_layout = 2131231435;
    public static final int privacy_accept_btn = 2131231436;
    public static final int privacy_dialog_app_name_tv = 2131231437;
    public static final int privacy_dialog_logo_iv = 2131231438;
    public static final int privacy_message_tv = 2131231439;
    public static final int privacy_reject_btn = 2131231440;
    public static final int progress = 2131231450;
    public static final int progress_circular = 2131231452;
    public static final int progress_horizontal = 2131231453;
    public static final int ps_complete_select = 2131231460;
    public static final int ps_iv_arrow = 2131231461;
    public static final int ps_iv_delete = 2131231462;
    public static final int ps_iv_left_back = 2131231463;
    public static final int ps_rl_album_bg = 2131231464;
    public static final int ps_rl_album_click = 2131231465;
    public static final int ps_tv_cancel = 2131231466;
    public static final int ps_tv_complete = 2131231467;
    public static final int ps_tv_editor = 2131231468;
    public static final int ps_tv_photo = 2131231469;
    public static final int ps_tv_preview = 2131231470;
    public static final int ps_tv_select_num = 2131231471;
    public static final int ps_tv_selected = 2131231472;
    public static final int ps_tv_selected_word = 2131231473;
    public static final int ps_tv_title = 2131231474;
    public static final int ps_tv_video = 2131231475;
    public static final int qx_crop_civ = 2131231476;
    public static final int qx_crop_save_btn = 2131231477;
    public static final int qx_crop_ucrop_frame = 2131231478;
    public static final int qx_crop_ucrop_view = 2131231479;
    public static final int radio = 2131231480;
    public static final int rectangles = 2131231485;
    public static final int recycler = 2131231486;
    public static final int recycler_gallery = 2131231487;
    public static final int report_commit_btn = 2131231489;
    public static final int report_content_et = 2131231490;
    public static final int report_email_et = 2131231491;
    public static final int report_other_contacts_et = 2131231492;
    public static final int restart = 2131231493;
    public static final int reverse = 2131231494;
    public static final int reverseSawtooth = 2131231495;
    public static final int reward_dialog_close_btn = 2131231496;
    public static final int reward_dialog_commit_btn = 2131231497;
    public static final int reward_dialog_content = 2131231498;
    public static final int reward_dialog_message_tv = 2131231499;
    public static final int reward_dialog_tips_tv = 2131231500;
    public static final int reward_dialog_title_tv = 2131231501;
    public static final int right = 2131231502;
    public static final int rightToLeft = 2131231503;
    public static final int right_icon = 2131231504;
    public static final int right_side = 2131231505;
    public static final int rl_title_bar = 2131231506;
    public static final int rootView = 2131231510;
    public static final int rootViewBg = 2131231511;
    public static final int rotate_scroll_wheel = 2131231512;
    public static final int round_group = 2131231513;
    public static final int rounded = 2131231514;
    public static final int row = 2131231515;
    public static final int row_index_key = 2131231516;
    public static final int row_reverse = 2131231517;
    public static final int save_non_transition_alpha = 2131231527;
    public static final int save_overlay_view = 2131231528;
    public static final int sawtooth = 2131231529;
    /**
     * This is a separate field from Scale because Java identifiers are case-sensitive. The two
     * carry different values, 2131231530 here and 2131230740 for Scale, so they cannot be swapped.
     */
    public static final int scale = 2131231530;
    public static final int scale_scroll_wheel = 2131231531;
    public static final int screen = 2131231532;
    public static final int scrollIndicatorDown = 2131231542;
    public static final int scrollIndicatorUp = 2131231543;
    public static final int scrollView = 2131231544;
    public static final int scrollable = 2131231545;
    public static final int search_badge = 2131231546;
    public static final int search_bar = 2131231547;
    public static final int search_button = 2131231548;
    public static final int search_close_btn = 2131231549;
    public static final int search_edit_frame = 2131231550;
    public static final int search_go_btn = 2131231551;
    public static final int search_mag_icon = 2131231552;
    public static final int search_plate = 2131231553;
    public static final int search_src_text = 2131231554;
    public static final int search_voice_btn = 2131231555;
    public static final int select_click_area = 2131231564;
    public static final int select_dialog_listview = 2131231565;
    public static final int selected = 2131231566;
    public static final int selection_type = 2131231567;
    public static final int sharedValueSet = 2131231569;
    public static final int sharedValueUnset = 2131231570;
    public static final int shortcut = 2131231571;
    public static final int sin = 2131231575;
    public static final int skipped = 2131231578;
    public static final int slide = 2131231579;
    public static final int small_close = 2131231580;
    public static final int small_id = 2131231581;
    public static final int snackbar_action = 2131231582;
    public static final int snackbar_text = 2131231583;
    public static final int software = 2131231586;
    public static final int south = 2131231587;
    public static final int space_around = 2131231588;
    public static final int space_between = 2131231589;
    public static final int space_evenly = 2131231590;
    public static final int spacer = 2131231591;
    public static final int special_effects_controller_view_tag = 2131231592;
    public static final int spline = 2131231594;
    public static final int split_action_bar = 2131231595;
    public static final int spread = 2131231596;
    public static final int spread_inside = 2131231597;
    public static final int spring = 2131231598;
    public static final int square = 2131231599;
    public static final int src_atop = 2131231600;
    public static final int src_in = 2131231601;
    public static final int src_over = 2131231602;
    public static final int srl_classics_arrow = 2131231603;
    public static final int srl_classics_center = 2131231604;
    public static final int srl_classics_progress = 2131231605;
    public static final int srl_classics_title = 2131231606;
    public static final int srl_classics_update = 2131231607;
    public static final int srl_tag = 2131231608;
    public static final int standard = 2131231609;
    public static final int start = 2131231610;
    public static final int startHorizontal = 2131231611;
    public static final int startToEnd = 2131231612;
    public static final int startVertical = 2131231613;
    public static final int state_aspect_ratio = 2131231614;
    public static final int state_rotate = 2131231615;
    public static final int state_scale = 2131231616;
    public static final int staticLayout = 2131231617;
    public static final int staticPostLayout = 2131231618;
    public static final int status_bar_latest_event_content = 2131231619;
    public static final int stop = 2131231620;
    public static final int stretch = 2131231621;
    public static final int submenuarrow = 2131231622;
    public static final int submit_area = 2131231623;
    public static final int support_container = 2131231625;
    public static final int surface_container = 2131231626;
    public static final int tabMode = 2131231627;
    public static final int tag_accessibility_actions = 2131231628;
    public static final int tag_accessibility_clickable_spans = 2131231629;
    public static final int tag_accessibility_heading = 2131231630;
    public static final int tag_accessibility_pane_title = 2131231631;
    public static final int tag_on_apply_window_listener = 2131231632;
    public static final int tag_on_receive_content_listener = 2131231633;
    public static final int tag_on_receive_content_mime_types = 2131231634;
    public static final int tag_screen_reader_focusable = 2131231635;
    public static final int tag_state_description = 2131231636;
    public static final int tag_transition_group = 2131231637;
    public static final int tag_unhandled_key_event_manager = 2131231638;
    public static final int tag_unhandled_key_listeners = 2131231639;
    public static final int tag_window_insets_animation_callback = 2131231640;
    /**
     * tag_window_insets_animation_callback has 2131231640 and this field has 2131231699, so 58
     * numbers in between are unused.
     */
    public static final int test_checkbox_android_button_tint = 2131231699;
    public static final int test_checkbox_app_button_tint = 2131231700;
    public static final int test_radiobutton_android_button_tint = 2131231701;
    public static final int test_radiobutton_app_button_tint = 2131231702;
    public static final int text = 2131231703;
    public static final int text2 = 2131231704;
    public static final int textSpacerNoButtons = 2131231706;
    public static final int textSpacerNoTitle = 2131231707;
    public static final int text_input_end_icon = 2131231710;
    public static final int text_input_error_icon = 2131231711;
    public static final int text_input_start_icon = 2131231712;
    public static final int text_view_crop = 2131231713;
    public static final int text_view_rotate = 2131231714;
    public static final int text_view_scale = 2131231715;
    public static final int textinput_counter = 2131231716;
    public static final int textinput_error = 2131231717;
    public static final int textinput_helper_text = 2131231718;
    public static final int textinput_placeholder = 2131231719;
    public static final int textinput_prefix_text = 2131231720;
    public static final int textinput_suffix_text = 2131231721;
    public static final int thumb = 2131231722;
    public static final int time = 2131231723;
    public static final int title = 2131231725;
    public static final int titleDividerNoCustom = 2131231726;
    public static final int title_bar = 2131231727;
    public static final int title_bar_line = 2131231728;
    public static final int title_template = 2131231729;
    public static final int toolbar = 2131231732;
    public static final int toolbar_title = 2131231733;
    public static final int top = 2131231734;
    public static final int topPanel = 2131231736;
    public static final int top_line = 2131231738;
    public static final int top_status_bar = 2131231739;
    public static final int total = 2131231740;
    public static final int touch_outside = 2131231741;
    public static final int transition_current_scene = 2131231777;
    public static final int transition_layout_save = 2131231778;
    public static final int transition_position = 2131231779;
    public static final int transition_scene_layoutid_cache = 2131231780;
    public static final int transition_transform = 2131231781;
    public static final int triangle = 2131231793;
    /**
     * triangle has 2131231793 and this field has 2131231882, so 88 numbers are skipped. tvCamera,
     * tvCheck and tvTitle sort before tv_audio_name because capital letters (67 to 84) rank below
     * the underscore (95).
     */
    public static final int tvCamera = 2131231882;
    public static final int tvCheck = 2131231883;
    public static final int tvTitle = 2131231884;
    public static final int tv_audio_name = 2131231885;
    public static final int tv_content = 2131231886;
    public static final int tv_current = 2131231887;
    public static final int tv_current_data_time = 2131231888;
    public static final int tv_current_time = 2131231889;
    public static final int tv_data_empty = 2131231890;
    public static final int tv_duration = 2131231891;
    public static final int tv_folder_name = 2131231892;
    public static final int tv_media_tag = 2131231893;
    public static final int tv_select_tag = 2131231894;
    public static final int tv_total_duration = 2131231895;
    public static final int twos_tab1 = 2131231896;
    public static final int twos_tab2 = 2131231897;
    public static final int ucrop = 2131231898;
    public static final int ucrop_frame = 2131231899;
    public static final int ucrop_multiple = 2131231900;
    public static final int ucrop_photobox = 2131231901;
    public static final int ui_activity_indicator_view = 2131231902;
    public static final int ui_alert_dialog_action_group = 2131231903;
    public static final int ui_alert_dialog_message_tv = 2131231904;
    public static final int ui_alert_dialog_title_tv = 2131231905;
    public static final int ui_back_button = 2131231906;
    public static final int ui_center_layout = 2131231907;
    public static final int ui_container_layout = 2131231908;
    public static final int ui_dialog_title_bar_id = 2131231909;
    public static final int ui_empty_layout_loading_view = 2131231910;
    public static final int ui_empty_layout_text_view = 2131231911;
    public static final int ui_left_action_layout = 2131231912;
    public static final int ui_navigation_bar_id = 2131231913;
    public static final int ui_right_action_layout = 2131231914;
    public static final int ui_title_bar_close_tv = 2131231915;
    public static final int ui_title_bar_done_tv = 2131231916;
    public static final int ui_title_bar_title_tv = 2131231917;
    public static final int ui_title_text_view = 2131231918;
    public static final int unchecked = 2131231919;
    public static final int uniform = 2131231920;
    public static final int unlabeled = 2131231921;
    public static final int up = 2131231924;
    public static final int upgrade_accept_btn = 2131231925;
    public static final int upgrade_date_tv = 2131231926;
    public static final int upgrade_log_tv = 2131231927;
    public static final int upgrade_name_tv = 2131231928;
    public static final int upgrade_reject_btn = 2131231929;
    public static final int upgrade_version_tv = 2131231930;
    public static final int upload_cancel_tv = 2131231931;
    public static final int upload_progress_bar = 2131231932;
    public static final int upload_progress_tv = 2131231933;
    public static final int vertical = 2131231936;
    public static final int vertical_only = 2131231937;
    public static final int video_line = 2131231943;
    public static final int viewBorder = 2131231947;
    public static final int view_current_select = 2131231948;
    public static final int view_offset_helper = 2131231949;
    public static final int view_overlay = 2131231950;
    public static final int view_transition = 2131231951;
    public static final int view_tree_lifecycle_owner = 2131231952;
    public static final int view_tree_saved_state_registry_owner = 2131231953;
    public static final int view_tree_view_model_store_owner = 2131231954;
    public static final int visible = 2131231976;
    public static final int visible_removing_fragment_view_tag = 2131231977;
    public static final int volume_progressbar = 2131231982;
    public static final int west = 2131231983;
    public static final int widget_container = 2131231984;
    public static final int withinBounds = 2131231986;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse follow the prefix rule: the
     * bare name comes first, and wrap_content_constrained follows wrap_content because it extends
     * it. wrap_reverse comes last because 'r' is above 'c'.
     */
    public static final int wrap = 2131231987;
    public static final int wrap_content = 2131231988;
    public static final int wrap_content_constrained = 2131231989;
    public static final int wrap_reverse = 2131231990;
    public static final int wrapper_controls = 2131231991;
    public static final int wrapper_reset_rotate = 2131231992;
    public static final int wrapper_rotate_by_angle = 2131231993;
    public static final int wrapper_states = 2131231994;
    public static final int x_left = 2131231996;
    public static final int x_right = 2131231997;
    /**
     * The last field and the largest value in the table.
     */
    public static final int zero_corner_chip = 2131231999;
}
