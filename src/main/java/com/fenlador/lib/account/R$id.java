/*
 * Holds named int identifiers as compile-time constants and nothing else. There are no methods, no
 * mutable state and no required call order, so other code only reads these fields by name. Each
 * field is a public static final int with a hexadecimal literal, which makes it a constant
 * expression that javac copies into every class that uses it. The names are listed in
 * character-code order, and the values rise along with that order, so no two fields share a value.
 */
package com.fenlador.lib.account;

/**
 * Declared final with only a private constructor, so it can't be subclassed or instantiated from
 * outside. The dollar sign is a legal identifier character, so source code reaches these fields as
 * R$id.name, and a field name that doesn't exist here fails at compile time rather than at run
 * time.
 */
public final class R$id {
  /**
   * Because the initializer is a literal, any class that reads BL_TR at compile time gets
   * 0x7f080001 (decimal 2131230721) written into its own bytecode. Changing the value here has no
   * effect on those callers until they are recompiled. Each literal in this class starts with
   * 0x7f, which is below 0x80, so every value is a positive int and compares with == without sign
   * surprises.
   */
  public static final int BL_TR=0x7f080001;

  /**
   * Reading a constant variable such as BOTTOM_END doesn't trigger initialization of R$id, because
   * the compiler has already substituted the number. Code that depends on class loading side
   * effects can't rely on these fields to cause them.
   */
  public static final int BOTTOM_END=0x7f080002;

  public static final int BOTTOM_START=0x7f080003;

  public static final int BOTTOM_TOP=0x7f080004;

  public static final int BR_TL=0x7f080005;

  /**
   * The listing follows character-code order, so FixedBehind sits after BR_TL and before
   * LEFT_RIGHT. 'F' (70) lies between 'B' (66) and 'L' (76), and FixedFront follows it at
   * 0x7f080009 because 'B' comes before 'F' in the second word.
   */
  public static final int FixedBehind=0x7f080008;

  public static final int FixedFront=0x7f080009;

  public static final int LEFT_RIGHT=0x7f08000a;

  public static final int MatchLayout=0x7f08000c;

  public static final int NO_DEBUG=0x7f08000d;

  public static final int RIGHT_LEFT=0x7f08000e;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 0x7f080010, 0x7f080011 and 0x7f080012. PATH
   * precedes PROGRESS because their second characters compare 'A' (65) before 'R' (82). They are
   * three distinct ints, so a test must use the exact constant it means.
   */
  public static final int SHOW_ALL=0x7f080010;

  public static final int SHOW_PATH=0x7f080011;

  public static final int SHOW_PROGRESS=0x7f080012;

  /**
   * Java names are case-sensitive, so Scale here (0x7f080014) and scale further down (0x7f08032a)
   * are separate constants with different values. Using one where the other is meant compiles
   * without any warning but yields a different number at run time.
   */
  public static final int Scale=0x7f080014;

  public static final int TL_BR=0x7f080015;

  public static final int TOP_BOTTOM=0x7f080016;

  public static final int TOP_END=0x7f080017;

  public static final int TOP_START=0x7f080018;

  public static final int TR_BL=0x7f080019;

  public static final int Translate=0x7f08001a;

  /**
   * Upper-case names end at Translate (0x7f08001a), and this is the first lower-case name, because
   * 'a' (97) follows every upper-case letter (65 to 90). The five ac_security_* fields that start
   * here hold the consecutive values 0x7f080023 through 0x7f080027.
   */
  public static final int ac_security_password_cell=0x7f080023;

  public static final int ac_security_phone_cell=0x7f080024;

  public static final int ac_security_sign_out_tv=0x7f080025;

  public static final int ac_security_unregister_cell=0x7f080026;

  public static final int ac_security_username_cell=0x7f080027;

  public static final int accelerate=0x7f080028;

  public static final int accessibility_action_clickable_span=0x7f080029;

  /**
   * The numbered accessibility_custom_action_* series is ordered as text, not as numbers. After _1
   * (0x7f08002b) come _10 (0x7f08002c) through _19 (0x7f080035), and only then _2 (0x7f080036).
   * Deriving one of these from an index by adding it to _0 gives the wrong field: _0 + 2 is
   * 0x7f08002c, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0=0x7f08002a;

  public static final int accessibility_custom_action_1=0x7f08002b;

  public static final int accessibility_custom_action_10=0x7f08002c;

  public static final int accessibility_custom_action_11=0x7f08002d;

  public static final int accessibility_custom_action_12=0x7f08002e;

  public static final int accessibility_custom_action_13=0x7f08002f;

  public static final int accessibility_custom_action_14=0x7f080030;

  public static final int accessibility_custom_action_15=0x7f080031;

  public static final int accessibility_custom_action_16=0x7f080032;

  public static final int accessibility_custom_action_17=0x7f080033;

  public static final int accessibility_custom_action_18=0x7f080034;

  public static final int accessibility_custom_action_19=0x7f080035;

  /**
   * _19 ends at 0x7f080035 and _2 takes the next value, 0x7f080036. Together the 32 fields _0 to
   * _31 fill the 32 consecutive values 0x7f08002a through 0x7f080049, but not in the order of
   * their numeric suffixes.
   */
  public static final int accessibility_custom_action_2=0x7f080036;

  public static final int accessibility_custom_action_20=0x7f080037;

  public static final int accessibility_custom_action_21=0x7f080038;

  public static final int accessibility_custom_action_22=0x7f080039;

  public static final int accessibility_custom_action_23=0x7f08003a;

  public static final int accessibility_custom_action_24=0x7f08003b;

  public static final int accessibility_custom_action_25=0x7f08003c;

  public static final int accessibility_custom_action_26=0x7f08003d;

  public static final int accessibility_custom_action_27=0x7f08003e;

  public static final int accessibility_custom_action_28=0x7f08003f;

  public static final int accessibility_custom_action_29=0x7f080040;

  public static final int accessibility_custom_action_3=0x7f080041;

  public static final int accessibility_custom_action_30=0x7f080042;

  public static final int accessibility_custom_action_31=0x7f080043;

  public static final int accessibility_custom_action_4=0x7f080044;

  public static final int accessibility_custom_action_5=0x7f080045;

  public static final int accessibility_custom_action_6=0x7f080046;

  public static final int accessibility_custom_action_7=0x7f080047;

  public static final int accessibility_custom_action_8=0x7f080048;

  public static final int accessibility_custom_action_9=0x7f080049;

  /**
   * Five names sharing the prefix action show the character ordering after it. action0
   * (0x7f08004a) comes first because '0' is 48. The actionDown forms follow at 0x7f08004b and
   * 0x7f08004c ('D' is 68), then actionUp at 0x7f08004d ('U' is 85). action_bar comes last at
   * 0x7f08004e, because '_' is 95.
   */
  public static final int action0=0x7f08004a;

  public static final int actionDown=0x7f08004b;

  public static final int actionDownUp=0x7f08004c;

  public static final int actionUp=0x7f08004d;

  public static final int action_bar=0x7f08004e;

  public static final int action_bar_activity_content=0x7f08004f;

  public static final int action_bar_container=0x7f080050;

  public static final int action_bar_root=0x7f080051;

  public static final int action_bar_spinner=0x7f080052;

  public static final int action_bar_subtitle=0x7f080053;

  public static final int action_bar_title=0x7f080054;

  public static final int action_container=0x7f080055;

  public static final int action_context_bar=0x7f080056;

  public static final int action_divider=0x7f080057;

  public static final int action_image=0x7f080058;

  public static final int action_menu_divider=0x7f080059;

  public static final int action_menu_presenter=0x7f08005a;

  public static final int action_mode_bar=0x7f08005b;

  public static final int action_mode_bar_stub=0x7f08005c;

  public static final int action_mode_close_button=0x7f08005d;

  public static final int action_text=0x7f08005e;

  public static final int actions=0x7f08005f;

  public static final int activity_chooser_view_content=0x7f080060;

  public static final int ad_full_id=0x7f080061;

  public static final int ad_small_id=0x7f080062;

  public static final int ad_time=0x7f080063;

  public static final int add=0x7f080064;

  public static final int agreement_check_box=0x7f080065;

  public static final int agreement_text_view=0x7f080066;

  public static final int alertTitle=0x7f080067;

  public static final int alignContent=0x7f080068;

  public static final int alignTitle=0x7f080069;

  public static final int aligned=0x7f08006a;

  public static final int allStates=0x7f08006c;

  public static final int animateToEnd=0x7f080080;

  public static final int animateToStart=0x7f080081;

  public static final int antiClockwise=0x7f080082;

  public static final int anticipate=0x7f080083;

  public static final int app_video_brightness=0x7f080084;

  public static final int app_video_brightness_box=0x7f080085;

  public static final int app_video_brightness_icon=0x7f080086;

  public static final int arc=0x7f080087;

  public static final int asConfigured=0x7f080088;

  public static final int async=0x7f0800a1;

  public static final int auto=0x7f0800a4;

  public static final int autoComplete=0x7f0800a5;

  public static final int autoCompleteToEnd=0x7f0800a6;

  public static final int autoCompleteToStart=0x7f0800a7;

  public static final int automatic=0x7f0800a8;

  public static final int back=0x7f0800a9;

  public static final int back_tiny=0x7f0800aa;

  public static final int barrier=0x7f0800ab;

  public static final int baseline=0x7f0800ac;

  public static final int bestChoice=0x7f0800af;

  public static final int blocking=0x7f0800b4;

  public static final int bottom=0x7f0800b5;

  public static final int bottom_line=0x7f0800b9;

  public static final int bottom_nar_bar=0x7f0800ba;

  public static final int bottom_progressbar=0x7f0800bb;

  public static final int bounce=0x7f0800bc;

  public static final int btnCheck=0x7f0800c0;

  public static final int btnOk=0x7f0800c1;

  public static final int btn_cancel=0x7f0800c2;

  public static final int btn_commit=0x7f0800c3;

  public static final int buttonPanel=0x7f0800c4;

  public static final int callMeasure=0x7f0800c6;

  public static final int cancel_action=0x7f0800c7;

  public static final int cancel_button=0x7f0800c8;

  public static final int captcha_edit=0x7f0800c9;

  public static final int captcha_iv=0x7f0800ca;

  public static final int carryVelocity=0x7f0800cc;

  public static final int cb_original=0x7f0800cd;

  public static final int cell_container_ll=0x7f0800ce;

  public static final int cell_disclosure_iv=0x7f0800d0;

  public static final int cell_left_icon_iv=0x7f0800d1;

  public static final int cell_separator_view=0x7f0800d2;

  public static final int cell_subtitle_tv=0x7f0800d4;

  public static final int cell_switcher=0x7f0800d5;

  public static final int cell_title_tv=0x7f0800d6;

  public static final int cell_value_tv=0x7f0800d7;

  public static final int center=0x7f0800d8;

  /**
   * A name that is a prefix of another sorts first, so chain (0x7f0800db) precedes chain2
   * (0x7f0800dc). The same rule places chip (0x7f0800e1) just before chip1, chip2 and chip3, which
   * take 0x7f0800e2 to 0x7f0800e4.
   */
  public static final int chain=0x7f0800db;

  public static final int chain2=0x7f0800dc;

  public static final int checkbox=0x7f0800de;

  public static final int checked=0x7f0800df;

  public static final int checkmark=0x7f0800e0;

  public static final int chip=0x7f0800e1;

  public static final int chip1=0x7f0800e2;

  public static final int chip2=0x7f0800e3;

  public static final int chip3=0x7f0800e4;

  public static final int chip_group=0x7f0800e5;

  public static final int chronometer=0x7f0800e6;

  public static final int circle_center=0x7f0800e7;

  public static final int clear_text=0x7f0800e9;

  public static final int clockwise=0x7f0800ec;

  public static final int closest=0x7f0800ed;

  public static final int column=0x7f0800f6;

  public static final int column_reverse=0x7f0800f7;

  public static final int common_web_back_btn=0x7f0800fa;

  public static final int common_web_close_btn=0x7f0800fb;

  public static final int common_web_progress_bar=0x7f0800fc;

  public static final int common_web_refresh_layout=0x7f0800fd;

  public static final int common_web_title_bar=0x7f0800fe;

  public static final int common_web_title_tv=0x7f0800ff;

  public static final int common_web_view=0x7f080100;

  public static final int confirm_button=0x7f080101;

  public static final int constraint=0x7f080102;

  public static final int container=0x7f080103;

  public static final int content=0x7f080104;

  public static final int contentPanel=0x7f080105;

  public static final int contiguous=0x7f080107;

  public static final int continuousVelocity=0x7f080108;

  public static final int controls_shadow=0x7f080109;

  public static final int controls_wrapper=0x7f08010a;

  public static final int coordinator=0x7f08010b;

  public static final int cos=0x7f08010c;

  public static final int counterclockwise=0x7f08010d;

  public static final int current=0x7f080113;

  public static final int currentState=0x7f080114;

  public static final int custom=0x7f080115;

  public static final int customPanel=0x7f080116;

  public static final int cut=0x7f080117;

  public static final int date_picker_actions=0x7f080118;

  public static final int decelerate=0x7f080119;

  public static final int decelerateAndComplete=0x7f08011a;

  public static final int decor_content_parent=0x7f08011b;

  public static final int default_activity_button=0x7f08011c;

  public static final int deltaRelative=0x7f08011d;

  public static final int design_bottom_sheet=0x7f080120;

  public static final int design_menu_item_action_area=0x7f080121;

  public static final int design_menu_item_action_area_stub=0x7f080122;

  public static final int design_menu_item_text=0x7f080123;

  public static final int design_navigation_view=0x7f080124;

  public static final int detail=0x7f080125;

  public static final int dialog_button=0x7f080126;

  public static final int dialog_message_tv=0x7f080128;

  public static final int dialog_progress_bar=0x7f080129;

  public static final int disjoint=0x7f080130;

  public static final int download_cancel_tv=0x7f080131;

  public static final int download_progress_bar=0x7f080132;

  public static final int download_progress_tv=0x7f080133;

  public static final int dragAnticlockwise=0x7f080145;

  public static final int dragClockwise=0x7f080146;

  public static final int dragDown=0x7f080147;

  public static final int dragEnd=0x7f080148;

  public static final int dragLeft=0x7f080149;

  public static final int dragRight=0x7f08014a;

  public static final int dragStart=0x7f08014b;

  public static final int dragUp=0x7f08014c;

  public static final int dropdown_menu=0x7f08014d;

  public static final int duration_image_tip=0x7f08014e;

  public static final int duration_progressbar=0x7f08014f;

  public static final int easeIn=0x7f080150;

  public static final int easeInOut=0x7f080151;

  public static final int easeOut=0x7f080152;

  public static final int east=0x7f080153;

  public static final int edit_query=0x7f080154;

  public static final int elastic=0x7f080155;

  /**
   * As a constant expression, end can serve as a case label in a switch over an int. Two case
   * labels with equal values would not compile, which can't happen among these fields because
   * their values all differ.
   */
  public static final int end=0x7f08015b;

  public static final int endToStart=0x7f08015c;

  public static final int end_padder=0x7f08015d;

  public static final int expand_activities_button=0x7f080163;

  public static final int expanded_menu=0x7f080164;

  public static final int fade=0x7f080166;

  public static final int female_cell=0x7f08016c;

  public static final int fill=0x7f08016d;

  public static final int filled=0x7f080170;

  public static final int first_image=0x7f080175;

  public static final int fixed=0x7f080177;

  public static final int flex_end=0x7f080178;

  public static final int flex_start=0x7f080179;

  public static final int flip=0x7f08017a;

  public static final int float_frame_close_btn=0x7f08017b;

  public static final int float_frame_layout=0x7f08017c;

  public static final int floating=0x7f08017d;

  public static final int folder_list=0x7f08017e;

  public static final int forever=0x7f08017f;

  public static final int fragment_container=0x7f080180;

  public static final int fragment_container_view_tag=0x7f080181;

  public static final int frost=0x7f080182;

  public static final int full_id=0x7f080183;

  public static final int fullscreen=0x7f080184;

  public static final int gender_pick_commit_btn=0x7f080185;

  public static final int ghost_view=0x7f080186;

  public static final int ghost_view_holder=0x7f080187;

  public static final int glide_custom_view_target_tag=0x7f080188;

  public static final int gone=0x7f080189;

  public static final int group_divider=0x7f0801a7;

  public static final int guideline=0x7f0801aa;

  public static final int hardware=0x7f0801ab;

  public static final int header_title=0x7f0801ac;

  public static final int home=0x7f0801ae;

  public static final int honorRequest=0x7f0801b3;

  public static final int horizontal=0x7f0801b4;

  public static final int horizontal_only=0x7f0801b5;

  public static final int icon=0x7f0801b7;

  public static final int icon_group=0x7f0801b8;

  public static final int ignore=0x7f0801ba;

  public static final int ignoreRequest=0x7f0801bb;

  public static final int image=0x7f0801bc;

  public static final int image_view_crop=0x7f0801be;

  public static final int image_view_logo=0x7f0801bf;

  public static final int image_view_state_aspect_ratio=0x7f0801c0;

  public static final int image_view_state_rotate=0x7f0801c1;

  public static final int image_view_state_scale=0x7f0801c2;

  public static final int immediateStop=0x7f0801c6;

  public static final int included=0x7f0801c7;

  public static final int info=0x7f0801c9;

  public static final int input_clear_btn=0x7f0801ca;

  public static final int input_commit_btn=0x7f0801cb;

  public static final int input_edit=0x7f0801cc;

  public static final int invisible=0x7f0801de;

  public static final int inviter_code_input=0x7f0801df;

  public static final int inviter_commit_btn=0x7f0801e0;

  public static final int inward=0x7f0801e1;

  public static final int italic=0x7f0801e2;

  public static final int item_touch_helper_previous_elevation=0x7f0801e3;

  public static final int ivEditor=0x7f0801e4;

  public static final int ivImage=0x7f0801e5;

  public static final int ivPicture=0x7f0801e6;

  public static final int ivPlay=0x7f0801e7;

  public static final int iv_photo=0x7f0801e8;

  public static final int iv_play_back=0x7f0801e9;

  public static final int iv_play_fast=0x7f0801ea;

  public static final int iv_play_video=0x7f0801eb;

  public static final int jumpToEnd=0x7f0801ec;

  public static final int jumpToStart=0x7f0801ed;

  public static final int jump_ad=0x7f0801ee;

  public static final int labeled=0x7f0801f4;

  public static final int layout=0x7f0801f8;

  public static final int layout_aspect_ratio=0x7f0801f9;

  public static final int layout_bottom=0x7f0801fa;

  public static final int layout_rotate_wheel=0x7f0801fb;

  public static final int layout_scale_wheel=0x7f0801fc;

  public static final int layout_top=0x7f0801fd;

  public static final int left=0x7f0801fe;

  public static final int leftToRight=0x7f0801ff;

  /**
   * line1 (0x7f080201) and line3 (0x7f080202) hold adjacent values even though their suffixes skip
   * 2. The digit belongs only to the name and can't be used to work out a value.
   */
  public static final int line1=0x7f080201;

  public static final int line3=0x7f080202;

  public static final int linear=0x7f080203;

  public static final int listMode=0x7f080204;

  public static final int list_item=0x7f080205;

  public static final int ll_play_menu=0x7f080206;

  public static final int loading=0x7f080207;

  public static final int lock_screen=0x7f080209;

  public static final int login_agreement_check_view=0x7f08020a;

  public static final int login_captcha_input=0x7f08020b;

  public static final int login_commit_btn=0x7f08020c;

  public static final int login_inviter_code_edit=0x7f08020d;

  public static final int login_inviter_switch_btn=0x7f08020e;

  public static final int login_password_edit=0x7f08020f;

  public static final int login_phone_edit=0x7f080210;

  public static final int login_smscode_edit=0x7f080211;

  public static final int login_smscode_send_btn=0x7f080212;

  public static final int login_tab_layout=0x7f080213;

  public static final int login_third_fragment=0x7f080214;

  public static final int login_username_edit=0x7f080215;

  public static final int login_view_pager2=0x7f080216;

  public static final int lottie_layer_name=0x7f080217;

  public static final int magical=0x7f080218;

  public static final int male_cell=0x7f08021f;

  public static final int masked=0x7f080220;

  public static final int match_constraint=0x7f080221;

  /**
   * match_parent is an identifier (0x7f080222, a large positive int), not the -1 of
   * ViewGroup.LayoutParams.MATCH_PARENT. wrap_content (0x7f0804f4) likewise differs from
   * WRAP_CONTENT's -2. Passing either as a layout width or height would request a size of about
   * two billion pixels.
   */
  public static final int match_parent=0x7f080222;

  public static final int material_clock_display=0x7f080223;

  public static final int material_clock_face=0x7f080224;

  public static final int material_clock_hand=0x7f080225;

  public static final int material_clock_period_am_button=0x7f080226;

  public static final int material_clock_period_pm_button=0x7f080227;

  public static final int material_clock_period_toggle=0x7f080228;

  public static final int material_hour_text_input=0x7f080229;

  public static final int material_hour_tv=0x7f08022a;

  public static final int material_label=0x7f08022b;

  public static final int material_minute_text_input=0x7f08022c;

  public static final int material_minute_tv=0x7f08022d;

  public static final int material_textinput_timepicker=0x7f08022e;

  public static final int material_timepicker_cancel_button=0x7f08022f;

  public static final int material_timepicker_container=0x7f080230;

  public static final int material_timepicker_edit_text=0x7f080231;

  public static final int material_timepicker_mode_button=0x7f080232;

  public static final int material_timepicker_ok_button=0x7f080233;

  public static final int material_timepicker_view=0x7f080234;

  public static final int material_value_index=0x7f080235;

  public static final int media_actions=0x7f08023f;

  public static final int menu_crop=0x7f080247;

  public static final int menu_loader=0x7f08024b;

  public static final int message=0x7f08024f;

  public static final int middle=0x7f080250;

  public static final int mini=0x7f080263;

  public static final int month_grid=0x7f080264;

  public static final int month_navigation_bar=0x7f080265;

  public static final int month_navigation_fragment_toggle=0x7f080266;

  public static final int month_navigation_next=0x7f080267;

  public static final int month_navigation_previous=0x7f080268;

  public static final int month_title=0x7f080269;

  public static final int motion_base=0x7f08026a;

  public static final int mtrl_anchor_parent=0x7f08026b;

  public static final int mtrl_calendar_day_selector_frame=0x7f08026c;

  public static final int mtrl_calendar_days_of_week=0x7f08026d;

  public static final int mtrl_calendar_frame=0x7f08026e;

  public static final int mtrl_calendar_main_pane=0x7f08026f;

  public static final int mtrl_calendar_months=0x7f080270;

  public static final int mtrl_calendar_selection_frame=0x7f080271;

  public static final int mtrl_calendar_text_input_frame=0x7f080272;

  public static final int mtrl_calendar_year_selector_frame=0x7f080273;

  public static final int mtrl_card_checked_layer_id=0x7f080274;

  public static final int mtrl_child_content_container=0x7f080275;

  public static final int mtrl_internal_children_alpha_tag=0x7f080276;

  public static final int mtrl_motion_snapshot_view=0x7f080277;

  public static final int mtrl_picker_fullscreen=0x7f080278;

  public static final int mtrl_picker_header=0x7f080279;

  public static final int mtrl_picker_header_selection_text=0x7f08027a;

  public static final int mtrl_picker_header_title_and_selection=0x7f08027b;

  public static final int mtrl_picker_header_toggle=0x7f08027c;

  public static final int mtrl_picker_text_input_date=0x7f08027d;

  public static final int mtrl_picker_text_input_range_end=0x7f08027e;

  public static final int mtrl_picker_text_input_range_start=0x7f08027f;

  public static final int mtrl_picker_title_text=0x7f080280;

  public static final int mtrl_view_tag_bottom_padding=0x7f080281;

  public static final int multiply=0x7f080294;

  public static final int music_seek_bar=0x7f080295;

  public static final int navigation_bar_item_icon_view=0x7f080296;

  public static final int navigation_bar_item_labels_group=0x7f080297;

  public static final int navigation_bar_item_large_label_view=0x7f080298;

  public static final int navigation_bar_item_small_label_view=0x7f080299;

  public static final int navigation_header_container=0x7f08029a;

  public static final int neverCompleteToEnd=0x7f08029c;

  public static final int neverCompleteToStart=0x7f08029d;

  public static final int noState=0x7f0802a0;

  public static final int none=0x7f0802a1;

  public static final int normal=0x7f0802a2;

  public static final int north=0x7f0802a3;

  public static final int notification_background=0x7f0802a5;

  public static final int notification_main_column=0x7f0802a6;

  public static final int notification_main_column_container=0x7f0802a7;

  public static final int nowrap=0x7f0802a8;

  public static final int off=0x7f0802ae;

  public static final int on=0x7f0802af;

  public static final int outline=0x7f0802b1;

  public static final int outward=0x7f0802b2;

  public static final int overshoot=0x7f0802b3;

  public static final int packed=0x7f0802b4;

  public static final int parallax=0x7f0802b5;

  public static final int parent=0x7f0802b6;

  public static final int parentPanel=0x7f0802b7;

  public static final int parentRelative=0x7f0802b8;

  public static final int parent_matrix=0x7f0802b9;

  public static final int password_toggle=0x7f0802ba;

  public static final int path=0x7f0802bb;

  public static final int pathRelative=0x7f0802bc;

  public static final int percent=0x7f0802be;

  public static final int pin=0x7f0802bf;

  public static final int position=0x7f0802c2;

  public static final int postLayout=0x7f0802c3;

  public static final int preset_order_alipay_cell=0x7f0802c4;

  public static final int preset_order_commit_btn=0x7f0802c5;

  public static final int preset_order_price_cell=0x7f0802c6;

  public static final int preset_order_product_name_cell=0x7f0802c7;

  public static final int preset_order_product_type_cell=0x7f0802c8;

  public static final int preset_order_wxpay_cell=0x7f0802c9;

  public static final int preview_image=0x7f0802ca;

  public static final int preview_layout=0x7f0802cb;

  public static final int privacy_accept_btn=0x7f0802cc;

  public static final int privacy_dialog_app_name_tv=0x7f0802cd;

  public static final int privacy_dialog_logo_iv=0x7f0802ce;

  public static final int privacy_message_tv=0x7f0802cf;

  public static final int privacy_reject_btn=0x7f0802d0;

  public static final int profile_avatar_view=0x7f0802d6;

  public static final int profile_binding_inviter_cell=0x7f0802d7;

  public static final int profile_nickname_cell=0x7f0802d8;

  public static final int profile_sex_cell=0x7f0802d9;

  public static final int progress=0x7f0802da;

  public static final int progress_circular=0x7f0802dc;

  public static final int progress_horizontal=0x7f0802dd;

  public static final int ps_complete_select=0x7f0802e4;

  public static final int ps_iv_arrow=0x7f0802e5;

  public static final int ps_iv_delete=0x7f0802e6;

  public static final int ps_iv_left_back=0x7f0802e7;

  public static final int ps_rl_album_bg=0x7f0802e8;

  public static final int ps_rl_album_click=0x7f0802e9;

  public static final int ps_tv_cancel=0x7f0802ea;

  public static final int ps_tv_complete=0x7f0802eb;

  public static final int ps_tv_editor=0x7f0802ec;

  public static final int ps_tv_photo=0x7f0802ed;

  public static final int ps_tv_preview=0x7f0802ee;

  public static final int ps_tv_select_num=0x7f0802ef;

  public static final int ps_tv_selected=0x7f0802f0;

  public static final int ps_tv_selected_word=0x7f0802f1;

  public static final int ps_tv_title=0x7f0802f2;

  public static final int ps_tv_video=0x7f0802f3;

  public static final int qx_crop_civ=0x7f0802f4;

  public static final int qx_crop_save_btn=0x7f0802f5;

  public static final int qx_crop_ucrop_frame=0x7f0802f6;

  public static final int qx_crop_ucrop_view=0x7f0802f7;

  public static final int radio=0x7f0802f8;

  public static final int rectangles=0x7f0802fd;

  public static final int recycler=0x7f0802fe;

  public static final int recycler_gallery=0x7f0802ff;

  public static final int report_commit_btn=0x7f080301;

  public static final int report_content_et=0x7f080302;

  public static final int report_email_et=0x7f080303;

  public static final int report_other_contacts_et=0x7f080304;

  public static final int restart=0x7f080305;

  public static final int reverse=0x7f080306;

  public static final int reverseSawtooth=0x7f080307;

  public static final int reward_dialog_close_btn=0x7f080308;

  public static final int reward_dialog_commit_btn=0x7f080309;

  public static final int reward_dialog_content=0x7f08030a;

  public static final int reward_dialog_message_tv=0x7f08030b;

  public static final int reward_dialog_tips_tv=0x7f08030c;

  public static final int reward_dialog_title_tv=0x7f08030d;

  public static final int right=0x7f08030e;

  public static final int rightToLeft=0x7f08030f;

  public static final int right_icon=0x7f080310;

  public static final int right_side=0x7f080311;

  public static final int rl_title_bar=0x7f080312;

  public static final int rootView=0x7f080316;

  public static final int rootViewBg=0x7f080317;

  public static final int rotate_scroll_wheel=0x7f080318;

  public static final int round_group=0x7f080319;

  public static final int rounded=0x7f08031a;

  public static final int row=0x7f08031b;

  public static final int row_index_key=0x7f08031c;

  public static final int row_reverse=0x7f08031d;

  public static final int save_non_transition_alpha=0x7f080327;

  public static final int save_overlay_view=0x7f080328;

  public static final int sawtooth=0x7f080329;

  public static final int scale=0x7f08032a;

  public static final int scale_scroll_wheel=0x7f08032b;

  public static final int screen=0x7f08032c;

  public static final int scrollIndicatorDown=0x7f080336;

  public static final int scrollIndicatorUp=0x7f080337;

  public static final int scrollView=0x7f080338;

  public static final int scrollable=0x7f080339;

  public static final int search_badge=0x7f08033a;

  public static final int search_bar=0x7f08033b;

  public static final int search_button=0x7f08033c;

  public static final int search_close_btn=0x7f08033d;

  public static final int search_edit_frame=0x7f08033e;

  public static final int search_go_btn=0x7f08033f;

  public static final int search_mag_icon=0x7f080340;

  public static final int search_plate=0x7f080341;

  public static final int search_src_text=0x7f080342;

  public static final int search_voice_btn=0x7f080343;

  public static final int security_captcha_input=0x7f080344;

  public static final int security_commit_btn=0x7f080345;

  public static final int security_new_password_edit=0x7f080346;

  /**
   * security_new_password_edit (0x7f080346) and security_new_password_edit2 (0x7f080347) differ by
   * one, by the prefix rule. security_old_password_edit follows at 0x7f080348 because 'n' (110)
   * precedes 'o' (111).
   */
  public static final int security_new_password_edit2=0x7f080347;

  public static final int security_old_password_edit=0x7f080348;

  public static final int security_phone_edit=0x7f080349;

  public static final int security_smscode_edit=0x7f08034a;

  public static final int security_smscode_send_btn=0x7f08034b;

  public static final int select_click_area=0x7f08034c;

  public static final int select_dialog_listview=0x7f08034d;

  public static final int selected=0x7f08034e;

  public static final int selection_type=0x7f08034f;

  public static final int send_btn=0x7f080350;

  public static final int sharedValueSet=0x7f080351;

  public static final int sharedValueUnset=0x7f080352;

  public static final int shortcut=0x7f080353;

  public static final int sin=0x7f080357;

  public static final int skipped=0x7f08035a;

  public static final int slide=0x7f08035b;

  public static final int small_close=0x7f08035c;

  public static final int small_id=0x7f08035d;

  public static final int snackbar_action=0x7f08035e;

  public static final int snackbar_text=0x7f08035f;

  public static final int software=0x7f080362;

  public static final int south=0x7f080363;

  public static final int space_around=0x7f080364;

  public static final int space_between=0x7f080365;

  public static final int space_evenly=0x7f080366;

  public static final int spacer=0x7f080367;

  public static final int special_effects_controller_view_tag=0x7f080368;

  public static final int spline=0x7f08036a;

  public static final int split_action_bar=0x7f08036b;

  public static final int spread=0x7f08036c;

  public static final int spread_inside=0x7f08036d;

  public static final int spring=0x7f08036e;

  public static final int square=0x7f08036f;

  public static final int src_atop=0x7f080370;

  public static final int src_in=0x7f080371;

  public static final int src_over=0x7f080372;

  public static final int srl_classics_arrow=0x7f080373;

  public static final int srl_classics_center=0x7f080374;

  public static final int srl_classics_progress=0x7f080375;

  public static final int srl_classics_title=0x7f080376;

  public static final int srl_classics_update=0x7f080377;

  public static final int srl_tag=0x7f080378;

  public static final int standard=0x7f080379;

  public static final int start=0x7f08037a;

  public static final int startHorizontal=0x7f08037b;

  public static final int startToEnd=0x7f08037c;

  public static final int startVertical=0x7f08037d;

  public static final int state_aspect_ratio=0x7f08037e;

  public static final int state_rotate=0x7f08037f;

  public static final int state_scale=0x7f080380;

  public static final int staticLayout=0x7f080381;

  public static final int staticPostLayout=0x7f080382;

  public static final int status_bar_latest_event_content=0x7f080383;

  public static final int stop=0x7f080384;

  public static final int stretch=0x7f080385;

  public static final int submenuarrow=0x7f080386;

  public static final int submit_area=0x7f080387;

  public static final int support_container=0x7f080389;

  public static final int surface_container=0x7f08038a;

  public static final int tabMode=0x7f08038b;

  public static final int tag_accessibility_actions=0x7f08038c;

  public static final int tag_accessibility_clickable_spans=0x7f08038d;

  public static final int tag_accessibility_heading=0x7f08038e;

  public static final int tag_accessibility_pane_title=0x7f08038f;

  public static final int tag_on_apply_window_listener=0x7f080390;

  public static final int tag_on_receive_content_listener=0x7f080391;

  public static final int tag_on_receive_content_mime_types=0x7f080392;

  public static final int tag_screen_reader_focusable=0x7f080393;

  public static final int tag_state_description=0x7f080394;

  public static final int tag_transition_group=0x7f080395;

  public static final int tag_unhandled_key_event_manager=0x7f080396;

  public static final int tag_unhandled_key_listeners=0x7f080397;

  public static final int tag_window_insets_animation_callback=0x7f080398;

  /**
   * Values rise but not always by one. tag_window_insets_animation_callback is 0x7f080398 and this
   * field is 0x7f0803d3, so subtracting neighbouring constants gives no count of fields between
   * them.
   */
  public static final int test_checkbox_android_button_tint=0x7f0803d3;

  public static final int test_checkbox_app_button_tint=0x7f0803d4;

  public static final int test_radiobutton_android_button_tint=0x7f0803d5;

  public static final int test_radiobutton_app_button_tint=0x7f0803d6;

  public static final int text=0x7f0803d7;

  public static final int text2=0x7f0803d8;

  public static final int textSpacerNoButtons=0x7f0803da;

  public static final int textSpacerNoTitle=0x7f0803db;

  public static final int text_input_end_icon=0x7f0803de;

  public static final int text_input_error_icon=0x7f0803df;

  public static final int text_input_start_icon=0x7f0803e0;

  public static final int text_view_crop=0x7f0803e1;

  public static final int text_view_rotate=0x7f0803e2;

  public static final int text_view_scale=0x7f0803e3;

  public static final int textinput_counter=0x7f0803e4;

  public static final int textinput_error=0x7f0803e5;

  public static final int textinput_helper_text=0x7f0803e6;

  public static final int textinput_placeholder=0x7f0803e7;

  public static final int textinput_prefix_text=0x7f0803e8;

  public static final int textinput_suffix_text=0x7f0803e9;

  public static final int thumb=0x7f0803ea;

  public static final int time=0x7f0803eb;

  public static final int time_tv=0x7f0803ec;

  public static final int title=0x7f0803ed;

  public static final int titleDividerNoCustom=0x7f0803ee;

  public static final int title_bar=0x7f0803ef;

  public static final int title_bar_line=0x7f0803f0;

  public static final int title_template=0x7f0803f1;

  public static final int toolbar=0x7f0803f4;

  public static final int toolbar_title=0x7f0803f5;

  public static final int top=0x7f0803f6;

  public static final int topPanel=0x7f0803f8;

  public static final int top_line=0x7f0803fa;

  public static final int top_status_bar=0x7f0803fb;

  public static final int total=0x7f0803fc;

  public static final int touch_outside=0x7f0803fd;

  public static final int transition_current_scene=0x7f080421;

  public static final int transition_layout_save=0x7f080422;

  public static final int transition_position=0x7f080423;

  public static final int transition_scene_layoutid_cache=0x7f080424;

  public static final int transition_transform=0x7f080425;

  public static final int triangle=0x7f080431;

  /**
   * Mixed naming styles sort purely by character code. tvCamera (0x7f08048a), tvCheck and tvTitle
   * precede tv_audio_name (0x7f08048d) because 'C' (67) and 'T' (84) are below '_' (95), and all
   * of them follow triangle because 'r' (114) is below 'v' (118).
   */
  public static final int tvCamera=0x7f08048a;

  public static final int tvCheck=0x7f08048b;

  public static final int tvTitle=0x7f08048c;

  public static final int tv_audio_name=0x7f08048d;

  public static final int tv_content=0x7f08048e;

  public static final int tv_current=0x7f08048f;

  public static final int tv_current_data_time=0x7f080490;

  public static final int tv_current_time=0x7f080491;

  public static final int tv_data_empty=0x7f080492;

  public static final int tv_duration=0x7f080493;

  public static final int tv_folder_name=0x7f080494;

  public static final int tv_media_tag=0x7f080495;

  public static final int tv_select_tag=0x7f080496;

  public static final int tv_total_duration=0x7f080497;

  public static final int twos_tab1=0x7f080498;

  public static final int twos_tab2=0x7f080499;

  public static final int ucrop=0x7f08049a;

  public static final int ucrop_frame=0x7f08049b;

  public static final int ucrop_multiple=0x7f08049c;

  public static final int ucrop_photobox=0x7f08049d;

  public static final int ui_activity_indicator_view=0x7f08049e;

  public static final int ui_alert_dialog_action_group=0x7f08049f;

  public static final int ui_alert_dialog_message_tv=0x7f0804a0;

  public static final int ui_alert_dialog_title_tv=0x7f0804a1;

  public static final int ui_back_button=0x7f0804a2;

  public static final int ui_center_layout=0x7f0804a3;

  public static final int ui_container_layout=0x7f0804a4;

  public static final int ui_dialog_title_bar_id=0x7f0804a5;

  public static final int ui_empty_layout_loading_view=0x7f0804a6;

  public static final int ui_empty_layout_text_view=0x7f0804a7;

  public static final int ui_left_action_layout=0x7f0804a8;

  public static final int ui_navigation_bar_id=0x7f0804a9;

  public static final int ui_right_action_layout=0x7f0804aa;

  public static final int ui_title_bar_close_tv=0x7f0804ab;

  public static final int ui_title_bar_done_tv=0x7f0804ac;

  public static final int ui_title_bar_title_tv=0x7f0804ad;

  public static final int ui_title_text_view=0x7f0804ae;

  public static final int unchecked=0x7f0804af;

  public static final int uniform=0x7f0804b0;

  public static final int unlabeled=0x7f0804b1;

  public static final int unregister_agreement_check_view=0x7f0804b2;

  public static final int unregister_commit_btn=0x7f0804b3;

  public static final int up=0x7f0804b4;

  public static final int upgrade_accept_btn=0x7f0804b5;

  public static final int upgrade_date_tv=0x7f0804b6;

  public static final int upgrade_log_tv=0x7f0804b7;

  public static final int upgrade_name_tv=0x7f0804b8;

  public static final int upgrade_reject_btn=0x7f0804b9;

  public static final int upgrade_version_tv=0x7f0804ba;

  public static final int upload_cancel_tv=0x7f0804bb;

  public static final int upload_progress_bar=0x7f0804bc;

  public static final int upload_progress_tv=0x7f0804bd;

  public static final int vertical=0x7f0804c0;

  public static final int vertical_only=0x7f0804c1;

  public static final int video_line=0x7f0804c7;

  public static final int viewBorder=0x7f0804cb;

  public static final int view_current_select=0x7f0804cc;

  public static final int view_offset_helper=0x7f0804cd;

  public static final int view_overlay=0x7f0804ce;

  public static final int view_transition=0x7f0804cf;

  public static final int view_tree_lifecycle_owner=0x7f0804d0;

  public static final int view_tree_saved_state_registry_owner=0x7f0804d1;

  public static final int view_tree_view_model_store_owner=0x7f0804d2;

  /**
   * visible (0x7f0804e8) is an identifier, not View.VISIBLE (0). Likewise invisible (0x7f0801de)
   * and gone (0x7f080189) are not View.INVISIBLE (4) or View.GONE (8). Passing any of them to
   * setVisibility would supply a value outside the three flags that method expects.
   */
  public static final int visible=0x7f0804e8;

  public static final int visible_removing_fragment_view_tag=0x7f0804e9;

  public static final int volume_progressbar=0x7f0804ee;

  public static final int west=0x7f0804ef;

  public static final int widget_container=0x7f0804f0;

  public static final int withinBounds=0x7f0804f2;

  public static final int wrap=0x7f0804f3;

  public static final int wrap_content=0x7f0804f4;

  public static final int wrap_content_constrained=0x7f0804f5;

  public static final int wrap_reverse=0x7f0804f6;

  public static final int wrapper_controls=0x7f0804f7;

  public static final int wrapper_reset_rotate=0x7f0804f8;

  public static final int wrapper_rotate_by_angle=0x7f0804f9;

  public static final int wrapper_states=0x7f0804fa;

  public static final int wx_login_btn=0x7f0804fb;

  public static final int x_left=0x7f0804fc;

  public static final int x_right=0x7f0804fd;

  /**
   * The last and largest value, 0x7f0804ff (decimal 2131231999). Every other field lies between
   * BL_TR and this one, so a range check from 0x7f080001 to 0x7f0804ff covers all listed ids. It
   * also accepts numbers such as 0x7f080006 that no field here holds.
   */
  public static final int zero_corner_chip=0x7f0804ff;

  /**
   * Private so that no code outside the class can create an instance. With only static constant
   * fields, an instance would carry no state, and all reads go through the class name.
   */
  private R$id() {}
}
