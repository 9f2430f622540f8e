/*
 * Names eight public compile-time int constants, numbered consecutively from 2131492864 to
 * 2131492871 in declaration order, which are inlined into callers at compile time.
 */
package unnamed;

public final class MenuIds {
    public static final int note_context_menu = 2131492864;
    public static final int note_fragment_menu = 2131492865;
    public static final int note_menu = 2131492866;
    public static final int painter_context_menu = 2131492867;
    public static final int painter_menu = 2131492868;
    public static final int painting_menu = 2131492869;
    public static final int text_note_menu = 2131492870;
    public static final int webview_fragment_menu = 2131492871;
}
