/*
 * Holds 1280 public int constants in a class that cannot be instantiated. Their values run
 * consecutively from 2131230720 to 2131231999, one per name, in the order the names are declared.
 * That order is sorted by character code: upper-case names come before lower-case ones, digits and
 * capitals sort before the underscore, and the suffix "_1" is followed by "_10" rather than "_2".
 * Each field is static final with a literal initializer, so each is a compile-time constant that
 * callers inline and can use as a switch case label. Nothing in the class reads or links the
 * fields, and no call order applies.
 */
package com.fenlador.qingxiu;

/**
 * Final and given only a private constructor, so the class can neither be subclassed nor
 * instantiated from outside. Its fields are reached only statically, as in R$id.ALT.
 */
public final class R$id {
  /**
   * Declaring this constructor suppresses the default public one. No code in the class calls it,
   * and the class has no instance fields for an object to hold.
   */
  private R$id() {}

  /**
   * First constant and the base of the run. Any constant's value equals 2131230720 plus its
   * zero-based position in declaration order. Here the position is 0, so the value is 2131230720
   * itself. Every constant is positive and below Integer.MAX_VALUE (2147483647), so plain int
   * comparisons order them correctly. Sums do not stay in range: ALT + ALT is 4262461440, which
   * wraps in int arithmetic to 4262461440 − 4294967296 = −32505856.
   */
  public static final int ALT = 2131230720;

  /**
   * Position 1, so 2131230720 + 1 = 2131230721. The underscore inside the name does not move it
   * ahead of BOTTOM_END, because 'L' (76) sorts before 'O' (79) at the second character.
   */
  public static final int BL_TR = 2131230721;

  public static final int BOTTOM_END = 2131230722;

  public static final int BOTTOM_START = 2131230723;

  public static final int BOTTOM_TOP = 2131230724;

  public static final int BR_TL = 2131230725;

  public static final int CTRL = 2131230726;

  public static final int FUNCTION = 2131230727;

  /**
   * Position 8 gives 2131230728. It follows FUNCTION because the comparison is by character code
   * at the second character: 'U' (85) in FUNCTION is smaller than 'i' (105) here. Mixed-case names
   * therefore sort after all-capital names that share their first letter.
   */
  public static final int FixedBehind = 2131230728;

  /**
   * Position 9, value 2131230729, one above FixedBehind. The two names agree through "Fixed", and
   * 'B' (66) sorts before 'F' (70).
   */
  public static final int FixedFront = 2131230729;

  public static final int LEFT_RIGHT = 2131230730;

  public static final int META = 2131230731;

  /**
   * Position 12, value 2131230732. It comes after META because 'E' (69) is smaller than 'a' (97)
   * at the second character. Lower-case letters always sort after capitals in this ordering.
   */
  public static final int MatchLayout = 2131230732;

  public static final int NO_DEBUG = 2131230733;

  public static final int RIGHT_LEFT = 2131230734;

  public static final int SHIFT = 2131230735;

  public static final int SHOW_ALL = 2131230736;

  public static final int SHOW_PATH = 2131230737;

  public static final int SHOW_PROGRESS = 2131230738;

  public static final int SYM = 2131230739;

  /**
   * Position 20, value 2131230740. Java identifiers are case-sensitive, so this field and the
   * lower-case scale further down are separate constants with different values. scale sits at
   * position 810, and 2131231530 − 2131230740 = 790 = 810 − 20. Changing the case of a reference
   * silently selects the other value.
   */
  public static final int Scale = 2131230740;

  public static final int TL_BR = 2131230741;

  public static final int TOP_BOTTOM = 2131230742;

  public static final int TOP_END = 2131230743;

  public static final int TOP_START = 2131230744;

  public static final int TR_BL = 2131230745;

  /**
   * Position 26, value 2131230746. It is the last name that starts with a capital letter. The next
   * constant, starting with 'a' (97), takes 2131230747, and every lower-case name from there on
   * has a value of at least 2131230747.
   */
  public static final int Translate = 2131230746;

  /**
   * Position 27, value 2131230747. This is the first of six names sharing the about_cell_ prefix.
   * They occupy 2131230747 through 2131230752 in the alphabetical order of their tails: feedback,
   * miniprogram, official_web, privacy, report, user_agreement.
   */
  public static final int about_cell_feedback = 2131230747;

  public static final int about_cell_miniprogram = 2131230748;

  public static final int about_cell_official_web = 2131230749;

  public static final int about_cell_privacy = 2131230750;

  public static final int about_cell_report = 2131230751;

  public static final int about_cell_user_agreement = 2131230752;

  public static final int about_icon_iv = 2131230753;

  public static final int about_version_tv = 2131230754;

  public static final int ac_security_password_cell = 2131230755;

  public static final int ac_security_phone_cell = 2131230756;

  public static final int ac_security_sign_out_tv = 2131230757;

  public static final int ac_security_unregister_cell = 2131230758;

  public static final int ac_security_username_cell = 2131230759;

  public static final int accelerate = 2131230760;

  /**
   * Position 41, value 2131230761. It sorts before the custom-action series because 'a' (97) in
   * "action" is smaller than 'c' (99) in "custom" after the shared "accessibility_" prefix.
   */
  public static final int accessibility_action_clickable_span = 2131230761;

  /**
   * Position 42, value 2131230762. This starts a 32-name series, suffixes 0 through 31, whose
   * values span 2131230762 to 2131230793. The series is ordered by character code, not by the
   * number in the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131230762;

  public static final int accessibility_custom_action_1 = 2131230763;

  /**
   * Position 44, value 2131230764, directly after the suffix-1 name. "_10" through "_19" all start
   * with '1', so they follow "_1" and come before "_2". The value of suffix N therefore cannot be
   * found by adding N to the suffix-0 value: 2131230762 + 10 = 2131230772 is the value of the
   * suffix-18 name, not this one.
   */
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

  /**
   * Position 54, value 2131230774. The suffix-2 name lands after the suffix-19 name (2131230773)
   * because the character '2' follows every "1…" string. Adding 2 to the suffix-0 value gives
   * 2131230764, which belongs to the suffix-10 name, not this one.
   */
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

  /**
   * Position 66, value 2131230786. "_30" and "_31" follow "_3" (2131230785) and come before "_4"
   * (2131230788), the same character-code ordering that places "_10" after "_1".
   */
  public static final int accessibility_custom_action_30 = 2131230786;

  public static final int accessibility_custom_action_31 = 2131230787;

  public static final int accessibility_custom_action_4 = 2131230788;

  public static final int accessibility_custom_action_5 = 2131230789;

  public static final int accessibility_custom_action_6 = 2131230790;

  public static final int accessibility_custom_action_7 = 2131230791;

  public static final int accessibility_custom_action_8 = 2131230792;

  /**
   * Position 73, value 2131230793, last of the 32-name series. The check 2131230793 − 2131230762 +
   * 1 = 32 matches the suffix count 0 through 31, so the series has no gaps in value.
   */
  public static final int accessibility_custom_action_9 = 2131230793;

  /**
   * Position 74, value 2131230794. It comes before actionDown because the digit '0' (48) sorts
   * before the capital 'D' (68) at the character after "action".
   */
  public static final int action0 = 2131230794;

  /**
   * Position 75, value 2131230795. It and the two following names sort ahead of action_bar,
   * because 'D' (68) and 'U' (85) are smaller than '_' (95). All camel-case continuations of
   * "action" therefore take lower values than the underscore continuations.
   */
  public static final int actionDown = 2131230795;

  public static final int actionDownUp = 2131230796;

  public static final int actionUp = 2131230797;

  /**
   * Position 78, value 2131230798. This is the first underscore continuation of "action". The bare
   * prefix action_bar sorts before action_bar_activity_content (2131230799), because a string that
   * is a prefix of another comes first.
   */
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

  /**
   * Position 97, value 2131230817. The names ending in full_id, small_id and time share the "ad_"
   * prefix and occupy 2131230817 to 2131230819. full_id comes before small_id because 'f' sorts
   * before 's'.
   */
  public static final int ad_full_id = 2131230817;

  public static final int ad_small_id = 2131230818;

  public static final int ad_time = 2131230819;

  /**
   * Position 100, so this is the 101st constant and its value is 2131230720 + 100 = 2131230820.
   */
  public static final int add = 2131230820;

  public static final int agreement_check_box = 2131230821;

  public static final int agreement_text_view = 2131230822;

  public static final int alertTitle = 2131230823;

  public static final int alignContent = 2131230824;

  public static final int alignTitle = 2131230825;

  /**
   * Position 106, value 2131230826. "aligned" follows alignContent and alignTitle because the
   * lower-case 'e' (101) comes after the capitals 'C' and 'T'. Capitals in a camel-case
   * continuation sort ahead of lower-case continuations.
   */
  public static final int aligned = 2131230826;

  /**
   * Position 107, value 2131230827. "all" and allStates (2131230828) come before "always"
   * (2131230829): the shorter prefix sorts first, and 'S' (83) sorts before 'w' (119).
   */
  public static final int all = 2131230827;

  public static final int allStates = 2131230828;

  public static final int always = 2131230829;

  /**
   * Position 110, value 2131230830. This opens a block of names with the anchor prefix.
   * anchor_name_tv (2131230845) sorts after anchor_filter_reset_btn because 'n' follows 'f'.
   * anchors_tab_layout (2131230846) comes after every "anchor_" name because 's' (115) is larger
   * than '_' (95).
   */
  public static final int anchor_avatar_civ = 2131230830;

  public static final int anchor_avatar_level_tv = 2131230831;

  public static final int anchor_cell_avatar_view = 2131230832;

  public static final int anchor_cell_emotion_count_tv = 2131230833;

  public static final int anchor_cell_name_tv = 2131230834;

  public static final int anchor_cell_play_iv = 2131230835;

  public static final int anchor_cell_subtitle_tv = 2131230836;

  public static final int anchor_cell_use_tv = 2131230837;

  public static final int anchor_details_avatar_view = 2131230838;

  public static final int anchor_details_close_btn = 2131230839;

  public static final int anchor_details_content_tv = 2131230840;

  public static final int anchor_details_name_tv = 2131230841;

  public static final int anchor_details_recycler_view = 2131230842;

  public static final int anchor_filter_commit_btn = 2131230843;

  public static final int anchor_filter_reset_btn = 2131230844;

  public static final int anchor_name_tv = 2131230845;

  public static final int anchors_tab_layout = 2131230846;

  public static final int anchors_view_pager = 2131230847;

  public static final int animateToEnd = 2131230848;

  public static final int animateToStart = 2131230849;

  public static final int antiClockwise = 2131230850;

  public static final int anticipate = 2131230851;

  /**
   * Position 132, value 2131230852. It and its two "_box" and "_icon" extensions take 2131230852
   * to 2131230854, with the bare name first because it is a prefix of the others.
   */
  public static final int app_video_brightness = 2131230852;

  public static final int app_video_brightness_box = 2131230853;

  public static final int app_video_brightness_icon = 2131230854;

  public static final int arc = 2131230855;

  /**
   * Position 136, value 2131230856. It sorts before the asr_ names because the capital 'C' (67) is
   * smaller than the lower-case 'r' (114) at the third character.
   */
  public static final int asConfigured = 2131230856;

  /**
   * Position 137, value 2131230857. This is the first of 24 names with the asr_ prefix, which run
   * through 2131230880.
   */
  public static final int asr_album_pick_audio_btn = 2131230857;

  public static final int asr_album_pick_video_btn = 2131230858;

  public static final int asr_home_refresh_layout = 2131230859;

  public static final int asr_home_tab_album = 2131230860;

  public static final int asr_home_tab_layout = 2131230861;

  public static final int asr_home_tab_link = 2131230862;

  public static final int asr_home_task_container = 2131230863;

  public static final int asr_home_task_more_btn = 2131230864;

  public static final int asr_home_task_recycler_view = 2131230865;

  public static final int asr_home_view_pager2 = 2131230866;

  public static final int asr_link_clear_btn = 2131230867;

  public static final int asr_link_commit_btn = 2131230868;

  public static final int asr_link_input_et = 2131230869;

  public static final int asr_option_copy_task_code_cell = 2131230870;

  public static final int asr_option_delete_cell = 2131230871;

  public static final int asr_option_details_cell = 2131230872;

  public static final int asr_task_detail_content_card = 2131230873;

  public static final int asr_task_detail_copy_btn = 2131230874;

  public static final int asr_task_detail_export_srt_btn = 2131230875;

  public static final int asr_task_detail_pure_txt_et = 2131230876;

  public static final int asr_task_detail_srt_et = 2131230877;

  public static final int asr_task_detail_tab_layout = 2131230878;

  public static final int asr_task_detail_tts_btn = 2131230879;

  public static final int asr_task_recycler_view = 2131230880;

  /**
   * Position 161, value 2131230881. It follows the asr_ block because 'y' (121) sorts after 'r'
   * (114) at the third character.
   */
  public static final int async = 2131230881;

  public static final int audio_bgm_export_card = 2131230882;

  public static final int audio_export_card = 2131230883;

  public static final int auto = 2131230884;

  public static final int autoComplete = 2131230885;

  public static final int autoCompleteToEnd = 2131230886;

  public static final int autoCompleteToStart = 2131230887;

  public static final int automatic = 2131230888;

  /**
   * Position 169, value 2131230889. back_tiny follows at 2131230890 because the bare name is a
   * prefix of it.
   */
  public static final int back = 2131230889;

  public static final int back_tiny = 2131230890;

  public static final int barrier = 2131230891;

  public static final int baseline = 2131230892;

  public static final int beginOnFirstDraw = 2131230893;

  public static final int beginning = 2131230894;

  public static final int bestChoice = 2131230895;

  public static final int bgm_cell_audio_play_btn = 2131230896;

  public static final int bgm_cell_check_mark_iv = 2131230897;

  public static final int bgm_cell_subtitle_tv = 2131230898;

  public static final int bgm_cell_title_tv = 2131230899;

  public static final int blocking = 2131230900;

  /**
   * Position 181, value 2131230901. bottomLeft (2131230902) and bottomRight (2131230903) come
   * before bottom_action_layout (2131230904), because capitals sort below '_' (95).
   */
  public static final int bottom = 2131230901;

  public static final int bottomLeft = 2131230902;

  public static final int bottomRight = 2131230903;

  public static final int bottom_action_layout = 2131230904;

  public static final int bottom_line = 2131230905;

  /**
   * Position 186, value 2131230906. The name is used as it stands. Its place after bottom_line
   * follows from 'n' (110) being larger than 'l' (108).
   */
  public static final int bottom_nar_bar = 2131230906;

  public static final int bottom_progressbar = 2131230907;

  public static final int bounce = 2131230908;

  public static final int bounceBoth = 2131230909;

  public static final int bounceEnd = 2131230910;

  public static final int bounceStart = 2131230911;

  public static final int btnCheck = 2131230912;

  public static final int btnOk = 2131230913;

  public static final int btn_cancel = 2131230914;

  public static final int btn_commit = 2131230915;

  public static final int buttonPanel = 2131230916;

  /**
   * Position 197, value 2131230917. callMeasure (2131230918) follows because 'c' matches and then
   * 'c' (99) in "cache" is smaller than 'l' (108) in "call".
   */
  public static final int cache_measures = 2131230917;

  public static final int callMeasure = 2131230918;

  public static final int cancel_action = 2131230919;

  public static final int cancel_button = 2131230920;

  public static final int captcha_edit = 2131230921;

  public static final int captcha_iv = 2131230922;

  public static final int card_title_tv = 2131230923;

  public static final int carryVelocity = 2131230924;

  public static final int cb_original = 2131230925;

  public static final int cell_container_ll = 2131230926;

  public static final int cell_delete_btn = 2131230927;

  public static final int cell_disclosure_iv = 2131230928;

  public static final int cell_left_icon_iv = 2131230929;

  public static final int cell_separator_view = 2131230930;

  public static final int cell_sort_btn = 2131230931;

  public static final int cell_subtitle_tv = 2131230932;

  public static final int cell_switcher = 2131230933;

  public static final int cell_title_tv = 2131230934;

  public static final int cell_value_tv = 2131230935;

  /**
   * Position 216, value 2131230936. center_horizontal and center_vertical take the next two
   * values, 2131230937 and 2131230938, in 'h' then 'v' order.
   */
  public static final int center = 2131230936;

  public static final int center_horizontal = 2131230937;

  public static final int center_vertical = 2131230938;

  /**
   * Position 219, value 2131230939. chain2 (2131230940) and chains (2131230941) follow, because
   * the digit '2' (50) sorts before 's' (115).
   */
  public static final int chain = 2131230939;

  public static final int chain2 = 2131230940;

  public static final int chains = 2131230941;

  public static final int checkbox = 2131230942;

  public static final int checked = 2131230943;

  public static final int checkmark = 2131230944;

  /**
   * Position 225, value 2131230945. chip1, chip2 and chip3 take 2131230946 to 2131230948, and
   * chip_group comes last at 2131230949, because digits (48–57) sort below '_' (95).
   */
  public static final int chip = 2131230945;

  public static final int chip1 = 2131230946;

  public static final int chip2 = 2131230947;

  public static final int chip3 = 2131230948;

  public static final int chip_group = 2131230949;

  public static final int chronometer = 2131230950;

  public static final int circle_center = 2131230951;

  public static final int clear_btn = 2131230952;

  public static final int clear_text = 2131230953;

  public static final int clip_horizontal = 2131230954;

  public static final int clip_vertical = 2131230955;

  public static final int clockwise = 2131230956;

  public static final int closest = 2131230957;

  /**
   * Position 238, value 2131230958. This starts seven names with the code_dialog_ prefix, spanning
   * 2131230958 to 2131230964 in the alphabetical order of their tails.
   */
  public static final int code_dialog_card = 2131230958;

  public static final int code_dialog_close_btn = 2131230959;

  public static final int code_dialog_code_iv = 2131230960;

  public static final int code_dialog_loading_view = 2131230961;

  public static final int code_dialog_main_layout = 2131230962;

  public static final int code_dialog_nickname_tv = 2131230963;

  public static final int code_dialog_save_btn = 2131230964;

  public static final int collapseActionView = 2131230965;

  public static final int column = 2131230966;

  public static final int column_reverse = 2131230967;

  public static final int commit_btn = 2131230968;

  public static final int commit_text_view = 2131230969;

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

  /**
   * Position 260, value 2131230980. contentPanel (2131230981) precedes content_layout
   * (2131230982), because 'P' (80) is smaller than '_' (95).
   */
  public static final int content = 2131230980;

  public static final int contentPanel = 2131230981;

  public static final int content_layout = 2131230982;

  public static final int contiguous = 2131230983;

  public static final int continuousVelocity = 2131230984;

  public static final int controls_shadow = 2131230985;

  public static final int controls_wrapper = 2131230986;

  public static final int coordinator = 2131230987;

  /**
   * Position 268, value 2131230988. It is placed by spelling only, so it lies far from sin
   * (2131231575): 2131231575 − 2131230988 = 587 positions apart.
   */
  public static final int cos = 2131230988;

  public static final int counterclockwise = 2131230989;

  public static final int cover_anchor_name_tv = 2131230990;

  public static final int cover_cell = 2131230991;

  public static final int cover_logo_iv = 2131230992;

  public static final int cover_time_tv = 2131230993;

  public static final int cover_title_tv = 2131230994;

  public static final int current = 2131230995;

  public static final int currentState = 2131230996;

  public static final int custom = 2131230997;

  public static final int customPanel = 2131230998;

  /**
   * Position 279, value 2131230999. The next constant takes 2131231000 with no gap. Crossing a
   * decimal boundary has no meaning in this run; only position decides the value.
   */
  public static final int cut = 2131230999;

  public static final int date_picker_actions = 2131231000;

  public static final int decelerate = 2131231001;

  public static final int decelerateAndComplete = 2131231002;

  public static final int decor_content_parent = 2131231003;

  public static final int default_activity_button = 2131231004;

  public static final int deltaRelative = 2131231005;

  public static final int demo_text_view = 2131231006;

  public static final int dependency_ordering = 2131231007;

  public static final int design_bottom_sheet = 2131231008;

  public static final int design_menu_item_action_area = 2131231009;

  public static final int design_menu_item_action_area_stub = 2131231010;

  public static final int design_menu_item_text = 2131231011;

  public static final int design_navigation_view = 2131231012;

  public static final int detail = 2131231013;

  public static final int dialog_button = 2131231014;

  public static final int dialog_close_iv = 2131231015;

  public static final int dialog_message_tv = 2131231016;

  /**
   * Position 297, value 2131231017. dialog_button, dialog_close_iv, dialog_message_tv and this
   * name run 2131231014 to 2131231017 in tail order 'b', 'c', 'm', 'p'.
   */
  public static final int dialog_progress_bar = 2131231017;

  public static final int dimensions = 2131231018;

  public static final int direct = 2131231019;

  public static final int disableHome = 2131231020;

  public static final int disableIntraAutoTransition = 2131231021;

  public static final int disablePostScroll = 2131231022;

  public static final int disableScroll = 2131231023;

  public static final int disjoint = 2131231024;

  public static final int download_cancel_tv = 2131231025;

  public static final int download_progress_bar = 2131231026;

  public static final int download_progress_tv = 2131231027;

  /**
   * Position 308, value 2131231028. This starts 21 names with the "draft_" prefix, which run
   * through draft_refresh_layout at 2131231044. The drag names that follow sort later because 'g'
   * follows 'f' at the fourth character.
   */
  public static final int draft_cell_anchor_name_tv = 2131231028;

  public static final int draft_cell_date_tv = 2131231029;

  public static final int draft_cell_disclosure_iv = 2131231030;

  public static final int draft_cell_title_tv = 2131231031;

  public static final int draft_cell_word_count_tv = 2131231032;

  public static final int draft_detail_anchor_avatar_view = 2131231033;

  public static final int draft_detail_anchor_layout = 2131231034;

  public static final int draft_detail_anchor_name_tv = 2131231035;

  public static final int draft_detail_anchor_style_tv = 2131231036;

  public static final int draft_detail_anchor_subtitle_tv = 2131231037;

  public static final int draft_detail_content_tv = 2131231038;

  public static final int draft_detail_edit_tv = 2131231039;

  public static final int draft_detail_voice_list_view = 2131231040;

  public static final int draft_detail_word_count_tv = 2131231041;

  public static final int draft_icon = 2131231042;

  public static final int draft_recycler_view = 2131231043;

  public static final int draft_refresh_layout = 2131231044;

  /**
   * Position 325, value 2131231045. Inside the drag block the capital letters decide the order: A,
   * C, D, E, L, R, S, U. That maps the eight names to 2131231045 through 2131231052.
   */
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

  /**
   * Position 339, value 2131231059. The four compass names are far apart because they sort by
   * spelling: this one at 2131231059, north at 2131231395, south at 2131231587 and west at
   * 2131231983.
   */
  public static final int east = 2131231059;

  public static final int edit_query = 2131231060;

  public static final int elastic = 2131231061;

  public static final int emotion_avatar_iv = 2131231062;

  public static final int emotion_name_tv = 2131231063;

  public static final int emotion_playing_anim = 2131231064;

  public static final int emotion_playing_layout = 2131231065;

  public static final int emotion_tag_tv = 2131231066;

  /**
   * Position 347, value 2131231067. endToStart (2131231068) sorts before end_padder (2131231069)
   * because 'T' (84) is smaller than '_' (95).
   */
  public static final int end = 2131231067;

  public static final int endToStart = 2131231068;

  public static final int end_padder = 2131231069;

  public static final int enterAlways = 2131231070;

  public static final int enterAlwaysCollapsed = 2131231071;

  public static final int equity_icon_iv = 2131231072;

  public static final int equity_title_tv = 2131231073;

  public static final int exitUntilCollapsed = 2131231074;

  public static final int expand_activities_button = 2131231075;

  public static final int expanded_menu = 2131231076;

  public static final int expire_tv = 2131231077;

  public static final int fade = 2131231078;

  public static final int feedback_commit_btn = 2131231079;

  public static final int feedback_content_et = 2131231080;

  public static final int feedback_email_et = 2131231081;

  public static final int feedback_other_contacts_et = 2131231082;

  public static final int feedback_radio_group = 2131231083;

  public static final int female_cell = 2131231084;

  public static final int fill = 2131231085;

  public static final int fill_horizontal = 2131231086;

  public static final int fill_vertical = 2131231087;

  public static final int filled = 2131231088;

  /**
   * Position 369, value 2131231089. The suffixes 1 to 4 map to 2131231089 through 2131231092. Here
   * suffix order and numeric order agree because each suffix is a single digit.
   */
  public static final int filter_section_recycler_view1 = 2131231089;

  public static final int filter_section_recycler_view2 = 2131231090;

  public static final int filter_section_recycler_view3 = 2131231091;

  public static final int filter_section_recycler_view4 = 2131231092;

  public static final int first_image = 2131231093;

  public static final int fitToContents = 2131231094;

  public static final int fixed = 2131231095;

  public static final int flex_end = 2131231096;

  public static final int flex_start = 2131231097;

  public static final int flip = 2131231098;

  public static final int float_frame_close_btn = 2131231099;

  public static final int float_frame_layout = 2131231100;

  public static final int floating = 2131231101;

  public static final int folder_list = 2131231102;

  public static final int forever = 2131231103;

  /**
   * Position 384, value 2131231104. fragment_container_view_tag takes 2131231105 because the
   * shorter name is its prefix and sorts first.
   */
  public static final int fragment_container = 2131231104;

  public static final int fragment_container_view_tag = 2131231105;

  public static final int frost = 2131231106;

  public static final int full_id = 2131231107;

  public static final int fullscreen = 2131231108;

  public static final int gender_pick_commit_btn = 2131231109;

  public static final int ghost_view = 2131231110;

  public static final int ghost_view_holder = 2131231111;

  public static final int glide_custom_view_target_tag = 2131231112;

  public static final int gone = 2131231113;

  /**
   * Position 394, value 2131231114. This starts the gpt_ names, which run to
   * gpt_question_avatar_view at 2131231140.
   */
  public static final int gpt_answer_avatar_view = 2131231114;

  public static final int gpt_chat_input_et = 2131231115;

  public static final int gpt_chat_input_ll = 2131231116;

  public static final int gpt_chat_message_rv = 2131231117;

  public static final int gpt_chat_plus_btn = 2131231118;

  public static final int gpt_chat_send_btn = 2131231119;

  public static final int gpt_chat_stop_btn = 2131231120;

  public static final int gpt_editor_content_fl = 2131231121;

  public static final int gpt_editor_copy_btn = 2131231122;

  public static final int gpt_editor_dubbing_btn = 2131231123;

  public static final int gpt_editor_edit = 2131231124;

  public static final int gpt_editor_share_btn = 2131231125;

  public static final int gpt_home_list_layout = 2131231126;

  public static final int gpt_home_menu_editor = 2131231127;

  public static final int gpt_home_menu_freedom = 2131231128;

  public static final int gpt_home_menu_inspiration = 2131231129;

  public static final int gpt_home_menu_prompts = 2131231130;

  public static final int gpt_home_menu_subscribe = 2131231131;

  public static final int gpt_home_menu_translate = 2131231132;

  public static final int gpt_message_card_view = 2131231133;

  public static final int gpt_message_container_ll = 2131231134;

  public static final int gpt_message_text_vew = 2131231135;

  public static final int gpt_msg_action_ll = 2131231136;

  public static final int gpt_msg_copy_iv = 2131231137;

  public static final int gpt_msg_delete_iv = 2131231138;

  public static final int gpt_prompt_recycler_view = 2131231139;

  public static final int gpt_question_avatar_view = 2131231140;

  public static final int graph = 2131231141;

  public static final int graph_wrap = 2131231142;

  public static final int group_divider = 2131231143;

  public static final int grouping = 2131231144;

  public static final int groups = 2131231145;

  public static final int guideline = 2131231146;

  public static final int hardware = 2131231147;

  public static final int header_title = 2131231148;

  public static final int hideable = 2131231149;

  /**
   * Position 430, value 2131231150. homeAsUp (2131231151) comes before home_add_script_btn
   * (2131231152), because 'A' (65) sorts below '_' (95).
   */
  public static final int home = 2131231150;

  public static final int homeAsUp = 2131231151;

  public static final int home_add_script_btn = 2131231152;

  public static final int home_import_script_btn = 2131231153;

  public static final int home_recycler_view = 2131231154;

  public static final int honorRequest = 2131231155;

  public static final int horizontal = 2131231156;

  public static final int horizontal_only = 2131231157;

  public static final int hot_iv = 2131231158;

  /**
   * Position 439, value 2131231159. icon_group follows at 2131231160.
   */
  public static final int icon = 2131231159;

  public static final int icon_group = 2131231160;

  public static final int ifRoom = 2131231161;

  public static final int ignore = 2131231162;

  public static final int ignoreRequest = 2131231163;

  public static final int image = 2131231164;

  /**
   * Position 446, value 2131231165. image (2131231164) precedes it as its prefix. The image_view_
   * names with longer tails then follow from 2131231166 to 2131231170.
   */
  public static final int image_view = 2131231165;

  public static final int image_view_crop = 2131231166;

  public static final int image_view_logo = 2131231167;

  public static final int image_view_state_aspect_ratio = 2131231168;

  public static final int image_view_state_rotate = 2131231169;

  public static final int image_view_state_scale = 2131231170;

  public static final int images_layout = 2131231171;

  public static final int images_recycler_view = 2131231172;

  public static final int images_save_btn = 2131231173;

  public static final int immediateStop = 2131231174;

  public static final int included = 2131231175;

  public static final int individual_switch = 2131231176;

  public static final int info = 2131231177;

  public static final int input_clear_btn = 2131231178;

  public static final int input_commit_btn = 2131231179;

  public static final int input_edit = 2131231180;

  public static final int input_plus_content_fl = 2131231181;

  public static final int input_plus_edit = 2131231182;

  public static final int input_plus_send_btn = 2131231183;

  public static final int inspiration_action_layout = 2131231184;

  public static final int inspiration_apply_btn = 2131231185;

  public static final int inspiration_clear_btn = 2131231186;

  public static final int inspiration_copy_btn = 2131231187;

  public static final int inspiration_demo_list_view = 2131231188;

  public static final int inspiration_input_edit = 2131231189;

  public static final int inspiration_input_length_tv = 2131231190;

  public static final int inspiration_list_view = 2131231191;

  public static final int inspiration_output_edit = 2131231192;

  public static final int inspiration_paste_btn = 2131231193;

  public static final int inspiration_stop_btn = 2131231194;

  public static final int inspiration_subtitle_tv = 2131231195;

  public static final int inspiration_title_tv = 2131231196;

  public static final int inspiration_tts_btn = 2131231197;

  public static final int invisible = 2131231198;

  public static final int inviter_code_input = 2131231199;

  public static final int inviter_commit_btn = 2131231200;

  public static final int inward = 2131231201;

  public static final int italic = 2131231202;

  public static final int item_touch_helper_previous_elevation = 2131231203;

  /**
   * Position 484, value 2131231204. ivEditor, ivImage, ivPicture and ivPlay
   * (2131231204–2131231207) all come before iv_photo (2131231208), because their capital third
   * letters sort below '_'.
   */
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

  public static final int label_frame_layout = 2131231215;

  public static final int label_icon_iv = 2131231216;

  public static final int label_image_view = 2131231217;

  public static final int label_text_view = 2131231218;

  public static final int label_tv = 2131231219;

  public static final int labeled = 2131231220;

  public static final int language_check_iv = 2131231221;

  public static final int language_list_view = 2131231222;

  public static final int language_name_tv = 2131231223;

  public static final int layout = 2131231224;

  public static final int layout_aspect_ratio = 2131231225;

  public static final int layout_bottom = 2131231226;

  public static final int layout_rotate_wheel = 2131231227;

  public static final int layout_scale_wheel = 2131231228;

  public static final int layout_top = 2131231229;

  /**
   * Position 510, value 2131231230. leftToRight takes 2131231231, and legacy takes 2131231232
   * because 'g' (103) follows 'f' (102).
   */
  public static final int left = 2131231230;

  public static final int leftToRight = 2131231231;

  public static final int legacy = 2131231232;

  /**
   * Position 513, value 2131231233. line3 takes 2131231234, one higher, because values follow
   * position in the list and not the digit in the name.
   */
  public static final int line1 = 2131231233;

  public static final int line3 = 2131231234;

  public static final int linear = 2131231235;

  public static final int listMode = 2131231236;

  public static final int list_item = 2131231237;

  public static final int ll_play_menu = 2131231238;

  public static final int loading = 2131231239;

  public static final int loading_view = 2131231240;

  public static final int lock_screen = 2131231241;

  public static final int login_agreement_check_view = 2131231242;

  public static final int login_captcha_input = 2131231243;

  public static final int login_commit_btn = 2131231244;

  public static final int login_inviter_code_edit = 2131231245;

  public static final int login_inviter_switch_btn = 2131231246;

  public static final int login_password_edit = 2131231247;

  public static final int login_phone_edit = 2131231248;

  public static final int login_smscode_edit = 2131231249;

  public static final int login_smscode_send_btn = 2131231250;

  public static final int login_tab_layout = 2131231251;

  public static final int login_third_fragment = 2131231252;

  public static final int login_username_edit = 2131231253;

  public static final int login_view_pager2 = 2131231254;

  /**
   * Position 535, value 2131231255. It follows login_view_pager2 because 't' (116) sorts after 'g'
   * (103) at the third character.
   */
  public static final int lottie_layer_name = 2131231255;

  public static final int magical = 2131231256;

  public static final int main_tab_bar = 2131231257;

  public static final int main_tab_gpt = 2131231258;

  public static final int main_tab_home = 2131231259;

  public static final int main_tab_mine = 2131231260;

  public static final int main_tab_tool = 2131231261;

  public static final int main_view_pager2 = 2131231262;

  public static final int male_cell = 2131231263;

  public static final int masked = 2131231264;

  public static final int match_constraint = 2131231265;

  /**
   * Position 546, value 2131231266. match_constraint precedes it at 2131231265 because 'c' sorts
   * before 'p' after "match_".
   */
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

  /**
   * Position 566, value 2131231286. The md5_ names sort after the material_ names because 'd'
   * (100) follows 'a' (97) at the second character. They run to md5_video_player at 2131231294.
   */
  public static final int md5_new_tv = 2131231286;

  public static final int md5_old_title_tv = 2131231287;

  public static final int md5_origin_tv = 2131231288;

  public static final int md5_pick_btn = 2131231289;

  public static final int md5_result_card = 2131231290;

  public static final int md5_result_layout = 2131231291;

  public static final int md5_result_title = 2131231292;

  public static final int md5_save_btn = 2131231293;

  public static final int md5_video_player = 2131231294;

  public static final int media_actions = 2131231295;

  public static final int media_author_copy_btn = 2131231296;

  public static final int media_author_name_tv = 2131231297;

  public static final int media_cover_save_btn = 2131231298;

  public static final int media_cover_tv = 2131231299;

  public static final int media_title_copy_btn = 2131231300;

  public static final int media_title_tv = 2131231301;

  public static final int media_type_tv = 2131231302;

  public static final int menu_crop = 2131231303;

  public static final int menu_hot_iv = 2131231304;

  public static final int menu_hot_tv = 2131231305;

  public static final int menu_icon_iv = 2131231306;

  public static final int menu_loader = 2131231307;

  public static final int menu_name_tv = 2131231308;

  public static final int menu_subtitle_tv = 2131231309;

  public static final int menu_title_tv = 2131231310;

  public static final int message = 2131231311;

  public static final int middle = 2131231312;

  /**
   * Position 593, value 2131231313. This starts the mine_ names. mine_cell_ entries
   * (2131231314–2131231326) precede mine_info_ll (2131231327) because 'c' sorts before 'i'.
   */
  public static final int mine_avatar_view = 2131231313;

  public static final int mine_cell_about = 2131231314;

  public static final int mine_cell_account_security = 2131231315;

  public static final int mine_cell_clear_cache = 2131231316;

  public static final int mine_cell_contacs = 2131231317;

  public static final int mine_cell_help_center = 2131231318;

  public static final int mine_cell_member = 2131231319;

  public static final int mine_cell_my_task = 2131231320;

  public static final int mine_cell_my_works = 2131231321;

  public static final int mine_cell_permission = 2131231322;

  public static final int mine_cell_privacy_security = 2131231323;

  public static final int mine_cell_profile = 2131231324;

  public static final int mine_cell_report = 2131231325;

  public static final int mine_cell_upgrade = 2131231326;

  public static final int mine_info_ll = 2131231327;

  public static final int mine_invite_btn = 2131231328;

  public static final int mine_nickname_tv = 2131231329;

  public static final int mine_subtitle_tv = 2131231330;

  /**
   * Position 611, value 2131231331. It follows all mine_ names because 'i' (105) sorts after 'e'
   * (101) at the fourth character.
   */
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

  /**
   * Position 641, value 2131231361. It closes the mtrl_ block, which began at 2131231339.
   */
  public static final int mtrl_view_tag_bottom_padding = 2131231361;

  public static final int multi_card_title_tv = 2131231362;

  public static final int multi_editor_accessory_view = 2131231363;

  public static final int multi_editor_anchor_avatar_view = 2131231364;

  public static final int multi_editor_anchor_name_tv = 2131231365;

  public static final int multi_editor_anchor_subtitle_tv = 2131231366;

  public static final int multi_editor_audition_btn = 2131231367;

  public static final int multi_editor_change_anchor_iv = 2131231368;

  public static final int multi_editor_commit_btn = 2131231369;

  public static final int multi_editor_favorite_iv = 2131231370;

  public static final int multi_editor_input_layout = 2131231371;

  public static final int multi_editor_menu_rv = 2131231372;

  public static final int multi_editor_nav_commit_btn = 2131231373;

  public static final int multi_editor_save_btn = 2131231374;

  public static final int multi_editor_title_et = 2131231375;

  public static final int multi_voice_add_btn = 2131231376;

  public static final int multi_voice_commit_btn = 2131231377;

  public static final int multi_voice_edit_btn = 2131231378;

  public static final int multi_voice_recycler_view = 2131231379;

  public static final int multiply = 2131231380;

  public static final int music_seek_bar = 2131231381;

  public static final int navigation_bar_item_icon_view = 2131231382;

  public static final int navigation_bar_item_labels_group = 2131231383;

  public static final int navigation_bar_item_large_label_view = 2131231384;

  public static final int navigation_bar_item_small_label_view = 2131231385;

  public static final int navigation_header_container = 2131231386;

  /**
   * Position 667, value 2131231387. neverCompleteToEnd (2131231388) and neverCompleteToStart
   * (2131231389) follow, ordered by 'E' before 'S'.
   */
  public static final int never = 2131231387;

  public static final int neverCompleteToEnd = 2131231388;

  public static final int neverCompleteToStart = 2131231389;

  public static final int new_iv = 2131231390;

  public static final int noScroll = 2131231391;

  public static final int noState = 2131231392;

  /**
   * Position 673, value 2131231393. "none" sorts after noState (2131231392) because 'n' (110) in
   * "none" is larger than 'S' (83) in "noState" at the third character.
   */
  public static final int none = 2131231393;

  public static final int normal = 2131231394;

  public static final int north = 2131231395;

  public static final int not_show_btn = 2131231396;

  public static final int notification_background = 2131231397;

  public static final int notification_main_column = 2131231398;

  public static final int notification_main_column_container = 2131231399;

  public static final int nowrap = 2131231400;

  public static final int number_tv = 2131231401;

  public static final int ocr_copy_btn = 2131231402;

  public static final int ocr_pick_btn = 2131231403;

  public static final int ocr_result_layout = 2131231404;

  public static final int ocr_result_tv = 2131231405;

  /**
   * Position 686, value 2131231406. It sorts ahead of the next constant because 'f' (102) is
   * smaller than 'n' (110).
   */
  public static final int off = 2131231406;

  public static final int on = 2131231407;

  public static final int onInterceptTouchReturnSwipe = 2131231408;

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

  public static final int peekHeight = 2131231421;

  public static final int percent = 2131231422;

  /**
   * Position 703, value 2131231423. It sits between percent (2131231422) and play_view
   * (2131231424), since 'i' falls between 'e' and 'l'.
   */
  public static final int pin = 2131231423;

  public static final int play_view = 2131231424;

  public static final int playing_anim = 2131231425;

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

  public static final int product_badge_tv = 2131231441;

  public static final int product_price_tv = 2131231442;

  public static final int product_section_title_tv = 2131231443;

  public static final int product_subtitle_tv = 2131231444;

  public static final int product_title_tv = 2131231445;

  public static final int profile_avatar_view = 2131231446;

  public static final int profile_binding_inviter_cell = 2131231447;

  public static final int profile_nickname_cell = 2131231448;

  public static final int profile_sex_cell = 2131231449;

  /**
   * Position 730, value 2131231450. progress_bar, progress_circular and progress_horizontal follow
   * at 2131231451 to 2131231453.
   */
  public static final int progress = 2131231450;

  public static final int progress_bar = 2131231451;

  public static final int progress_circular = 2131231452;

  public static final int progress_horizontal = 2131231453;

  public static final int prompt_content_tv = 2131231454;

  public static final int prompt_copy_btn = 2131231455;

  public static final int prompt_language_en_btn = 2131231456;

  public static final int prompt_language_zh_btn = 2131231457;

  public static final int prompt_subtitle_tv = 2131231458;

  public static final int prompt_title_tv = 2131231459;

  /**
   * Position 740, value 2131231460. The ps_ block runs to 2131231475. ps_complete_select comes
   * first because 'c' sorts before 'i', 'r' and 't', the first letters of the other tails.
   */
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

  /**
   * Position 756, value 2131231476. The four qx_crop_ names run to 2131231479, ordered c, s, u, u,
   * with "ucrop_frame" before "ucrop_view".
   */
  public static final int qx_crop_civ = 2131231476;

  public static final int qx_crop_save_btn = 2131231477;

  public static final int qx_crop_ucrop_frame = 2131231478;

  public static final int qx_crop_ucrop_view = 2131231479;

  public static final int radio = 2131231480;

  public static final int radio_advice = 2131231481;

  public static final int radio_other = 2131231482;

  public static final int radio_problem = 2131231483;

  public static final int ratio = 2131231484;

  public static final int rectangles = 2131231485;

  public static final int recycler = 2131231486;

  public static final int recycler_gallery = 2131231487;

  /**
   * Position 768, value 2131231488. recycler (2131231486) and recycler_gallery (2131231487)
   * precede it, because the bare word is a prefix and 'g' sorts before 'v'.
   */
  public static final int recycler_view = 2131231488;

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

  public static final int role_avatar_iv = 2131231507;

  public static final int role_name_tv = 2131231508;

  public static final int role_tag_tv = 2131231509;

  public static final int rootView = 2131231510;

  public static final int rootViewBg = 2131231511;

  public static final int rotate_scroll_wheel = 2131231512;

  public static final int round_group = 2131231513;

  public static final int rounded = 2131231514;

  public static final int row = 2131231515;

  /**
   * Position 796, value 2131231516. row (2131231515) precedes it as a prefix, and row_reverse
   * (2131231517) follows because 'r' sorts after 'i'.
   */
  public static final int row_index_key = 2131231516;

  public static final int row_reverse = 2131231517;

  public static final int sample_cell_anchor_name_tv = 2131231518;

  public static final int sample_cell_avatar_view = 2131231519;

  public static final int sample_cell_badge_tv = 2131231520;

  public static final int sample_cell_comment_tv = 2131231521;

  public static final int sample_cell_name_tv = 2131231522;

  public static final int sample_cell_play_iv = 2131231523;

  public static final int sample_cell_use_tv = 2131231524;

  public static final int sample_recycler_view = 2131231525;

  public static final int sample_tab_layout = 2131231526;

  public static final int save_non_transition_alpha = 2131231527;

  public static final int save_overlay_view = 2131231528;

  public static final int sawtooth = 2131231529;

  /**
   * Position 810, value 2131231530. It is distinct from the capitalised Scale (2131230740), 790
   * positions earlier. A switch may list both as separate case labels because their values differ.
   */
  public static final int scale = 2131231530;

  public static final int scale_scroll_wheel = 2131231531;

  public static final int screen = 2131231532;

  public static final int script_board_btn = 2131231533;

  public static final int script_content_et = 2131231534;

  public static final int script_content_tv = 2131231535;

  public static final int script_delete_btn = 2131231536;

  public static final int script_pip_btn = 2131231537;

  public static final int script_recycler_view = 2131231538;

  public static final int script_title_et = 2131231539;

  public static final int script_title_tv = 2131231540;

  public static final int scroll = 2131231541;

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

  public static final int security_captcha_input = 2131231556;

  public static final int security_commit_btn = 2131231557;

  public static final int security_new_password_edit = 2131231558;

  public static final int security_new_password_edit2 = 2131231559;

  public static final int security_old_password_edit = 2131231560;

  public static final int security_phone_edit = 2131231561;

  public static final int security_smscode_edit = 2131231562;

  public static final int security_smscode_send_btn = 2131231563;

  public static final int select_click_area = 2131231564;

  public static final int select_dialog_listview = 2131231565;

  public static final int selected = 2131231566;

  public static final int selection_type = 2131231567;

  public static final int send_btn = 2131231568;

  public static final int sharedValueSet = 2131231569;

  public static final int sharedValueUnset = 2131231570;

  public static final int shortcut = 2131231571;

  public static final int showCustom = 2131231572;

  public static final int showHome = 2131231573;

  public static final int showTitle = 2131231574;

  /**
   * Position 855, value 2131231575. It lies 587 positions above cos (2131230988), which shows that
   * neighbouring meanings do not imply neighbouring values.
   */
  public static final int sin = 2131231575;

  public static final int single_voice_layout = 2131231576;

  public static final int skipCollapsed = 2131231577;

  public static final int skipped = 2131231578;

  public static final int slide = 2131231579;

  public static final int small_close = 2131231580;

  public static final int small_id = 2131231581;

  public static final int snackbar_action = 2131231582;

  public static final int snackbar_text = 2131231583;

  public static final int snap = 2131231584;

  public static final int snapMargins = 2131231585;

  public static final int software = 2131231586;

  public static final int south = 2131231587;

  public static final int space_around = 2131231588;

  public static final int space_between = 2131231589;

  public static final int space_evenly = 2131231590;

  public static final int spacer = 2131231591;

  public static final int special_effects_controller_view_tag = 2131231592;

  public static final int splash_animation_view = 2131231593;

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

  /**
   * Position 890, value 2131231610. startHorizontal, startToEnd and startVertical follow at
   * 2131231611 to 2131231613 in 'H', 'T', 'V' order.
   */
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

  public static final int supportScrollUp = 2131231624;

  public static final int support_container = 2131231625;

  public static final int surface_container = 2131231626;

  public static final int tabMode = 2131231627;

  /**
   * Position 908, value 2131231628. The tag_ names run to 2131231640 and are ordered by the tail
   * after "tag_": accessibility, on, screen, state, transition, unhandled, window.
   */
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

  public static final int task_cell_icon_iv = 2131231641;

  public static final int task_cell_state_tv = 2131231642;

  public static final int task_cell_subtitle_tv = 2131231643;

  public static final int task_cell_title_tv = 2131231644;

  public static final int task_detail_anchor_avatar_view = 2131231645;

  public static final int task_detail_anchor_name_tv = 2131231646;

  public static final int task_detail_anchor_style_tv = 2131231647;

  public static final int task_detail_anchor_subtitle_tv = 2131231648;

  public static final int task_detail_content_tv = 2131231649;

  public static final int task_detail_duration_tv = 2131231650;

  public static final int task_detail_loading_view = 2131231651;

  public static final int task_detail_pause_iv = 2131231652;

  public static final int task_detail_play_iv = 2131231653;

  public static final int task_detail_played_tv = 2131231654;

  public static final int task_detail_seek_bar = 2131231655;

  public static final int task_detail_single_layout = 2131231656;

  public static final int task_detail_voice_list_view = 2131231657;

  public static final int task_detail_word_count_tv = 2131231658;

  /**
   * Position 939, value 2131231659. The tc_ names span 2131231659 to 2131231697. tc_textbox_
   * entries come last because "textb" follows "text_" ('b' 98 > '_' 95).
   */
  public static final int tc_color_display_view = 2131231659;

  public static final int tc_color_recycler_view = 2131231660;

  public static final int tc_color_title_tv = 2131231661;

  public static final int tc_editor_add_title_btn = 2131231662;

  public static final int tc_editor_canvas_view = 2131231663;

  public static final int tc_editor_cover_iv = 2131231664;

  public static final int tc_editor_overlay_view = 2131231665;

  public static final int tc_editor_pick_img_btn = 2131231666;

  public static final int tc_editor_setting_layout = 2131231667;

  public static final int tc_export_cover_iv1 = 2131231668;

  public static final int tc_export_cover_iv2 = 2131231669;

  public static final int tc_export_cover_iv3 = 2131231670;

  public static final int tc_export_save_btn = 2131231671;

  public static final int tc_font_border_layout = 2131231672;

  public static final int tc_font_download_iv = 2131231673;

  public static final int tc_font_preview_iv = 2131231674;

  public static final int tc_font_tv = 2131231675;

  public static final int tc_number_visible_switch = 2131231676;

  public static final int tc_setting_font_recycler_view = 2131231677;

  public static final int tc_setting_input_et = 2131231678;

  public static final int tc_setting_tab_layout = 2131231679;

  public static final int tc_setting_view_pager2 = 2131231680;

  public static final int tc_slider_seekbar = 2131231681;

  public static final int tc_slider_title_tv = 2131231682;

  public static final int tc_slider_value_tv = 2131231683;

  public static final int tc_spacing_slider = 2131231684;

  public static final int tc_stroke_color_pick_bar = 2131231685;

  public static final int tc_stroke_width_slider = 2131231686;

  public static final int tc_style_tab_layout = 2131231687;

  public static final int tc_style_view_pager2 = 2131231688;

  public static final int tc_switcher_switch = 2131231689;

  public static final int tc_switcher_title_tv = 2131231690;

  public static final int tc_text_color_pick_bar = 2131231691;

  public static final int tc_text_direction_switch = 2131231692;

  public static final int tc_text_size_slider = 2131231693;

  public static final int tc_textbox_delete_btn = 2131231694;

  public static final int tc_textbox_overlay = 2131231695;

  public static final int tc_textbox_scale_btn = 2131231696;

  public static final int tc_textbox_stroke_tv = 2131231697;

  public static final int template_content_tv = 2131231698;

  public static final int test_checkbox_android_button_tint = 2131231699;

  public static final int test_checkbox_app_button_tint = 2131231700;

  public static final int test_radiobutton_android_button_tint = 2131231701;

  public static final int test_radiobutton_app_button_tint = 2131231702;

  /**
   * Position 983, value 2131231703. text2 (2131231704) comes first, then the capitalised
   * continuations (2131231705–2131231709), then text_input_end_icon (2131231710). That follows
   * digit < capital < '_'.
   */
  public static final int text = 2131231703;

  public static final int text2 = 2131231704;

  public static final int textEnd = 2131231705;

  public static final int textSpacerNoButtons = 2131231706;

  public static final int textSpacerNoTitle = 2131231707;

  public static final int textStart = 2131231708;

  public static final int textTop = 2131231709;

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

  public static final int time_tv = 2131231724;

  /**
   * Position 1005, value 2131231725. titleDividerNoCustom (2131231726) sorts before title_bar
   * (2131231727), and title_tv (2131231730) follows title_template (2131231729) because 't'
   * follows 'e'.
   */
  public static final int title = 2131231725;

  public static final int titleDividerNoCustom = 2131231726;

  public static final int title_bar = 2131231727;

  public static final int title_bar_line = 2131231728;

  public static final int title_template = 2131231729;

  public static final int title_tv = 2131231730;

  public static final int toggle = 2131231731;

  public static final int toolbar = 2131231732;

  public static final int toolbar_title = 2131231733;

  /**
   * Position 1014, value 2131231734. topLeft, topPanel and topRight (2131231735–2131231737) come
   * before top_line (2131231738) and top_status_bar (2131231739).
   */
  public static final int top = 2131231734;

  public static final int topLeft = 2131231735;

  public static final int topPanel = 2131231736;

  public static final int topRight = 2131231737;

  public static final int top_line = 2131231738;

  public static final int top_status_bar = 2131231739;

  public static final int total = 2131231740;

  public static final int touch_outside = 2131231741;

  /**
   * Position 1022, value 2131231742. The tp_ names span 2131231742 to 2131231774. Each sub-prefix
   * (board, color, pip, scroll, setting, slider, start) forms a contiguous sub-run.
   */
  public static final int tp_board_back_tv = 2131231742;

  public static final int tp_board_flip_btn = 2131231743;

  public static final int tp_board_reset_btn = 2131231744;

  public static final int tp_board_root_ll = 2131231745;

  public static final int tp_board_rotate_btn = 2131231746;

  public static final int tp_board_scroll_tv = 2131231747;

  public static final int tp_board_setting_btn = 2131231748;

  public static final int tp_color_display_view = 2131231749;

  public static final int tp_color_recycler_view = 2131231750;

  public static final int tp_color_title_tv = 2131231751;

  public static final int tp_pip_board_card = 2131231752;

  public static final int tp_pip_close_btn = 2131231753;

  public static final int tp_pip_content_layout = 2131231754;

  public static final int tp_pip_minimize_btn = 2131231755;

  public static final int tp_pip_move_btn = 2131231756;

  public static final int tp_pip_reset_btn = 2131231757;

  public static final int tp_pip_rotate_btn = 2131231758;

  public static final int tp_pip_scale_btn = 2131231759;

  public static final int tp_pip_scroll_tv = 2131231760;

  public static final int tp_pip_setting_btn = 2131231761;

  public static final int tp_pip_setting_close_btn = 2131231762;

  public static final int tp_pip_start_btn = 2131231763;

  public static final int tp_scroll_text_view = 2131231764;

  public static final int tp_scroll_view = 2131231765;

  public static final int tp_setting_bg_color_picker = 2131231766;

  public static final int tp_setting_reset_btn = 2131231767;

  public static final int tp_setting_speed_seekbar = 2131231768;

  public static final int tp_setting_txt_color_picker = 2131231769;

  public static final int tp_setting_txt_size_seekbar = 2131231770;

  public static final int tp_slider_seekbar = 2131231771;

  public static final int tp_slider_title_tv = 2131231772;

  public static final int tp_slider_value_tv = 2131231773;

  public static final int tp_start_btn = 2131231774;

  /**
   * Position 1055, value 2131231775. transitionToStart follows at 2131231776. Both precede
   * transition_current_scene (2131231777) because capitals sort below '_'.
   */
  public static final int transitionToEnd = 2131231775;

  public static final int transitionToStart = 2131231776;

  public static final int transition_current_scene = 2131231777;

  public static final int transition_layout_save = 2131231778;

  public static final int transition_position = 2131231779;

  public static final int transition_scene_layoutid_cache = 2131231780;

  public static final int transition_transform = 2131231781;

  public static final int translate_action_layout = 2131231782;

  public static final int translate_clear_btn = 2131231783;

  public static final int translate_commit_btn = 2131231784;

  public static final int translate_copy_btn = 2131231785;

  public static final int translate_input_edit = 2131231786;

  public static final int translate_input_length_tv = 2131231787;

  public static final int translate_language_tv = 2131231788;

  public static final int translate_output_edit = 2131231789;

  public static final int translate_paste_btn = 2131231790;

  public static final int translate_stop_btn = 2131231791;

  public static final int translate_tts_btn = 2131231792;

  public static final int triangle = 2131231793;

  /**
   * Position 1074, value 2131231794. This starts the tts_ names, the largest prefixed run, which
   * ends at tts_task_refresh_layout (2131231881). That is 2131231881 − 2131231794 + 1 = 88
   * constants.
   */
  public static final int tts_accessory_break_time_layout = 2131231794;

  public static final int tts_accessory_break_time_seekbar = 2131231795;

  public static final int tts_accessory_break_time_tv = 2131231796;

  public static final int tts_accessory_cancel_btn = 2131231797;

  public static final int tts_accessory_delete_btn = 2131231798;

  public static final int tts_accessory_done_btn = 2131231799;

  public static final int tts_accessory_menu_iv = 2131231800;

  public static final int tts_accessory_menu_layout = 2131231801;

  public static final int tts_accessory_menu_play_btn = 2131231802;

  public static final int tts_accessory_menu_recycler_view = 2131231803;

  public static final int tts_accessory_phoneme_layout = 2131231804;

  public static final int tts_accessory_phoneme_recycler_view = 2131231805;

  public static final int tts_alias_commit_btn = 2131231806;

  public static final int tts_alias_edit_text = 2131231807;

  public static final int tts_alias_word_tv = 2131231808;

  public static final int tts_anchors_filter_btn = 2131231809;

  public static final int tts_anchors_recycler_view = 2131231810;

  public static final int tts_anchors_refresh_layout = 2131231811;

  public static final int tts_anchors_tab_layout = 2131231812;

  public static final int tts_audition_idle_view = 2131231813;

  public static final int tts_audition_loading_view = 2131231814;

  public static final int tts_audition_playing_view = 2131231815;

  public static final int tts_bgm_recycler_view = 2131231816;

  public static final int tts_bgm_refresh_layout = 2131231817;

  public static final int tts_breaktime_commit_btn = 2131231818;

  public static final int tts_breaktime_delete_btn = 2131231819;

  public static final int tts_breaktime_seekbar = 2131231820;

  public static final int tts_breaktime_time_tv = 2131231821;

  public static final int tts_config_commit_btn = 2131231822;

  public static final int tts_config_pitch_seekbar = 2131231823;

  public static final int tts_config_pitch_value_tv = 2131231824;

  public static final int tts_config_reset_btn = 2131231825;

  public static final int tts_config_speed_seekbar = 2131231826;

  public static final int tts_config_speed_value_tv = 2131231827;

  public static final int tts_config_volume_seekbar = 2131231828;

  public static final int tts_config_volume_value_tv = 2131231829;

  public static final int tts_draft_cell = 2131231830;

  public static final int tts_editor_accessory_view = 2131231831;

  public static final int tts_editor_anchor_avatar_view = 2131231832;

  public static final int tts_editor_anchor_name_tv = 2131231833;

  public static final int tts_editor_anchor_subtitle_tv = 2131231834;

  public static final int tts_editor_audition_btn = 2131231835;

  public static final int tts_editor_back_btn = 2131231836;

  public static final int tts_editor_change_anchor_iv = 2131231837;

  public static final int tts_editor_commit_btn = 2131231838;

  public static final int tts_editor_favorite_iv = 2131231839;

  public static final int tts_editor_input_edit = 2131231840;

  public static final int tts_editor_input_layout = 2131231841;

  public static final int tts_editor_menu_rv = 2131231842;

  public static final int tts_editor_save_btn = 2131231843;

  public static final int tts_editor_title_bar = 2131231844;

  public static final int tts_editor_title_et = 2131231845;

  public static final int tts_emotion_commit_btn = 2131231846;

  public static final int tts_emotion_recycler_view = 2131231847;

  public static final int tts_favorite_cell = 2131231848;

  public static final int tts_home_banner = 2131231849;

  public static final int tts_home_banner_iv = 2131231850;

  public static final int tts_home_menu_rv = 2131231851;

  public static final int tts_home_recycler_view = 2131231852;

  public static final int tts_home_refresh_layout = 2131231853;

  public static final int tts_home_task_menu = 2131231854;

  public static final int tts_home_work_menu = 2131231855;

  public static final int tts_input_bgm_tv = 2131231856;

  public static final int tts_input_clear_btn = 2131231857;

  public static final int tts_input_words_count_tv = 2131231858;

  public static final int tts_message_tv = 2131231859;

  public static final int tts_negative_btn = 2131231860;

  /**
   * Position 1141, value 2131231861. The variant with suffix 2 takes 2131231862 directly after it,
   * because the shorter name is a prefix of the longer one.
   */
  public static final int tts_option_copy_audio_path_cell = 2131231861;

  public static final int tts_option_copy_audio_path_cell2 = 2131231862;

  public static final int tts_option_copy_task_code_cell = 2131231863;

  public static final int tts_option_delete_cell = 2131231864;

  public static final int tts_option_details_cell = 2131231865;

  public static final int tts_option_download_cell = 2131231866;

  public static final int tts_option_download_cell2 = 2131231867;

  public static final int tts_option_edit_cell = 2131231868;

  public static final int tts_option_export_cell = 2131231869;

  public static final int tts_option_export_cell2 = 2131231870;

  public static final int tts_phoneme_commit_btn = 2131231871;

  public static final int tts_phoneme_recycler_view = 2131231872;

  public static final int tts_phoneme_tv = 2131231873;

  public static final int tts_phoneme_word_tv = 2131231874;

  public static final int tts_positive_btn = 2131231875;

  public static final int tts_role_commit_btn = 2131231876;

  public static final int tts_role_recycler_view = 2131231877;

  public static final int tts_status_iv = 2131231878;

  public static final int tts_task_cell = 2131231879;

  public static final int tts_task_recycler_view = 2131231880;

  public static final int tts_task_refresh_layout = 2131231881;

  /**
   * Position 1162, value 2131231882. It follows the tts_ run because 'v' (118) sorts after 't'
   * (116) at the second character. tvCamera, tvCheck and tvTitle precede tv_audio_name
   * (2131231885).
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

  /**
   * Position 1178, value 2131231898. ucrop_frame, ucrop_multiple and ucrop_photobox follow at
   * 2131231899 to 2131231901.
   */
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

  /**
   * Position 1199, value 2131231919. It sorts before uniform (2131231920) because 'c' (99) is
   * smaller than 'i' (105) at the third character.
   */
  public static final int unchecked = 2131231919;

  public static final int uniform = 2131231920;

  public static final int unlabeled = 2131231921;

  public static final int unregister_agreement_check_view = 2131231922;

  public static final int unregister_commit_btn = 2131231923;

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

  public static final int useLogo = 2131231934;

  public static final int ve_result_layout = 2131231935;

  /**
   * Position 1216, value 2131231936. vertical_only follows at 2131231937.
   */
  public static final int vertical = 2131231936;

  public static final int vertical_only = 2131231937;

  public static final int video_card_view = 2131231938;

  public static final int video_extract_clear_btn = 2131231939;

  public static final int video_extract_commit_btn = 2131231940;

  public static final int video_extract_input_et = 2131231941;

  public static final int video_layout = 2131231942;

  public static final int video_line = 2131231943;

  public static final int video_player_view = 2131231944;

  public static final int video_save_btn = 2131231945;

  public static final int video_size_tv = 2131231946;

  public static final int viewBorder = 2131231947;

  public static final int view_current_select = 2131231948;

  public static final int view_offset_helper = 2131231949;

  public static final int view_overlay = 2131231950;

  public static final int view_transition = 2131231951;

  public static final int view_tree_lifecycle_owner = 2131231952;

  public static final int view_tree_saved_state_registry_owner = 2131231953;

  public static final int view_tree_view_model_store_owner = 2131231954;

  /**
   * Position 1235, value 2131231955. The vip_ names span 2131231955 to 2131231975. vip_text is
   * last because 't' is the highest first letter among the tails.
   */
  public static final int vip_agreement_cell = 2131231955;

  public static final int vip_avatar_view = 2131231956;

  public static final int vip_bg_iv = 2131231957;

  public static final int vip_buy_btn = 2131231958;

  public static final int vip_card = 2131231959;

  public static final int vip_dialog_cancel_btn = 2131231960;

  public static final int vip_dialog_close_btn = 2131231961;

  public static final int vip_dialog_content_view = 2131231962;

  public static final int vip_dialog_done_btn = 2131231963;

  public static final int vip_dialog_title_tv = 2131231964;

  public static final int vip_equity_recycler_view = 2131231965;

  public static final int vip_introduction_cell = 2131231966;

  public static final int vip_logo_iv = 2131231967;

  public static final int vip_marque_view = 2131231968;

  public static final int vip_name_tv = 2131231969;

  public static final int vip_nav_reward_tv = 2131231970;

  public static final int vip_next_btn = 2131231971;

  public static final int vip_nickname_tv = 2131231972;

  public static final int vip_product_recycler_view = 2131231973;

  public static final int vip_subtitle_tv = 2131231974;

  public static final int vip_text = 2131231975;

  /**
   * Position 1256, value 2131231976. visible_removing_fragment_view_tag follows at 2131231977
   * because the bare name is its prefix.
   */
  public static final int visible = 2131231976;

  public static final int visible_removing_fragment_view_tag = 2131231977;

  public static final int voice_avatar_view = 2131231978;

  public static final int voice_content_tv = 2131231979;

  public static final int voice_name_tv = 2131231980;

  public static final int voice_params_tv = 2131231981;

  public static final int volume_progressbar = 2131231982;

  /**
   * Position 1263, value 2131231983.
   */
  public static final int west = 2131231983;

  public static final int widget_container = 2131231984;

  public static final int withText = 2131231985;

  public static final int withinBounds = 2131231986;

  public static final int wrap = 2131231987;

  /**
   * Position 1268, value 2131231988. wrap (2131231987) precedes it, and wrap_content_constrained
   * (2131231989) follows because the shorter name is a prefix.
   */
  public static final int wrap_content = 2131231988;

  public static final int wrap_content_constrained = 2131231989;

  public static final int wrap_reverse = 2131231990;

  public static final int wrapper_controls = 2131231991;

  public static final int wrapper_reset_rotate = 2131231992;

  public static final int wrapper_rotate_by_angle = 2131231993;

  public static final int wrapper_states = 2131231994;

  /**
   * Position 1275, value 2131231995. It precedes the x_ names because 'w' (119) is smaller than
   * 'x' (120).
   */
  public static final int wx_login_btn = 2131231995;

  public static final int x_left = 2131231996;

  public static final int x_right = 2131231997;

  /**
   * Position 1278, value 2131231998.
   */
  public static final int yes_btn = 2131231998;

  /**
   * Last constant, at position 1279, so the value is 2131230720 + 1279 = 2131231999. The class
   * therefore holds 1280 constants. A new name inserted in sorted order while keeping values
   * consecutive would shift every later value by one. Classes compiled earlier keep the old
   * inlined values, because each field is a compile-time constant.
   */
  public static final int zero_corner_chip = 2131231999;
}
