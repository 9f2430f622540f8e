/*
 * Gives fixed names to integer identifiers for layouts, so code can refer to each one by name. As
 * public static final ints set from literals, the values are inlined into every class that reads
 * them, and callers must be recompiled after a value changes. Unlike the other constant classes,
 * the values here rise by exactly one per declared line, from 2130903040 to 2130903104, matching
 * the 65 fields in order.
 */
package unnamed;

/**
 * Final and all-static, so it only serves as a holder for names; an instance made through the
 * implicit public constructor would carry nothing.
 */
public final class Layout {
    /**
     * The abs__ entries take the first 23 values, 2130903040 through 2130903062.
     * abs__simple_dropdown_hint is last at 2130903062, and action_bar_custom follows at
     * 2130903063.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__dialog_title_holo = 2130903050;
    public static final int abs__list_menu_item_checkbox = 2130903051;
    public static final int abs__list_menu_item_icon = 2130903052;
    public static final int abs__list_menu_item_layout = 2130903053;
    public static final int abs__list_menu_item_radio = 2130903054;
    public static final int abs__popup_menu_item_layout = 2130903055;
    public static final int abs__screen_action_bar = 2130903056;
    public static final int abs__screen_action_bar_overlay = 2130903057;
    public static final int abs__screen_simple = 2130903058;
    public static final int abs__screen_simple_overlay_action_mode = 2130903059;
    public static final int abs__search_dropdown_item_icons_2line = 2130903060;
    public static final int abs__search_view = 2130903061;
    public static final int abs__simple_dropdown_hint = 2130903062;
    /**
     * Because numbering follows declaration order, inserting a new field mid-list without
     * renumbering would break the one-per-line pattern. For example, an entry between
     * action_bar_custom (2130903063) and activity_main (2130903064) has no free number left.
     */
    public static final int action_bar_custom = 2130903063;
    public static final int activity_main = 2130903064;
    public static final int attachment_cell_layout = 2130903065;
    public static final int cell_menu_item = 2130903066;
    public static final int color_picker_view = 2130903067;
    public static final int dialog_detail_file = 2130903068;
    public static final int dialog_loading = 2130903069;
    public static final int dialog_long_clicked_confirm = 2130903070;
    public static final int dialog_menu = 2130903071;
    public static final int dialog_new_note_layout = 2130903072;
    public static final int erase_style_content_view = 2130903073;
    public static final int grid_header_item = 2130903074;
    public static final int hsv_color_picker = 2130903075;
    public static final int indeterminate_progress_action = 2130903076;
    public static final int login_fragment_layout = 2130903077;
    public static final int login_layout = 2130903078;
    public static final int note_color_picker_view = 2130903079;
    public static final int note_dialog_explorer = 2130903080;
    public static final int note_dialog_explorer_item = 2130903081;
    public static final int note_file_item = 2130903082;
    public static final int note_folder_item = 2130903083;
    public static final int note_fragment_list_layout = 2130903084;
    public static final int note_layout = 2130903085;
    public static final int note_new_folder_layout = 2130903086;
    public static final int note_text_activity_layout = 2130903087;
    public static final int note_text_fragment_layout = 2130903088;
    public static final int note_text_item = 2130903089;
    /**
     * painter_activity_layout (2130903090) and painter_activity_layout_1 (2130903091) are separate
     * identifiers with adjacent numbers; code must pick the one it needs by name.
     */
    public static final int painter_activity_layout = 2130903090;
    public static final int painter_activity_layout_1 = 2130903091;
    public static final int painting_container = 2130903092;
    public static final int painting_fragment_layout = 2130903093;
    public static final int pen_style_content_view = 2130903094;
    /**
     * pen_style_content_view_backup (2130903095) is its own constant, distinct from
     * pen_style_content_view (2130903094) just above it.
     */
    public static final int pen_style_content_view_backup = 2130903095;
    public static final int pen_style_item = 2130903096;
    public static final int penstyle_view_container = 2130903097;
    public static final int progressbar_fragment_layout = 2130903098;
    public static final int save_dialog = 2130903099;
    public static final int sherlock_spinner_dropdown_item = 2130903100;
    public static final int sherlock_spinner_item = 2130903101;
    public static final int text_style_content_view = 2130903102;
    public static final int text_style_item = 2130903103;
    /**
     * webview_activity_layout holds 2130903104, the last and highest value. The next free number
     * above the range is 2130903105.
     */
    public static final int webview_activity_layout = 2130903104;
}
