/*
 * Gives each name one int constant, with names in ascending character order and values climbing
 * with them, so a name's place in the list fixes its value and a value fixes its name.
 */
package unnamed;

/**
 * Every field is a compile-time constant int, so the compiler copies its value into each class
 * that reads it. A changed value reaches those classes only when they are recompiled as well.
 * Being constants, the fields can also serve as switch case labels. The class is final and holds
 * nothing but these constants.
 */
public final class DrawableResourceIds {

    /**
     * Values start here at 2130837504 and each following field is exactly one above the one before
     * it. The last is 2130837798, giving 2130837798 - 2130837504 + 1 = 295 distinct values. Each
     * value therefore maps back to exactly one name. No field is zero or negative, so 0 or a
     * negative int never matches any of them.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837504;

    /**
     * Most names come as a _dark and _light pair with _dark first, since 'd' (100) is below 'l'
     * (108), but light is not always dark plus one. Here _inverse_ sorts between them, so
     * bottom_solid dark is 2130837504 and light is 2130837506.
     */
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;

    public static final int abs__ab_bottom_solid_light_holo = 2130837506;

    public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;

    public static final int abs__ab_bottom_transparent_light_holo = 2130837508;

    /**
     * share_pack follows every bottom_ name because 's' is above 'b'. It precedes solid because
     * "sh" is below "so" ('h' before 'o'), so it takes 2130837509 and 2130837510.
     */
    public static final int abs__ab_share_pack_holo_dark = 2130837509;

    public static final int abs__ab_share_pack_holo_light = 2130837510;

    public static final int abs__ab_solid_dark_holo = 2130837511;

    public static final int abs__ab_solid_light_holo = 2130837512;

    /**
     * solid_shadow_holo has no _dark/_light twin and follows solid_light because 's' (115) is
     * above 'l' (108). It takes the single value 2130837513.
     */
    public static final int abs__ab_solid_shadow_holo = 2130837513;

    /**
     * The abs__ab_ group, bottom through transparent, covers 2130837504 to 2130837519, which is 16
     * values. "stacked" follows "solid" because 'o' is below 't'.
     */
    public static final int abs__ab_stacked_solid_dark_holo = 2130837514;

    public static final int abs__ab_stacked_solid_light_holo = 2130837515;

    public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;

    public static final int abs__ab_stacked_transparent_light_holo = 2130837517;

    public static final int abs__ab_transparent_dark_holo = 2130837518;

    public static final int abs__ab_transparent_light_holo = 2130837519;

    /**
     * abs__activated_ comes after every abs__ab_ name because 'b' (98) in "ab" is below 'c' (99)
     * in "ac".
     */
    public static final int abs__activated_background_holo_dark = 2130837520;

    public static final int abs__activated_background_holo_light = 2130837521;

    public static final int abs__btn_cab_done_default_holo_dark = 2130837522;

    public static final int abs__btn_cab_done_default_holo_light = 2130837523;

    public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;

    public static final int abs__btn_cab_done_focused_holo_light = 2130837525;

    /**
     * The bare name sorts between _focused and _pressed because 'h' falls between 'f' and 'p'. So
     * abs__btn_cab_done_holo_dark sits at 2130837526, after the _focused pair and before the
     * _pressed pair.
     */
    public static final int abs__btn_cab_done_holo_dark = 2130837526;

    public static final int abs__btn_cab_done_holo_light = 2130837527;

    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;

    public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;

    /**
     * The abs__btn_cab_done_ block holds eight values, 2130837522 to 2130837529, so
     * abs__cab_background_ begins at 2130837530. "btn" sorts before "cab" because 'b' is below
     * 'c'.
     */
    public static final int abs__cab_background_bottom_holo_dark = 2130837530;

    public static final int abs__cab_background_bottom_holo_light = 2130837531;

    public static final int abs__cab_background_top_holo_dark = 2130837532;

    public static final int abs__cab_background_top_holo_light = 2130837533;

    public static final int abs__dialog_full_holo_dark = 2130837534;

    public static final int abs__dialog_full_holo_light = 2130837535;

    /**
     * abs__dialog_ sorts before abs__ic_ ('d' before 'i'). So the abs__ic_ names start here at
     * 2130837536 and run to 2130837557, which is 22 values.
     */
    public static final int abs__ic_ab_back_holo_dark = 2130837536;

    public static final int abs__ic_ab_back_holo_light = 2130837537;

    public static final int abs__ic_cab_done_holo_dark = 2130837538;

    public static final int abs__ic_cab_done_holo_light = 2130837539;

    /**
     * Six clear names sit at 2130837540 to 2130837545. The bare name comes first, then _disabled,
     * _holo_light, _normal and the two _search_api_ names, ordered by the letter after "clear_"
     * (d, h, n, s).
     */
    public static final int abs__ic_clear = 2130837540;

    public static final int abs__ic_clear_disabled = 2130837541;

    public static final int abs__ic_clear_holo_light = 2130837542;

    public static final int abs__ic_clear_normal = 2130837543;

    public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837544;

    public static final int abs__ic_clear_search_api_holo_light = 2130837545;

    /**
     * abs__ic_go is a prefix of abs__ic_go_search_api_holo_light, so it comes first: 2130837546
     * against 2130837547.
     */
    public static final int abs__ic_go = 2130837546;

    public static final int abs__ic_go_search_api_holo_light = 2130837547;

    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;

    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;

    /**
     * "holo" sorts before "normal" ('h' before 'n'), so the _normal_ variants take 2130837550 and
     * 2130837551, after the plain moreoverflow pair.
     */
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;

    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;

    public static final int abs__ic_menu_share_holo_dark = 2130837552;

    public static final int abs__ic_menu_share_holo_light = 2130837553;

    /**
     * abs__ic_search, at 2130837554, follows every abs__ic_menu_ name because 's' is above 'm'.
     * Its _api_ variant and the two voice_search names follow it.
     */
    public static final int abs__ic_search = 2130837554;

    public static final int abs__ic_search_api_holo_light = 2130837555;

    public static final int abs__ic_voice_search = 2130837556;

    public static final int abs__ic_voice_search_api_holo_light = 2130837557;

    /**
     * abs__item_ follows every abs__ic_ name since 'c' (99) is below 't' (116) in "ic" against
     * "it".
     */
    public static final int abs__item_background_holo_dark = 2130837558;

    public static final int abs__item_background_holo_light = 2130837559;

    /**
     * The abs__list_ names span 2130837560 to 2130837572, which is 13 values. Some, such as
     * list_activated_holo and list_focused_holo, hold a single value with no _dark/_light pair.
     */
    public static final int abs__list_activated_holo = 2130837560;

    public static final int abs__list_divider_holo_dark = 2130837561;

    public static final int abs__list_divider_holo_light = 2130837562;

    public static final int abs__list_focused_holo = 2130837563;

    public static final int abs__list_longpressed_holo = 2130837564;

    public static final int abs__list_pressed_holo_dark = 2130837565;

    public static final int abs__list_pressed_holo_light = 2130837566;

    /**
     * Within abs__list_selector_, the names background_transition, disabled and holo are ordered
     * by their first letters b, d, h. Their pairs start at 2130837567, 2130837569 and 2130837571.
     */
    public static final int abs__list_selector_background_transition_holo_dark = 2130837567;

    public static final int abs__list_selector_background_transition_holo_light = 2130837568;

    public static final int abs__list_selector_disabled_holo_dark = 2130837569;

    public static final int abs__list_selector_disabled_holo_light = 2130837570;

    public static final int abs__list_selector_holo_dark = 2130837571;

    public static final int abs__list_selector_holo_light = 2130837572;

    public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;

    public static final int abs__menu_dropdown_panel_holo_light = 2130837574;

    /**
     * abs__progress_ runs from 2130837575 to 2130837583, nine values. The order is bg, horizontal,
     * medium, primary, secondary (b, h, m, p, s), and medium holds only one value.
     */
    public static final int abs__progress_bg_holo_dark = 2130837575;

    public static final int abs__progress_bg_holo_light = 2130837576;

    public static final int abs__progress_horizontal_holo_dark = 2130837577;

    public static final int abs__progress_horizontal_holo_light = 2130837578;

    public static final int abs__progress_medium_holo = 2130837579;

    public static final int abs__progress_primary_holo_dark = 2130837580;

    public static final int abs__progress_primary_holo_light = 2130837581;

    public static final int abs__progress_secondary_holo_dark = 2130837582;

    public static final int abs__progress_secondary_holo_light = 2130837583;

    public static final int abs__search_dropdown_dark = 2130837584;

    public static final int abs__search_dropdown_light = 2130837585;

    /**
     * Digits sort before letters: '4' (52) is below 'a' (97). So abs__spinner_48_inner_holo
     * (2130837586) and abs__spinner_48_outer_holo (2130837587) come ahead of every
     * abs__spinner_ab_ entry.
     */
    public static final int abs__spinner_48_inner_holo = 2130837586;

    public static final int abs__spinner_48_outer_holo = 2130837587;

    /**
     * The abs__spinner_ group spans 2130837586 to 2130837597, which is 12 values. Within _ab_,
     * default precedes disabled ('e' before 'i'), then focused, the bare holo and pressed follow
     * by f, h, p.
     */
    public static final int abs__spinner_ab_default_holo_dark = 2130837588;

    public static final int abs__spinner_ab_default_holo_light = 2130837589;

    public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;

    public static final int abs__spinner_ab_disabled_holo_light = 2130837591;

    public static final int abs__spinner_ab_focused_holo_dark = 2130837592;

    public static final int abs__spinner_ab_focused_holo_light = 2130837593;

    public static final int abs__spinner_ab_holo_dark = 2130837594;

    public static final int abs__spinner_ab_holo_light = 2130837595;

    public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;

    public static final int abs__spinner_ab_pressed_holo_light = 2130837597;

    /**
     * tab_indicator precedes every tab_selected name ('i' before 's'), and tab_unselected comes
     * last ('s' before 'u'). The five abs__tab_ values run from 2130837598 to 2130837602.
     */
    public static final int abs__tab_indicator_ab_holo = 2130837598;

    public static final int abs__tab_selected_focused_holo = 2130837599;

    public static final int abs__tab_selected_holo = 2130837600;

    public static final int abs__tab_selected_pressed_holo = 2130837601;

    public static final int abs__tab_unselected_pressed_holo = 2130837602;

    public static final int abs__textfield_search_default_holo_dark = 2130837603;

    public static final int abs__textfield_search_default_holo_light = 2130837604;

    /**
     * The letter after "search_" orders three families: default (d) at 2130837603, right (r) with
     * two pairs at 2130837605 to 2130837608, and selected (s) at 2130837609.
     */
    public static final int abs__textfield_search_right_default_holo_dark = 2130837605;

    public static final int abs__textfield_search_right_default_holo_light = 2130837606;

    public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;

    public static final int abs__textfield_search_right_selected_holo_light = 2130837608;

    public static final int abs__textfield_search_selected_holo_dark = 2130837609;

    public static final int abs__textfield_search_selected_holo_light = 2130837610;

    /**
     * A space-free "searchview" sorts after every "search_" name because '_' (95) is below 'v'
     * (118). So these come last in the abs__textfield group, at 2130837611 through 2130837614.
     */
    public static final int abs__textfield_searchview_holo_dark = 2130837611;

    public static final int abs__textfield_searchview_holo_light = 2130837612;

    public static final int abs__textfield_searchview_right_holo_dark = 2130837613;

    public static final int abs__textfield_searchview_right_holo_light = 2130837614;

    /**
     * The abs__ entries end just above at 2130837614, so they fill 111 values: 2130837614 -
     * 2130837504 + 1. This is the first name outside that prefix, at 2130837504 + 111 =
     * 2130837615. Adding a name in its sorted place keeps the one-step sequence only if every
     * later field moves up by one. Every class reading them then has to be recompiled.
     */
    public static final int action_bar_spliter = 2130837615;

    /**
     * The 184 values 2130837615 to 2130837798 carry no abs__ prefix. action_mode_cancel precedes
     * cancel_highlight and cancel_sl as their prefix, and all three precede action_mode_done.
     */
    public static final int action_mode_cancel = 2130837616;

    public static final int action_mode_cancel_highlight = 2130837617;

    public static final int action_mode_cancel_sl = 2130837618;

    public static final int action_mode_done = 2130837619;

    public static final int add_folder_edittext_bg = 2130837620;

    /**
     * add_folder_edittext_bg is a prefix of this name, so this one takes the next value,
     * 2130837621.
     */
    public static final int add_folder_edittext_bg_1 = 2130837621;

    /**
     * The four arrow_ names take 2130837622 to 2130837625 in letter order c, d, e, u.
     */
    public static final int arrow_collapse = 2130837622;

    public static final int arrow_down = 2130837623;

    public static final int arrow_expand = 2130837624;

    public static final int arrow_up = 2130837625;

    public static final int bg_file_thumbnail = 2130837626;

    public static final int bg_grid_pattern = 2130837627;

    public static final int bg_lines_pattern = 2130837628;

    /**
     * bottom_ runs from 2130837629 to 2130837638. In each tool name the bare _ic precedes
     * _selected_ic ('i' before 's'), so brush takes 2130837632 and 2130837633, and erase takes
     * 2130837634 and 2130837635.
     */
    public static final int bottom_action_bar_bg = 2130837629;

    public static final int bottom_action_bar_spliter = 2130837630;

    public static final int bottom_attachment_ic = 2130837631;

    public static final int bottom_brush_ic = 2130837632;

    public static final int bottom_brush_selected_ic = 2130837633;

    public static final int bottom_erase_ic = 2130837634;

    public static final int bottom_erase_selected_ic = 2130837635;

    public static final int bottom_item_bg = 2130837636;

    public static final int bottom_text_ic = 2130837637;

    public static final int bottom_text_selected_ic = 2130837638;

    /**
     * brush follows every bottom_ name since 'o' (111) is below 'r' (114). btn_login_bg follows
     * brush ('r' before 't'), and button_ follows btn_ ('n' before 'u').
     */
    public static final int brush = 2130837639;

    public static final int btn_login_bg = 2130837640;

    public static final int button_back_ic = 2130837641;

    public static final int button_bg_1 = 2130837642;

    /**
     * button_bg_1_drawable precedes button_bg_highlight_1 because the digit '1' (49) is below 'h'
     * (104). The three bg names take 2130837642, 2130837643 and 2130837644.
     */
    public static final int button_bg_1_drawable = 2130837643;

    public static final int button_bg_highlight_1 = 2130837644;

    public static final int button_erase_ic = 2130837645;

    public static final int button_paint_ic = 2130837646;

    /**
     * The button_pen_ names alpha, blur, pattern, pencil and style take 2130837647 to 2130837651.
     * "pattern" precedes "pencil" because 'a' is below 'e'.
     */
    public static final int button_pen_alpha = 2130837647;

    public static final int button_pen_blur = 2130837648;

    public static final int button_pen_pattern = 2130837649;

    public static final int button_pen_pencil = 2130837650;

    public static final int button_pen_style = 2130837651;

    public static final int button_undo_ic = 2130837652;

    public static final int button_write_ic = 2130837653;

    public static final int color_hue = 2130837654;

    public static final int color_pattern = 2130837655;

    /**
     * color_seekselector precedes color_selector because at the third letter 'e' (101) is below
     * 'l' (108). They take 2130837656 and 2130837657.
     */
    public static final int color_seekselector = 2130837656;

    public static final int color_selector = 2130837657;

    public static final int confirm_dialog_button_bg = 2130837658;

    /**
     * corner_shadow and corner_shadow_1 follow the prefix rule, taking 2130837659 and 2130837660.
     * confirm_ precedes corner_ since 'n' is below 'r'.
     */
    public static final int corner_shadow = 2130837659;

    public static final int corner_shadow_1 = 2130837660;

    /**
     * create_button_bg precedes normal_bg and pressed_bg by the letter after "button_" (b, n, p),
     * giving 2130837661, 2130837662 and 2130837663.
     */
    public static final int create_button_bg = 2130837661;

    public static final int create_button_normal_bg = 2130837662;

    public static final int create_button_pressed_bg = 2130837663;

    public static final int default_avatar = 2130837664;

    public static final int dialog_title_bg = 2130837665;

    /**
     * The droid_ names run from 2130837666 to 2130837705, which is 2130837705 - 2130837666 + 1 =
     * 40 consecutive values.
     */
    public static final int droid_bottom_attachment_highlight_ic = 2130837666;

    /**
     * "highlight" precedes "ic" because 'h' (104) is below 'i' (105). So the highlight name is
     * 2130837666 and the plain one 2130837667.
     */
    public static final int droid_bottom_attachment_ic = 2130837667;

    public static final int droid_button_exit_drawable = 2130837668;

    /**
     * Each color cell name is followed by its _selected name at the next value: black 2130837669
     * and 2130837670, and so on through yellow at 2130837679 and 2130837680.
     */
    public static final int droid_color_black_cell = 2130837669;

    public static final int droid_color_black_cell_selected = 2130837670;

    /**
     * The colors go black, blue, orga, red, white, yellow. "black" precedes "blue" because 'a' is
     * below 'u'.
     */
    public static final int droid_color_blue_cell = 2130837671;

    public static final int droid_color_blue_cell_selected = 2130837672;

    public static final int droid_color_orga_cell = 2130837673;

    public static final int droid_color_orga_cell_selected = 2130837674;

    public static final int droid_color_red_cell = 2130837675;

    public static final int droid_color_red_cell_selected = 2130837676;

    public static final int droid_color_white_cell = 2130837677;

    public static final int droid_color_white_cell_selected = 2130837678;

    public static final int droid_color_yellow_cell = 2130837679;

    public static final int droid_color_yellow_cell_selected = 2130837680;

    /**
     * droid_delete_ic, at 2130837681, sits between the color cells and the edit icons because
     * "delete" sorts after "color" and before "edit" (c, d, e).
     */
    public static final int droid_delete_ic = 2130837681;

    /**
     * Each droid_edit_icon_ name comes as a run of three in a row: the bare name, then _drawable,
     * then _selected. Here they are 2130837682, 2130837683, 2130837684. The same three-step
     * pattern repeats for back, brush, done, erase, text and undo, ending at 2130837702.
     */
    public static final int droid_edit_icon_add = 2130837682;

    public static final int droid_edit_icon_add_drawable = 2130837683;

    public static final int droid_edit_icon_add_selected = 2130837684;

    public static final int droid_edit_icon_back = 2130837685;

    public static final int droid_edit_icon_back_drawable = 2130837686;

    public static final int droid_edit_icon_back_selected = 2130837687;

    public static final int droid_edit_icon_brush = 2130837688;

    public static final int droid_edit_icon_brush_drawable = 2130837689;

    public static final int droid_edit_icon_brush_selected = 2130837690;

    public static final int droid_edit_icon_done = 2130837691;

    public static final int droid_edit_icon_done_drawable = 2130837692;

    public static final int droid_edit_icon_done_selected = 2130837693;

    public static final int droid_edit_icon_erase = 2130837694;

    public static final int droid_edit_icon_erase_drawable = 2130837695;

    public static final int droid_edit_icon_erase_selected = 2130837696;

    public static final int droid_edit_icon_text = 2130837697;

    public static final int droid_edit_icon_text_drawable = 2130837698;

    public static final int droid_edit_icon_text_selected = 2130837699;

    public static final int droid_edit_icon_undo = 2130837700;

    public static final int droid_edit_icon_undo_drawable = 2130837701;

    public static final int droid_edit_icon_undo_selected = 2130837702;

    /**
     * droid_edit_top_bg_drawable follows every edit_icon_ name since 'i' is below 't'. The exit
     * icon and its _selected twin then close the droid_ run at 2130837704 and 2130837705.
     */
    public static final int droid_edit_top_bg_drawable = 2130837703;

    public static final int droid_icon_exit = 2130837704;

    public static final int droid_icon_exit_selected = 2130837705;

    public static final int exit_button = 2130837706;

    /**
     * expand_ precedes explorer_ ('a' before 'l'), and both follow exit_button ('i' before 'p'),
     * giving 2130837706 to 2130837709.
     */
    public static final int expand_in_folder = 2130837707;

    public static final int expand_out_folder = 2130837708;

    public static final int explorer_detail = 2130837709;

    public static final int file_item_bg = 2130837710;

    public static final int file_type_new = 2130837711;

    public static final int file_type_web = 2130837712;

    public static final int footer_menu_bg = 2130837713;

    /**
     * The ic_action_ names accept, cancel, cut and search take 2130837714 to 2130837717. "cancel"
     * precedes "cut" because 'a' is below 'u'.
     */
    public static final int ic_action_accept = 2130837714;

    public static final int ic_action_cancel = 2130837715;

    public static final int ic_action_cut = 2130837716;

    public static final int ic_action_search = 2130837717;

    public static final int ic_file = 2130837718;

    public static final int ic_folder = 2130837719;

    public static final int ic_launcher = 2130837720;

    public static final int ic_menu_refresh_holo_light = 2130837721;

    public static final int ic_takephoto = 2130837722;

    /**
     * Names ascend in plain character order and the values ascend with them. Here "ic_" sorts
     * before "icon" because '_' (95) is below 'o' (111). So icon follows ic_takephoto and gets
     * 2130837723, one above 2130837722.
     */
    public static final int icon = 2130837723;

    public static final int icon_config = 2130837724;

    public static final int icon_logout = 2130837725;

    public static final int image_mover_rotate_bg = 2130837726;

    /**
     * The four indicator_ names end in the digits 1 to 4 and take 2130837727 to 2130837730, so
     * indicator_n is 2130837726 + n. For example, indicator_3 is 2130837729.
     */
    public static final int indicator_1 = 2130837727;

    public static final int indicator_2 = 2130837728;

    public static final int indicator_3 = 2130837729;

    public static final int indicator_4 = 2130837730;

    public static final int login_bg = 2130837731;

    public static final int login_box_bg = 2130837732;

    /**
     * login_checkbox_button, _off and _on take 2130837733 to 2130837735. "off" precedes "on"
     * because 'f' (102) is below 'n' (110).
     */
    public static final int login_checkbox_button = 2130837733;

    public static final int login_checkbox_off = 2130837734;

    public static final int login_checkbox_on = 2130837735;

    /**
     * After "login_dont_login_", the letters b, c and n order the three backgrounds at 2130837736,
     * 2130837737 and 2130837738.
     */
    public static final int login_dont_login_bg = 2130837736;

    public static final int login_dont_login_clicked_bg = 2130837737;

    public static final int login_dont_login_normal_bg = 2130837738;

    public static final int login_logo = 2130837739;

    public static final int menu_all_ic = 2130837740;

    public static final int menu_delete_ic = 2130837741;

    public static final int menu_edit_ic = 2130837742;

    public static final int menu_icon_cancel_white = 2130837743;

    /**
     * menu_icon_cancel_white precedes menu_icon_close since 'a' is below 'l'. All menu_icon_ names
     * precede menu_new_folder_ic because 'i' is below 'n'.
     */
    public static final int menu_icon_close = 2130837744;

    public static final int menu_icon_selection_white = 2130837745;

    public static final int menu_new_folder_ic = 2130837746;

    public static final int menu_refresh_ic = 2130837747;

    public static final int menu_setting_ic = 2130837748;

    /**
     * menu_write_ic precedes menu_write_text_ic because 'i' is below 't', giving 2130837749 and
     * 2130837750.
     */
    public static final int menu_write_ic = 2130837749;

    public static final int menu_write_text_ic = 2130837750;

    public static final int mover_arrows = 2130837751;

    public static final int mover_arrows_v2 = 2130837752;

    public static final int note_action_bar_bg = 2130837753;

    public static final int note_action_bar_bg_selected = 2130837754;

    public static final int note_checkbox_button = 2130837755;

    public static final int note_checkbox_off_ic = 2130837756;

    public static final int note_checkbox_on_ic = 2130837757;

    public static final int note_color_picker_bg = 2130837758;

    public static final int note_example = 2130837759;

    public static final int note_file_ic = 2130837760;

    /**
     * note_filter_title_bg follows note_file_ic because "file" and "filt" differ at 'e' against
     * 't'.
     */
    public static final int note_filter_title_bg = 2130837761;

    public static final int note_folder_color_ic = 2130837762;

    public static final int note_folder_count_bg = 2130837763;

    public static final int note_folder_gray_ic = 2130837764;

    /**
     * note_folder_ic is a prefix of note_folder_icon_bg, so it takes 2130837765 and the icon
     * background 2130837766. note_footer_ follows every note_folder_ name since 'l' is below 'o'.
     */
    public static final int note_folder_ic = 2130837765;

    public static final int note_folder_icon_bg = 2130837766;

    public static final int note_footer_menu_item_bg = 2130837767;

    public static final int note_legal_ic = 2130837768;

    public static final int note_public_ic = 2130837769;

    public static final int pattern_pencil = 2130837770;

    public static final int pen_style_bg = 2130837771;

    public static final int pen_style_picker_bg = 2130837772;

    public static final int pen_style_spliter = 2130837773;

    public static final int pen_style_spliter_1 = 2130837774;

    /**
     * rad_off precedes rad_on ('f' before 'n'), and round_rect_corner follows both since 'a' is
     * below 'o'.
     */
    public static final int rad_off = 2130837775;

    public static final int rad_on = 2130837776;

    public static final int round_rect_corner = 2130837777;

    public static final int seek_bar_bg = 2130837778;

    /**
     * "seek_bar_bg" precedes "seekbar_drawable" since '_' (95) is below 'b' (98). The two get
     * 2130837778 and 2130837779.
     */
    public static final int seekbar_drawable = 2130837779;

    public static final int seekbar_thumb = 2130837780;

    public static final int select_color_button_bg = 2130837781;

    /**
     * select_color_button_bg precedes selector_move_cell because, right after "select", '_' (95)
     * is below 'o' (111). They take 2130837781 and 2130837782.
     */
    public static final int selector_move_cell = 2130837782;

    /**
     * Each text_note_ style has three names: _ic, _selected_ic and _sl_ic, in that order since 'e'
     * is below 'l'. Bold takes 2130837783 to 2130837785 and italic 2130837786 to 2130837788.
     */
    public static final int text_note_bold_ic = 2130837783;

    public static final int text_note_bold_selected_ic = 2130837784;

    public static final int text_note_bold_sl_ic = 2130837785;

    public static final int text_note_italic_ic = 2130837786;

    public static final int text_note_italic_selected_ic = 2130837787;

    public static final int text_note_italic_sl_ic = 2130837788;

    public static final int text_note_save_ic = 2130837789;

    public static final int text_note_undl_ic = 2130837790;

    public static final int text_note_undl_selected_ic = 2130837791;

    /**
     * text_note_undln_sl_ic follows both undl_ names because after "undl" the '_' (95) is below
     * 'n' (110). So it takes 2130837792, the last text_note_ value.
     */
    public static final int text_note_undln_sl_ic = 2130837792;

    public static final int transparent = 2130837793;

    /**
     * A name that is a prefix of another sorts first. So transparent, transparentback and
     * transparentbackrepeat take 2130837793, 2130837794 and 2130837795 in that order.
     */
    public static final int transparentback = 2130837794;

    public static final int transparentbackrepeat = 2130837795;

    public static final int view_mover_rotate_bottom = 2130837796;

    /**
     * The view_mover_rotate_ sides go bottom, left, right by first letter (b, l, r), at
     * 2130837796, 2130837797 and 2130837798.
     */
    public static final int view_mover_rotate_left = 2130837797;

    /**
     * Last and highest value. Integer.MAX_VALUE is 2147483647, leaving 2147483647 - 2130837798 =
     * 16645849 further one-step values before int overflow.
     */
    public static final int view_mover_rotate_right = 2130837798;
}
