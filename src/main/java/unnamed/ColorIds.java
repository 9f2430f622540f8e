/*
 * Defines named int constants that other code looks up by name, with no methods or state. The
 * values climb by one from 0x7f070000 to 0x7f070016, so each name has a distinct value, and a new
 * name must take an unused number to keep them distinct.
 */
package unnamed;

public final class ColorIds {
  public static final int abs__background_holo_dark = 0x7f070000;
  public static final int abs__background_holo_light = 0x7f070001;
  public static final int abs__bright_foreground_holo_dark = 0x7f070002;
  public static final int abs__bright_foreground_holo_light = 0x7f070003;
  public static final int abs__bright_foreground_disabled_holo_dark = 0x7f070004;
  public static final int abs__bright_foreground_disabled_holo_light = 0x7f070005;
  public static final int abs__bright_foreground_inverse_holo_dark = 0x7f070006;
  public static final int abs__bright_foreground_inverse_holo_light = 0x7f070007;
  public static final int abs__holo_blue_light = 0x7f070008;
  /**
   * The sequence runs on without a gap across names that lack the abs__ prefix, so 0x7f070009
   * follows abs__holo_blue_light at 0x7f070008.
   */
  public static final int pend_picker_selected_color_hightline = 0x7f070009;
  public static final int note_footer_menu_item_selected_bg = 0x7f07000a;
  public static final int note_add_folder_bg = 0x7f07000b;
  public static final int note_divider_bg = 0x7f07000c;
  public static final int bottom_item_selected_bg = 0x7f07000d;
  public static final int button_highlight_bg = 0x7f07000e;
  public static final int grid_header_color = 0x7f07000f;
  public static final int dialog_create_note_header_color = 0x7f070010;
  public static final int dialog_create_note_bg_color = 0x7f070011;
  public static final int text_note_attachment_cell_color = 0x7f070012;
  /**
   * Prefixed names resume here at 0x7f070013, right after text_note_attachment_cell_color at
   * 0x7f070012.
   */
  public static final int abs__primary_text_disable_only_holo_dark = 0x7f070013;
  public static final int abs__primary_text_disable_only_holo_light = 0x7f070014;
  public static final int abs__primary_text_holo_dark = 0x7f070015;
  public static final int abs__primary_text_holo_light = 0x7f070016;
}
