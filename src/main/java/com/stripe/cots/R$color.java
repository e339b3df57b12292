/*
 * Holds a flat table of named int identifiers for colours, one public static field per name, with
 * no methods and no logic that reads or resolves them. Every value carries the prefix 0x7f06, and
 * the values rise strictly in the order the fields are listed, which is sorted by the character
 * codes of the names, so no two fields share a value. Callers read a field by name and hand the
 * int on elsewhere. Because the fields are not final, each read happens at run time instead of
 * being folded in as a compile-time constant, so they cannot serve as switch case labels, and any
 * assignment is seen by every later reader in the process.
 */
package com.stripe.cots;

/**
 * The class is final and declares only static fields, so subclassing is ruled out and an instance
 * would carry no data of its own; all access goes through the class name.
 */
public final class R$color {
  /**
   * The table starts at 0x7f060000. Where a name exists in a dark and a light form, the dark one
   * sorts first because "dark" precedes "light", so the pair differs by one, as here: 0x7f060000
   * and then 0x7f060001.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  public static int abc_decor_view_status_guard = 0x7f060005;

  public static int abc_decor_view_status_guard_light = 0x7f060006;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f060019;

  public static int accent_material_light = 0x7f06001a;

  public static int androidx_core_ripple_material_light = 0x7f06001b;

  public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;

  public static int background_floating_material_dark = 0x7f06001d;

  public static int background_floating_material_light = 0x7f06001e;

  public static int background_material_dark = 0x7f06001f;

  public static int background_material_light = 0x7f060020;

  public static int bright_foreground_disabled_material_dark = 0x7f060021;

  public static int bright_foreground_disabled_material_light = 0x7f060022;

  public static int bright_foreground_inverse_material_dark = 0x7f060023;

  public static int bright_foreground_inverse_material_light = 0x7f060024;

  public static int bright_foreground_material_dark = 0x7f060025;

  public static int bright_foreground_material_light = 0x7f060026;

  /**
   * Values are not dense across the table: the previous field ends at 0x7f060026 and this one
   * starts at 0x7f06002c. So one field's value cannot be computed from another's by a fixed offset
   * outside the contiguous runs noted below.
   */
  public static int button_material_dark = 0x7f06002c;

  public static int button_material_light = 0x7f06002d;

  public static int dim_foreground_disabled_material_dark = 0x7f060078;

  public static int dim_foreground_disabled_material_light = 0x7f060079;

  public static int dim_foreground_material_dark = 0x7f06007a;

  public static int dim_foreground_material_light = 0x7f06007b;

  public static int error_color_material_dark = 0x7f06007c;

  public static int error_color_material_light = 0x7f06007d;

  public static int foreground_material_dark = 0x7f060085;

  public static int foreground_material_light = 0x7f060086;

  public static int highlighted_text_material_dark = 0x7f060087;

  public static int highlighted_text_material_light = 0x7f060088;

  public static int item_color = 0x7f06008a;

  /**
   * These three camelCase names still follow character-code order, with 'D' before 'E' before 'I',
   * which gives three consecutive values, 0x7f060091 through 0x7f060093.
   */
  public static int logDebug = 0x7f060091;

  public static int logError = 0x7f060092;

  public static int logInfo = 0x7f060093;

  public static int material_blue_grey_800 = 0x7f0602f2;

  public static int material_blue_grey_900 = 0x7f0602f3;

  public static int material_blue_grey_950 = 0x7f0602f4;

  public static int material_deep_teal_200 = 0x7f0602f6;

  public static int material_deep_teal_500 = 0x7f0602f7;

  public static int material_grey_100 = 0x7f060342;

  public static int material_grey_300 = 0x7f060343;

  /**
   * Numeric suffixes sort as text, not as numbers: "50" follows "300" because '5' is greater than
   * '3'. So material_grey_50 gets 0x7f060344, between grey_300 at 0x7f060343 and grey_600 at
   * 0x7f060345.
   */
  public static int material_grey_50 = 0x7f060344;

  public static int material_grey_600 = 0x7f060345;

  public static int material_grey_800 = 0x7f060346;

  public static int material_grey_850 = 0x7f060347;

  public static int material_grey_900 = 0x7f060348;

  public static int nav_color = 0x7f0603cd;

  public static int notification_action_color_filter = 0x7f0603ce;

  public static int notification_icon_bg_color = 0x7f0603cf;

  public static int payment_apms_default_background = 0x7f0603d1;

  public static int primary_dark_material_dark = 0x7f0603d4;

  public static int primary_dark_material_light = 0x7f0603d5;

  public static int primary_material_dark = 0x7f0603d6;

  public static int primary_material_light = 0x7f0603d7;

  public static int primary_text_default_material_dark = 0x7f0603d8;

  public static int primary_text_default_material_light = 0x7f0603d9;

  public static int primary_text_disabled_material_dark = 0x7f0603da;

  public static int primary_text_disabled_material_light = 0x7f0603db;

  public static int ripple_material_dark = 0x7f0603de;

  public static int ripple_material_light = 0x7f0603df;

  /**
   * The thirteen sail_background fields form one contiguous run from 0x7f0603e0 to 0x7f0603ec. The
   * bare name comes first because it is a prefix of all the others.
   */
  public static int sail_background = 0x7f0603e0;

  public static int sail_background_blue = 0x7f0603e1;

  public static int sail_background_canvas = 0x7f0603e2;

  public static int sail_background_cyan = 0x7f0603e3;

  public static int sail_background_gray = 0x7f0603e4;

  public static int sail_background_green = 0x7f0603e5;

  public static int sail_background_offset = 0x7f0603e6;

  public static int sail_background_orange = 0x7f0603e7;

  public static int sail_background_purple = 0x7f0603e8;

  public static int sail_background_red = 0x7f0603e9;

  public static int sail_background_violet = 0x7f0603ea;

  public static int sail_background_white = 0x7f0603eb;

  public static int sail_background_yellow = 0x7f0603ec;

  public static int sail_black = 0x7f0603ed;

  /**
   * Nine sail hues (blue, cyan, gray, green, orange, purple, red, violet, yellow) each have ten
   * shades in one contiguous run, in the order 100, 200, 300, 400, 50, 500 to 900. For blue, 100
   * is 0x7f0603ee and 900 is 0x7f0603f7, ten consecutive values.
   */
  public static int sail_blue_100 = 0x7f0603ee;

  public static int sail_blue_200 = 0x7f0603ef;

  public static int sail_blue_300 = 0x7f0603f0;

  public static int sail_blue_400 = 0x7f0603f1;

  /**
   * Following the text sort, sail_blue_50 is fifth in its run: 0x7f0603f2 sits between 400 at
   * 0x7f0603f1 and 500 at 0x7f0603f3. Ordering by value therefore does not match ordering by the
   * numeric suffix.
   */
  public static int sail_blue_50 = 0x7f0603f2;

  public static int sail_blue_500 = 0x7f0603f3;

  public static int sail_blue_600 = 0x7f0603f4;

  public static int sail_blue_700 = 0x7f0603f5;

  public static int sail_blue_800 = 0x7f0603f6;

  public static int sail_blue_900 = 0x7f0603f7;

  public static int sail_cyan_100 = 0x7f0603f8;

  public static int sail_cyan_200 = 0x7f0603f9;

  public static int sail_cyan_300 = 0x7f0603fa;

  public static int sail_cyan_400 = 0x7f0603fb;

  public static int sail_cyan_50 = 0x7f0603fc;

  public static int sail_cyan_500 = 0x7f0603fd;

  public static int sail_cyan_600 = 0x7f0603fe;

  public static int sail_cyan_700 = 0x7f0603ff;

  public static int sail_cyan_800 = 0x7f060400;

  public static int sail_cyan_900 = 0x7f060401;

  public static int sail_gray_100 = 0x7f060402;

  public static int sail_gray_200 = 0x7f060403;

  public static int sail_gray_300 = 0x7f060404;

  public static int sail_gray_400 = 0x7f060405;

  public static int sail_gray_50 = 0x7f060406;

  public static int sail_gray_500 = 0x7f060407;

  public static int sail_gray_600 = 0x7f060408;

  public static int sail_gray_700 = 0x7f060409;

  public static int sail_gray_800 = 0x7f06040a;

  public static int sail_gray_900 = 0x7f06040b;

  public static int sail_green_100 = 0x7f06040c;

  public static int sail_green_200 = 0x7f06040d;

  public static int sail_green_300 = 0x7f06040e;

  public static int sail_green_400 = 0x7f06040f;

  public static int sail_green_50 = 0x7f060410;

  public static int sail_green_500 = 0x7f060411;

  public static int sail_green_600 = 0x7f060412;

  public static int sail_green_700 = 0x7f060413;

  public static int sail_green_800 = 0x7f060414;

  public static int sail_green_900 = 0x7f060415;

  /**
   * The eight sail_line fields take 0x7f060416 through 0x7f06041d. They land between the green and
   * orange scales only because "line" sorts between those names, not because of any grouping.
   */
  public static int sail_line_divider = 0x7f060416;

  public static int sail_line_divider_dark = 0x7f060417;

  public static int sail_line_divider_medium = 0x7f060418;

  public static int sail_line_focus = 0x7f060419;

  public static int sail_line_focus_keyline = 0x7f06041a;

  public static int sail_line_invalid = 0x7f06041b;

  public static int sail_line_keyline = 0x7f06041c;

  public static int sail_line_selected = 0x7f06041d;

  public static int sail_orange_100 = 0x7f06041e;

  public static int sail_orange_200 = 0x7f06041f;

  public static int sail_orange_300 = 0x7f060420;

  public static int sail_orange_400 = 0x7f060421;

  public static int sail_orange_50 = 0x7f060422;

  public static int sail_orange_500 = 0x7f060423;

  public static int sail_orange_600 = 0x7f060424;

  public static int sail_orange_700 = 0x7f060425;

  public static int sail_orange_800 = 0x7f060426;

  public static int sail_orange_900 = 0x7f060427;

  public static int sail_purple_100 = 0x7f060428;

  public static int sail_purple_200 = 0x7f060429;

  public static int sail_purple_300 = 0x7f06042a;

  public static int sail_purple_400 = 0x7f06042b;

  public static int sail_purple_50 = 0x7f06042c;

  public static int sail_purple_500 = 0x7f06042d;

  public static int sail_purple_600 = 0x7f06042e;

  public static int sail_purple_700 = 0x7f06042f;

  public static int sail_purple_800 = 0x7f060430;

  public static int sail_purple_900 = 0x7f060431;

  public static int sail_red_100 = 0x7f060432;

  public static int sail_red_200 = 0x7f060433;

  public static int sail_red_300 = 0x7f060434;

  public static int sail_red_400 = 0x7f060435;

  public static int sail_red_50 = 0x7f060436;

  public static int sail_red_500 = 0x7f060437;

  public static int sail_red_600 = 0x7f060438;

  public static int sail_red_700 = 0x7f060439;

  public static int sail_red_800 = 0x7f06043a;

  public static int sail_red_900 = 0x7f06043b;

  /**
   * The nineteen sail_text fields run contiguously from 0x7f06043c to 0x7f06044e, between the red
   * scale and the violet scale. sail_text_link_hover follows sail_text_link because a name sorts
   * after any name that is its own prefix.
   */
  public static int sail_text = 0x7f06043c;

  public static int sail_text_black = 0x7f06043d;

  public static int sail_text_blue = 0x7f06043e;

  public static int sail_text_cyan = 0x7f06043f;

  public static int sail_text_disabled = 0x7f060440;

  public static int sail_text_emphasized = 0x7f060441;

  public static int sail_text_gray = 0x7f060442;

  public static int sail_text_green = 0x7f060443;

  public static int sail_text_hover = 0x7f060444;

  public static int sail_text_invalid = 0x7f060445;

  public static int sail_text_link = 0x7f060446;

  public static int sail_text_link_hover = 0x7f060447;

  public static int sail_text_orange = 0x7f060448;

  public static int sail_text_purple = 0x7f060449;

  public static int sail_text_red = 0x7f06044a;

  public static int sail_text_selected = 0x7f06044b;

  public static int sail_text_violet = 0x7f06044c;

  public static int sail_text_white = 0x7f06044d;

  public static int sail_text_yellow = 0x7f06044e;

  public static int sail_violet_100 = 0x7f06044f;

  public static int sail_violet_200 = 0x7f060450;

  public static int sail_violet_300 = 0x7f060451;

  public static int sail_violet_400 = 0x7f060452;

  public static int sail_violet_50 = 0x7f060453;

  public static int sail_violet_500 = 0x7f060454;

  public static int sail_violet_600 = 0x7f060455;

  public static int sail_violet_700 = 0x7f060456;

  public static int sail_violet_800 = 0x7f060457;

  public static int sail_violet_900 = 0x7f060458;

  /**
   * sail_white, at 0x7f060459, separates the violet scale, which ends at 0x7f060458, from the
   * yellow scale, which starts at 0x7f06045a, since 'w' falls between 'v' and 'y'.
   */
  public static int sail_white = 0x7f060459;

  public static int sail_yellow_100 = 0x7f06045a;

  public static int sail_yellow_200 = 0x7f06045b;

  public static int sail_yellow_300 = 0x7f06045c;

  public static int sail_yellow_400 = 0x7f06045d;

  public static int sail_yellow_50 = 0x7f06045e;

  public static int sail_yellow_500 = 0x7f06045f;

  public static int sail_yellow_600 = 0x7f060460;

  public static int sail_yellow_700 = 0x7f060461;

  public static int sail_yellow_800 = 0x7f060462;

  public static int sail_yellow_900 = 0x7f060463;

  public static int secondary_text_default_material_dark = 0x7f060464;

  public static int secondary_text_default_material_light = 0x7f060465;

  public static int secondary_text_disabled_material_dark = 0x7f060466;

  public static int secondary_text_disabled_material_light = 0x7f060467;

  /**
   * After status_color at 0x7f060468, the next value jumps to 0x7f0604cb. Code that walks a
   * numeric range from one field to the next would meet values that no field here names.
   */
  public static int status_color = 0x7f060468;

  /**
   * The switch_thumb fields come as three dark and light pairs, six consecutive values from
   * 0x7f0604cb to 0x7f0604d0, with dark always one below its light partner.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0604cb;

  public static int switch_thumb_disabled_material_light = 0x7f0604cc;

  public static int switch_thumb_material_dark = 0x7f0604cd;

  public static int switch_thumb_material_light = 0x7f0604ce;

  public static int switch_thumb_normal_material_dark = 0x7f0604cf;

  public static int switch_thumb_normal_material_light = 0x7f0604d0;

  public static int tooltip_background_dark = 0x7f0604d1;

  public static int tooltip_background_light = 0x7f0604d2;

  /**
   * The twelve ttp fields run contiguously from 0x7f0604d3 to 0x7f0604de. ttp_done comes before
   * ttp_done_icon, and ttp_error before ttp_error_icon, by the prefix rule.
   */
  public static int ttp_background = 0x7f0604d3;

  public static int ttp_done = 0x7f0604d4;

  public static int ttp_done_icon = 0x7f0604d5;

  public static int ttp_error = 0x7f0604d6;

  public static int ttp_error_icon = 0x7f0604d7;

  public static int ttp_idle_icon = 0x7f0604d8;

  public static int ttp_loading_track = 0x7f0604d9;

  public static int ttp_primary = 0x7f0604da;

  public static int ttp_reading_icon = 0x7f0604db;

  public static int ttp_text_primary = 0x7f0604dc;

  public static int ttp_text_secondary = 0x7f0604dd;

  public static int ttp_text_ttx = 0x7f0604de;

  /**
   * The seven visa fields span 0x7f0604e1 to 0x7f0604e7. visa_accent2 comes before
   * visa_accent_highlight because '2' has a lower character code than '_'.
   */
  public static int visa_accent = 0x7f0604e1;

  public static int visa_accent2 = 0x7f0604e2;

  public static int visa_accent_highlight = 0x7f0604e3;

  public static int visa_primary = 0x7f0604e4;

  public static int visa_primary_dark = 0x7f0604e5;

  public static int visa_secondary = 0x7f0604e6;

  public static int visa_text_dark = 0x7f0604e7;

  /**
   * The last field holds the largest value, 0x7f0604e9. Keeping the table ascending means any name
   * that sorts after white_10 needs a larger value, and any new value must stay distinct from
   * every value above.
   */
  public static int white_10 = 0x7f0604e9;
}
