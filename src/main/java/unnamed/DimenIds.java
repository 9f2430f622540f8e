/*
 * Defines named int constants with no methods or state. Their values rise by one from 0x7f080000
 * to 0x7f08001c, which gives 29 distinct values that other code can refer to by name.
 */
package unnamed;

public final class DimenIds {
  public static final int abs__config_prefDialogWidth = 0x7f080000;
  public static final int abs__action_bar_default_height = 0x7f080001;
  public static final int abs__action_bar_icon_vertical_padding = 0x7f080002;
  public static final int abs__action_bar_title_text_size = 0x7f080003;
  public static final int abs__action_bar_subtitle_text_size = 0x7f080004;
  public static final int abs__action_bar_subtitle_top_margin = 0x7f080005;
  public static final int abs__action_bar_subtitle_bottom_margin = 0x7f080006;
  public static final int abs__action_button_min_width = 0x7f080007;
  public static final int abs__alert_dialog_title_height = 0x7f080008;
  public static final int abs__dialog_min_width_major = 0x7f080009;
  public static final int abs__dialog_min_width_minor = 0x7f08000a;
  public static final int abs__dropdownitem_text_padding_left = 0x7f08000b;
  public static final int abs__dropdownitem_text_padding_right = 0x7f08000c;
  public static final int abs__dropdownitem_icon_width = 0x7f08000d;
  public static final int abs__search_view_text_min_width = 0x7f08000e;
  public static final int abs__search_view_preferred_width = 0x7f08000f;
  /**
   * This name differs from abs__action_button_min_width only by its prefix, yet it holds a
   * different value (0x7f080010 against 0x7f080007), so the two cannot be swapped for each other.
   */
  public static final int action_button_min_width = 0x7f080010;
  /**
   * The four text_ sizes take the consecutive values 0x7f080011 through 0x7f080014, in the order
   * tiny, small, medium, large.
   */
  public static final int text_tiny = 0x7f080011;
  public static final int text_small = 0x7f080012;
  public static final int text_medium = 0x7f080013;
  public static final int text_large = 0x7f080014;
  public static final int action_bar_button_padding = 0x7f080015;
  public static final int mover_view_border_width = 0x7f080016;
  public static final int pen_style_selected_width = 0x7f080017;
  public static final int list_padding = 0x7f080018;
  public static final int progress_action_padding = 0x7f080019;
  public static final int list_item_padding = 0x7f08001a;
  public static final int note_add_folder_color_padding = 0x7f08001b;
  public static final int note_file_item_stroke = 0x7f08001c;
}
