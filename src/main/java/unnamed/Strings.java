/*
 * Gives fixed names to integer identifiers for text entries, declared in name order as public
 * compile-time int constants. Values span 2131361792 to 2131361915, but their order does not
 * follow the names, so a value cannot be located by position. Because javac inlines each constant
 * into the classes that read it, changing a number needs those classes recompiled too. Nothing
 * here holds text itself: each field is only an int.
 */
package unnamed;

/**
 * Final with only static members; the implicit public constructor would give an instance with no
 * state.
 */
public final class Strings {
    /**
     * The fifteen abs__ entries use the fifteen numbers 2131361792 to 2131361806 in a mixed order.
     * For instance, abs__activity_chooser_view_see_all (2131361796) is listed after
     * abs__activity_chooser_view_dialog_title_default (2131361797), and app_name follows the group
     * at 2131361807.
     */
    public static final int abs__action_bar_home_description = 2131361792;
    public static final int abs__action_bar_up_description = 2131361793;
    public static final int abs__action_menu_overflow_description = 2131361794;
    public static final int abs__action_mode_done = 2131361795;
    public static final int abs__activity_chooser_view_dialog_title_default = 2131361797;
    public static final int abs__activity_chooser_view_see_all = 2131361796;
    public static final int abs__activitychooserview_choose_application = 2131361799;
    public static final int abs__searchview_description_clear = 2131361804;
    public static final int abs__searchview_description_query = 2131361803;
    public static final int abs__searchview_description_search = 2131361802;
    public static final int abs__searchview_description_submit = 2131361805;
    public static final int abs__searchview_description_voice = 2131361806;
    public static final int abs__share_action_provider_share_with = 2131361798;
    public static final int abs__shareactionprovider_share_with = 2131361800;
    public static final int abs__shareactionprovider_share_with_application = 2131361801;
	/**
	 * action_mode_cancel_menu (2131361821) and action_mode_delete_menu (2131361822) sit next to
	 * dialog_cancel_label (2131361823) and dialog_ok_label (2131361824). action_mode_done_menu
	 * comes later at 2131361828, after note_delete_nothing_msg (2131361827).
	 */
	public static final int action_mode_cancel_menu=2131361821;
	public static final int action_mode_delete_menu=2131361822;
    public static final int action_mode_done_menu = 2131361828;
    public static final int app_name = 2131361807;
    public static final int app_network_error_msg = 2131361862;
    public static final int app_network_error_title = 2131361861;
    public static final int back = 2131361809;
    public static final int choose_file_ = 2131361846;
    public static final int choose_image = 2131361811;
    public static final int clear_all = 2131361814;
    /**
     * The config entries occupy 2131361863 to 2131361870, except config_should_update_msg at
     * 2131361876. The numbers 2131361871 to 2131361875 in between belong to update_title,
     * update_go, newversion and the two painter zoom messages.
     */
    public static final int config_autologin_label = 2131361865;
    public static final int config_autologin_summary = 2131361864;
    public static final int config_general_tittle = 2131361863;
    public static final int config_infor_label = 2131361866;
    public static final int config_newest_version_msg = 2131361869;
    public static final int config_should_update_msg = 2131361876;
    public static final int config_update_title = 2131361870;
    public static final int config_version_summary = 2131361867;
    public static final int config_version_title = 2131361868;
    public static final int dialog_cancel_label = 2131361823;
    public static final int dialog_confirm_title = 2131361825;
    public static final int dialog_delete_msg = 2131361826;
    public static final int dialog_detail = 2131361908;
    public static final int dialog_menu = 2131361909;
    public static final int dialog_ok_label = 2131361824;
    public static final int dialog_title = 2131361903;
    public static final int erase_setting_size_label = 2131361818;
    public static final int erase_style = 2131361813;
    public static final int error_selecting_file = 2131361835;
    public static final int image_content_description = 2131361815;
    public static final int insert_text_hint = 2131361831;

    /**
     * The login entries form one run from 2131361851 to 2131361858: login_id_hint 851,
     * login_domain_hint 852, login_pass_hint 853, login_groupware_label 854,
     * login_missing_infor_warning 855, login_auto_label 856, login_login_label 857 and
     * login_dont_login_label 858. login_domain_incorrect_warning falls outside that run at
     * 2131361906.
     */
    public static final int login_auto_label = 2131361856;
    public static final int login_domain_hint = 2131361852;
    public static final int login_domain_incorrect_warning = 2131361906;
    
    public static final int login_dont_login_label = 2131361858;
    public static final int login_groupware_label = 2131361854;
    public static final int login_id_hint = 2131361851;
    public static final int login_login_label = 2131361857;
    public static final int login_missing_infor_warning = 2131361855;
    public static final int login_pass_hint = 2131361853;
    public static final int market_error = 2131361904;
    public static final int market_error_message = 2131361905;
    /**
     * menu_add_new_text_title (2131361898) and menu_add_new_folder_title (2131361899) are
     * adjacent. The menu_group_by entries run 2131361881 to 2131361884 with menu_group_by_title
     * first, though name order lists it third.
     */
    public static final int menu_add_new_folder_title = 2131361899;
    public static final int menu_add_new_text_title = 2131361898;
    public static final int menu_back_tologin = 2131361880;
    public static final int menu_config_title = 2131361834;
    public static final int menu_group_by_date = 2131361882;
    public static final int menu_group_by_month = 2131361883;

    public static final int menu_group_by_title = 2131361881;
    public static final int menu_group_by_type = 2131361884;
    public static final int menu_item_move = 2131361911;

    /**
     * menu_item_sync (2131361910) and menu_item_move (2131361911) are followed by
     * note_move_nothing_msg (2131361912), note_move_nothing_target_msg (2131361913), move_alert
     * (2131361914) and move_alert_1 (2131361915). These are the highest values in the class.
     */
    public static final int menu_item_sync = 2131361910;
    public static final int menu_logout_title = 2131361833;
    public static final int menu_make_group = 2131361887;
    public static final int menu_refresh_title = 2131361832;
    public static final int menu_remove_grouped = 2131361886;
    public static final int menu_toggle_sticky = 2131361885;
    public static final int move_alert = 2131361914;
    /**
     * move_alert_1 holds 2131361915, the largest number here; the next free value above the range
     * is 2131361916.
     */
    public static final int move_alert_1 = 2131361915;

    public static final int newversion = 2131361873;
    public static final int no_storage = 2131361907;
    public static final int note_cant_create_folder_error = 2131361845;
    public static final int note_delete_nothing_msg = 2131361827;
    public static final int note_dialog_change_label = 2131361840;
    public static final int note_dialog_delete_label = 2131361841;
    public static final int note_dialog_edit_label = 2131361839;
    public static final int note_dialog_exit_msg = 2131361843;
    public static final int note_dialog_exit_title = 2131361842;
    public static final int note_empty_directory_msg = 2131361836;
    /**
     * The three note_header entries hold 2131361888 (editable), 2131361889 (uneditable) and
     * 2131361890 (folder). This numeric order differs from their name order.
     */
    public static final int note_header_editable = 2131361888;
    public static final int note_header_folder = 2131361890;
    public static final int note_header_uneditable = 2131361889;
    public static final int note_intenet_error = 2131361860;
    public static final int note_legal_folder_name = 2131361895;
    public static final int note_legal_type_name = 2131361897;
    public static final int note_loading_msg = 2131361837;
    public static final int note_move_nothing_msg = 2131361912;
    public static final int note_move_nothing_target_msg = 2131361913;

    public static final int note_need_file_name_warning = 2131361878;
    public static final int note_need_folder_name_warning = 2131361844;
    public static final int note_ok_label = 2131361838;
    public static final int note_open_error_msg = 2131361848;
    /**
     * note_public_folder_name (2131361894) and note_legal_folder_name (2131361895) sit just before
     * note_public_type_name (2131361896) and note_legal_type_name (2131361897). The numbers pair
     * the two kinds of name, while name order pairs the two prefixes.
     */
    public static final int note_public_folder_name = 2131361894;
    public static final int note_public_type_name = 2131361896;
    public static final int note_sync_error_msg = 2131361847;
    public static final int painter_end_zoom_msg = 2131361875;
    public static final int painter_menu_blank_title = 2131361893;
    public static final int painter_menu_grid_title = 2131361891;
    public static final int painter_menu_lines_title = 2131361892;
    public static final int painter_start_zoom_msg = 2131361874;
    public static final int painting_apply_msg = 2131361879;
    public static final int pen_style = 2131361812;
    public static final int pen_style_picker_opacity_label = 2131361819;
    public static final int pen_style_picker_radius_label = 2131361816;
    public static final int save = 2131361810;
    public static final int save_title = 2131361829;
    public static final int select_image_title = 2131361820;
    public static final int storage_removed = 2131361830;
    public static final int sync_need_login_warning = 2131361859;
    /**
     * The text_note entries run title hint 2131361900, content hint 2131361901 and default
     * 2131361902, followed by dialog_title at 2131361903.
     */
    public static final int text_note_content_hint = 2131361901;
    public static final int text_note_default = 2131361902;
    public static final int text_note_title_hint = 2131361900;
    public static final int text_style_picker_size_label = 2131361817;
    public static final int title_activity_main = 2131361808;
    public static final int update_go = 2131361872;
    public static final int update_title = 2131361871;
    public static final int warning_can_not_edit = 2131361850;
    public static final int warning_scale_image_too_big = 2131361849;
    /**
     * web_note holds 2131361877, between config_should_update_msg (2131361876) and
     * note_need_file_name_warning (2131361878). Its place at the end reflects name order only.
     */
    public static final int web_note = 2131361877;
}
