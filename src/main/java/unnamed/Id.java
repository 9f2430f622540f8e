/*
 * Gives fixed names to integer identifiers so that other code can refer to each one by name rather
 * than by raw number. Every member is a public static final int set from a literal, so the class
 * holds no changing state and has no methods. Because each field is a compile-time constant, javac
 * copies its value into every class that reads it. A changed number therefore only reaches those
 * callers once they are recompiled as well. The constants can also serve directly as case labels
 * in a switch.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 */
public final class Id {
    /**
     * The abs__ entries on this and the following lines are kept in name order, not number order.
     * For example, abs__action_bar (2131034146) comes before abs__action_bar_container
     * (2131034145). Finding the name for a given number therefore needs a scan of the whole class,
     * since nothing here maps values back to names.
     */
    public static final int abs__action_bar = 2131034146;
    public static final int abs__action_bar_container = 2131034145;
    public static final int abs__action_bar_subtitle = 2131034129;
    public static final int abs__action_bar_title = 2131034128;
    public static final int abs__action_context_bar = 2131034147;
    public static final int abs__action_menu_divider = 2131034124;
    public static final int abs__action_menu_presenter = 2131034125;
    public static final int abs__action_mode_bar = 2131034150;
    public static final int abs__action_mode_bar_stub = 2131034149;
    public static final int abs__action_mode_close_button = 2131034132;
    public static final int abs__activity_chooser_view_content = 2131034133;
    public static final int abs__checkbox = 2131034142;
    /**
     * Values for the abs__ names run from 2131034122 (abs__home) to 2131034162
     * (abs__search_voice_btn). That span holds 41 numbers for the 40 abs__ fields, and the one
     * left over, 2131034151, belongs to edit_query further down. Any new abs__ entry placed here
     * cannot reuse that number.
     */
    public static final int abs__content = 2131034141;
    public static final int abs__default_activity_button = 2131034136;
    public static final int abs__expand_activities_button = 2131034134;
    public static final int abs__home = 2131034122;
    public static final int abs__icon = 2131034138;
    public static final int abs__image = 2131034135;
    public static final int abs__imageButton = 2131034130;
    public static final int abs__list_item = 2131034137;
    public static final int abs__progress_circular = 2131034126;
    public static final int abs__progress_horizontal = 2131034127;
    public static final int abs__radio = 2131034144;
    public static final int abs__search_badge = 2131034153;
    public static final int abs__search_bar = 2131034152;
    public static final int abs__search_button = 2131034154;
    public static final int abs__search_close_btn = 2131034159;
    public static final int abs__search_edit_frame = 2131034155;
    public static final int abs__search_go_btn = 2131034161;
    public static final int abs__search_mag_icon = 2131034156;
    public static final int abs__search_plate = 2131034157;
    public static final int abs__search_src_text = 2131034158;
    public static final int abs__search_voice_btn = 2131034162;
    public static final int abs__shortcut = 2131034143;
    public static final int abs__split_action_bar = 2131034148;
    public static final int abs__submit_area = 2131034160;
    public static final int abs__textButton = 2131034131;
    public static final int abs__title = 2131034139;
    public static final int abs__titleDivider = 2131034140;
    public static final int abs__up = 2131034123;
    /**
     * Names outside the abs__ prefix continue in case-sensitive name order. For example,
     * actionBarScroll and bottomActionBarMenu both sort before the bt group, and their values
     * 2131034229 and 2131034230 are adjacent.
     */
    public static final int actionBarScroll = 2131034229;
    public static final int bottomActionBarMenu = 2131034230;
    /**
     * The bt fields are not numbered in a single run. btPen, btMemo, btErase and btUndo hold
     * 2131034164 to 2131034167 in that order. The btBottom fields repeat the same four names at
     * 2131034247 to 2131034250, with btBottomAddImage next at 2131034251.
     */
    public static final int btBack = 2131034163;
    public static final int btBold = 2131034231;
    public static final int btBottomAddImage = 2131034251;
    public static final int btBottomErase = 2131034249;
    public static final int btBottomMemo = 2131034248;
    public static final int btBottomPen = 2131034247;
    /**
     * btBottomUndo (2131034250) sits one above btBottomErase (2131034249) and one below
     * btBottomAddImage (2131034251), even though name order places it last of the five.
     */
    public static final int btBottomUndo = 2131034250;
    public static final int btCancel = 2131034183;
    public static final int btChooseImage = 2131034257;
    public static final int btClearAll = 2131034193;
    public static final int btErase = 2131034166;
    public static final int btExit = 2131034279;
    public static final int btItalic = 2131034232;
    public static final int btMemo = 2131034165;
    public static final int btNoLogin = 2131034197;
    public static final int btOk = 2131034180;
    public static final int btPen = 2131034164;
    /**
     * btPenAlpha (2131034267) falls between lnAlpha (2131034266) and vPenAlphaHighLine
     * (2131034268). Likewise btPenBlur (2131034271) sits just before vPenBlurHighLine
     * (2131034272), and btPenPattern (2131034275) just before vPenPatternHighLine (2131034276).
     * Numeric neighbours are therefore spread across several name prefixes.
     */
    public static final int btPenAlpha = 2131034267;
    public static final int btPenBlur = 2131034271;
    public static final int btPenPattern = 2131034275;
    public static final int btPencil = 2131034273;
    public static final int btPencilHighLine = 2131034274;
    public static final int btPhoto = 2131034242;
    public static final int btSave = 2131034184;
    public static final int btUnder = 2131034233;
    public static final int btUndo = 2131034167;
    /**
     * The underscore names bt_note (2131034169) and bt_painting (2131034168) sort after every
     * camel-case bt name, because '_' compares above the uppercase letters. Their values come just
     * after btUndo (2131034167).
     */
    public static final int bt_note = 2131034169;
    public static final int bt_painting = 2131034168;
    public static final int buttonLogin = 2131034203;
    public static final int cbAutoLogin = 2131034204;
    public static final int checkBox = 2131034213;
    public static final int colorChoose = 2131034280;

    /**
     * colorMemo (2131034256) and colorPen (2131034254) interleave with rePen (2131034253) and
     * reMemo (2131034255), giving the run 253, 254, 255, 256 across two prefixes.
     */
    public static final int colorMemo = 2131034256;
    public static final int colorPen = 2131034254;
    public static final int colorPickerView = 2131034228;
    public static final int color_hsv_hue = 2131034195;
    public static final int color_hsv_value = 2131034194;
    /**
     * disableHome (2131034121) closes a run of ten values from 2131034112 to 2131034121, shared
     * with wrap_content, normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle and
     * showCustom. These are the lowest numbers in the class and sit just below abs__home.
     */
    public static final int disableHome = 2131034121;
    public static final int edFileName = 2131034282;
    public static final int edTitle = 2131034186;
    public static final int edit_query = 2131034151;
    public static final int etContent = 2131034240;
    public static final int etTitle = 2131034239;
    public static final int explorer_fragment = 2131034210;
    public static final int explorer_home = 2131034207;
    public static final int filePart = 2131034244;
    public static final int footer = 2131034235;
    public static final int frNote = 2131034214;
    public static final int frameContainer = 2131034234;
    public static final int frameLayoutContainer = 2131034206;
    public static final int gridView = 2131034225;
    public static final int homeAsUp = 2131034118;
    public static final int hor = 2131034265;

    /**
     * This field is named id as it stands and holds 2131034201. It is part of the run 2131034199
     * to 2131034205, together with tvDomain, infoBox, password, buttonLogin, cbAutoLogin and
     * imvLogo.
     */
    public static final int id = 2131034201;
    public static final int imvCheck = 2131034173;
    public static final int imvDelete = 2131034171;
    public static final int imvLogo = 2131034205;
    public static final int imvThumb = 2131034170;
    public static final int imvTypeFile = 2131034246;
    public static final int imv_cancel = 2131034209;
    public static final int imv_detail = 2131034211;
    public static final int imv_ok = 2131034208;
    public static final int infoBox = 2131034200;
    public static final int ivAttachment = 2131034238;
    public static final int ivIcon = 2131034220;
    public static final int ivNote = 2131034215;
    public static final int ivText = 2131034236;
    public static final int lbFileView = 2131034218;
    public static final int listMenu = 2131034185;
    public static final int listMode = 2131034114;
    public static final int listview = 2131034226;
    public static final int lnAlpha = 2131034266;
    public static final int lnBox = 2131034261;
    public static final int lnColorpattern = 2131034175;
    public static final int lnPen = 2131034263;
    public static final int lnPenSize = 2131034191;
    public static final int lnPenStyle = 2131034262;
    public static final int lnRadioGroup = 2131034187;
    public static final int lnSeekBarAlpha = 2131034269;
    public static final int lnText = 2131034216;
    public static final int lstAttachment = 2131034243;
    public static final int mScroller = 2131034260;
    /**
     * The menu fields are numbered in a different order from their names. menuMove 2131034284,
     * menuDelete 285, menuWrite 286, menuAll 287, menuCancel 288, menuSave 289, menuChooseImage
     * 290, menuGridBg 291, menuLinesBg 292, menuBlankBg 293 and menu_exit 294 form one unbroken
     * run of eleven.
     */
    public static final int menuAll = 2131034287;

    public static final int menuBlankBg = 2131034293;
    public static final int menuCancel = 2131034288;
    public static final int menuChooseImage = 2131034290;
    public static final int menuDelete = 2131034285;
    public static final int menuGridBg = 2131034291;
    public static final int menuLinesBg = 2131034292;
    public static final int menuMove = 2131034284;
    public static final int menuSave = 2131034289;
    public static final int menuWrite = 2131034286;
    /**
     * menu_exit holds 2131034294, the highest value in the class. Any field added above the
     * current range would start at 2131034295 or later to stay clear of existing numbers.
     */
    public static final int menu_exit=2131034294;
    public static final int myAnimationView = 2131034181;
    public static final int normal = 2131034113;
    public static final int paintingWorld = 2131034259;
    public static final int password = 2131034202;
    public static final int previewLine = 2131034190;
    public static final int progress = 2131034196;
    public static final int progressBar = 2131034281;
    public static final int progressshape = 2131034283;
    public static final int radLegal = 2131034188;
    public static final int radPublic = 2131034189;
    public static final int radioGroup = 2131034182;
    public static final int reAttachment = 2131034241;
    public static final int reBox = 2131034198;
    public static final int reContainer = 2131034223;
    public static final int reMemo = 2131034255;
    public static final int rePen = 2131034253;
    public static final int relativeContent = 2131034258;

    public static final int relativeTopBar = 2131034252;
    public static final int seekBarAlpha = 2131034270;
    /**
     * seekBarSize (2131034192) follows lnPenSize (2131034191) and precedes color_hsv_value
     * (2131034194), while seekBarAlpha (2131034270) belongs to the separate alpha run near
     * lnSeekBarAlpha (2131034269).
     */
    public static final int seekBarSize = 2131034192;
    public static final int showCustom = 2131034120;
    public static final int showHome = 2131034117;

    public static final int showTitle = 2131034119;
    public static final int space1 = 2131034237;
    public static final int tabMode = 2131034115;
    public static final int textView = 2131034224;
    public static final int touchView = 2131034176;
    public static final int tvCount = 2131034222;
    public static final int tvDescription = 2131034217;
    public static final int tvDomain = 2131034199;
    public static final int tvFileName = 2131034219;
    public static final int tvFilePath = 2131034179;
    public static final int tvFileSize = 2131034178;
    public static final int tvFolderName = 2131034221;
    public static final int tvLastModified = 2131034245;
    public static final int tvName = 2131034172;
    public static final int tvTextSize = 2131034277;
    public static final int tvTime = 2131034177;
    public static final int tvTitle = 2131034174;
    public static final int tv_folder_name = 2131034212;
    public static final int useLogo = 2131034116;
    public static final int vExpand = 2131034227;
    public static final int vLine = 2131034278;
    public static final int vPenAlphaHighLine = 2131034268;
    public static final int vPenBlurHighLine = 2131034272;
    public static final int vPenHeighline = 2131034264;
    public static final int vPenPatternHighLine = 2131034276;
    /**
     * wrap_content holds 2131034112, the smallest value here. It is declared last only because of
     * name order.
     */
    public static final int wrap_content = 2131034112;
}
