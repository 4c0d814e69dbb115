/*
 * Holds integer identifiers for style and theme resources as public compile-time constants, one
 * field per style name, with no methods and no mutable state. Every value here shares the upper
 * half 0x7f14 and differs only in the lower 16 bits, which run from 0x0000 to 0x04cd. Values of
 * this form are what Android APIs that take a style resource id accept, for example
 * Context.setTheme(int); nothing in this class looks a number up or checks it. Each field is a
 * static final int with a constant initializer, so the Java compiler copies the number into every
 * class that names it, and a change here reaches those classes only when they are recompiled too.
 */
package com.zalmevex.xsafe;

/**
 * The class is final and its only constructor is private, so it exists only to carry the
 * constants. In Java source the dollar sign is an ordinary identifier character, so this is a
 * top-level class whose simple name is R$style, and source code refers to it by that name rather
 * than as a nested R.style.
 */
public final class R$style {
    /**
     * Worked number for the shared layout: 0x7f140000 is 2132017152 in decimal, and it is positive
     * because the top byte 0x7f is below 0x80, so the sign bit is clear. In the Android resource
     * id layout the top byte is the package, with 0x7f for the application's own resources, the
     * next byte is the resource type, and the low 16 bits are the entry index, so this field is
     * entry 0 of its type.
     */
    public static final int AlertDialog_AppCompat = 0x7f140000;
    public static final int AlertDialog_AppCompat_Light = 0x7f140001;
    public static final int Animation_AppCompat_Dialog = 0x7f140002;
    public static final int Animation_AppCompat_DropDownUp = 0x7f140003;
    public static final int Animation_AppCompat_Tooltip = 0x7f140004;
    public static final int Animation_Design_BottomSheetDialog = 0x7f140005;
    public static final int Animation_Material3_BottomSheetDialog = 0x7f140006;
    public static final int Animation_Material3_SideSheetDialog = 0x7f140007;
    public static final int Animation_Material3_SideSheetDialog_Left = 0x7f140008;
    public static final int Animation_Material3_SideSheetDialog_Right = 0x7f140009;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f14000a;
    /**
     * Like every field here, AppTheme is a bare int, so a variable that holds it carries nothing
     * that tells it apart from an id of another resource kind or from an unrelated number.
     * Comparing two style ids means comparing ints with ==, and passing one where a different
     * resource kind is expected is not caught when the code compiles.
     */
    public static final int AppTheme = 0x7f14000b;
    public static final int AppTheme_DayNight = 0x7f14000c;
    /**
     * Declaration order follows the character codes of the names, not the numbers. 'B' (66) sorts
     * before '_' (95), so BaseBottomSheetDialog sits ahead of every Base_ name even though its
     * value 0x7f140121 is far above its neighbours 0x7f14000c and 0x7f14000d. To find the field
     * that owns a given number, search for the number; its position in the file gives no clue.
     */
    public static final int BaseBottomSheetDialog = 0x7f140121;
    public static final int Base_AlertDialog_AppCompat = 0x7f14000d;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f14000e;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f14000f;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f140010;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f140011;
    public static final int Base_CardView = 0x7f140012;
    /**
     * The two orders disagree even between adjacent fields:
     * Base_DialogWindowTitleBackground_AppCompat comes first in the file because 'B' sorts before
     * '_', yet its value 0x7f140014 is one higher than the 0x7f140013 of
     * Base_DialogWindowTitle_AppCompat on the next line.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f140014;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f140013;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140015;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140016;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140017;
    public static final int Base_TextAppearance_AppCompat = 0x7f140018;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f140019;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f14001a;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f14001b;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f14001c;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f14001d;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f14001e;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f14001f;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f140020;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f140021;
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f140022;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f140023;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f140024;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f140025;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f140026;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f140027;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f140028;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f140029;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f14002a;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f14002b;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f14002c;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f14002d;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f14002e;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f14002f;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f140030;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f140031;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f140032;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f140033;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f140034;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f140035;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f140036;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140037;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f140038;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f140039;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f14003a;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f14003b;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f14003c;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f14003d;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f14003e;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f14003f;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f140040;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f140041;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f140042;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f140043;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f140044;
    public static final int Base_TextAppearance_Material3_Search = 0x7f140045;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f140046;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f140047;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f140048;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f140049;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f14004a;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f14004b;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f14004c;
    /**
     * The Base_ThemeOverlay names come before the Base_Theme_ names because 'O' (79) sorts before
     * '_' (95). Their values continue the count at 0x7a through 0x8a, after the 0x4d through 0x79
     * that belong to the Base_Theme_ fields declared below them.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f14007a;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f14007b;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f14007c;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f14007d;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f14007e;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f14007f;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f140080;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 0x7f140081;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 0x7f140082;
    public static final int Base_ThemeOverlay_Material3_Dialog = 0x7f140083;
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 0x7f140084;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0x7f140085;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f140086;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140087;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140088;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140089;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f14008a;
    /**
     * The Base_Theme_ run takes the 45 consecutive values 0x4d through 0x79. Inside it,
     * Base_Theme_AppCompat_DialogWhenLarge is placed after Base_Theme_AppCompat_Dialog and before
     * its Dialog_Alert sibling because 'W' (87) sorts before '_' (95). Its value 0x53 comes after
     * those of all three Dialog_ variants, 0x50 to 0x52.
     */
    public static final int Base_Theme_AppCompat = 0x7f14004d;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f14004e;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f14004f;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f140053;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f140050;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f140051;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f140052;
    public static final int Base_Theme_AppCompat_Light = 0x7f140054;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f140055;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f140056;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f14005a;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f140057;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f140058;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140059;
    public static final int Base_Theme_Material3_Dark = 0x7f14005b;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0x7f14005c;
    public static final int Base_Theme_Material3_Dark_Dialog = 0x7f14005d;
    public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 0x7f14005f;
    public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 0x7f14005e;
    public static final int Base_Theme_Material3_Dark_SideSheetDialog = 0x7f140060;
    public static final int Base_Theme_Material3_Light = 0x7f140061;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0x7f140062;
    public static final int Base_Theme_Material3_Light_Dialog = 0x7f140063;
    public static final int Base_Theme_Material3_Light_DialogWhenLarge = 0x7f140065;
    public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 0x7f140064;
    public static final int Base_Theme_Material3_Light_SideSheetDialog = 0x7f140066;
    public static final int Base_Theme_MaterialComponents = 0x7f140067;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f140068;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f140069;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f14006a;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f14006f;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f14006b;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f14006c;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f14006d;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f14006e;
    public static final int Base_Theme_MaterialComponents_Light = 0x7f140070;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f140071;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f140072;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140073;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f140074;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f140079;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140075;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140076;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f140077;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140078;
    /**
     * The split seen in the plain Base_ names repeats under Base_V14_: the ThemeOverlay entries
     * are declared first but hold 0x9c through 0xa1, while the Theme_ entries that follow hold the
     * lower run 0x8b through 0x9b.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0x7f14009c;
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0x7f14009d;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f14009e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f14009f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1400a0;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1400a1;
    public static final int Base_V14_Theme_Material3_Dark = 0x7f14008b;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0x7f14008c;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 0x7f14008d;
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0x7f14008e;
    public static final int Base_V14_Theme_Material3_Light = 0x7f14008f;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0x7f140090;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 0x7f140091;
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 0x7f140092;
    public static final int Base_V14_Theme_MaterialComponents = 0x7f140093;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f140094;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f140095;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f140096;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f140097;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f140098;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140099;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f14009a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14009b;
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1400a2;
    /**
     * The Base_V21_ group has the same split: ThemeOverlay entries 0xab through 0xae are declared
     * ahead of Theme entries 0xa3 through 0xaa. Treat any new grouping of names the same way, and
     * take the number from its own field, not from the one above or below it.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1400ab;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0x7f1400ac;
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0x7f1400ad;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1400ae;
    public static final int Base_V21_Theme_AppCompat = 0x7f1400a3;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f1400a4;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f1400a5;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f1400a6;
    public static final int Base_V21_Theme_MaterialComponents = 0x7f1400a7;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f1400a8;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1400a9;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1400aa;
    public static final int Base_V22_Theme_AppCompat = 0x7f1400af;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f1400b0;
    public static final int Base_V23_Theme_AppCompat = 0x7f1400b1;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f1400b2;
    public static final int Base_V24_Theme_Material3_Dark = 0x7f1400b3;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 0x7f1400b4;
    public static final int Base_V24_Theme_Material3_Light = 0x7f1400b5;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 0x7f1400b6;
    public static final int Base_V26_Theme_AppCompat = 0x7f1400b7;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f1400b8;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1400b9;
    public static final int Base_V28_Theme_AppCompat = 0x7f1400ba;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f1400bb;
    /**
     * The digits after V are compared one character at a time, not as numbers, so Base_V7_ names
     * come after Base_V28_ in the file: the first characters that differ are '7' (55) and '2'
     * (50). The values follow along, with the V7 entries starting at 0xbc right after V28's 0xbb.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1400c0;
    public static final int Base_V7_Theme_AppCompat = 0x7f1400bc;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1400bd;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f1400be;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1400bf;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1400c1;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1400c2;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1400c3;
    /**
     * The Base_Widget_ run starts at 0xc4 and keeps rising through
     * Base_Widget_MaterialComponents_TextView at 0x120. Inside it, Base_Widget_AppCompat_ButtonBar
     * (0xd5) is declared before Base_Widget_AppCompat_Button_Borderless (0xd0), because 'B' sorts
     * before '_' while the numbers go the other way.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f1400c4;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1400c5;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1400c6;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1400c7;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1400c8;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f1400c9;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1400ca;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1400cb;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f1400cc;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1400cd;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1400ce;
    public static final int Base_Widget_AppCompat_Button = 0x7f1400cf;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1400d5;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1400d6;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1400d0;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1400d1;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1400d2;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1400d3;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f1400d4;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1400d7;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1400d8;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1400d9;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1400da;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1400db;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1400dc;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1400dd;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1400de;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1400df;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1400e0;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1400e1;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1400e2;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1400e3;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1400e4;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1400e5;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1400e6;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1400e7;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1400e8;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1400e9;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1400ea;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1400eb;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1400ec;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1400ed;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1400ee;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1400ef;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1400f0;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1400f1;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1400f2;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1400f3;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1400f4;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1400f5;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1400f6;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1400f7;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1400f8;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1400f9;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1400fa;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1400fb;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1400fc;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1400fd;
    public static final int Base_Widget_Design_TabLayout = 0x7f1400fe;
    public static final int Base_Widget_Material3_ActionBar_Solid = 0x7f1400ff;
    public static final int Base_Widget_Material3_ActionMode = 0x7f140100;
    public static final int Base_Widget_Material3_BottomNavigationView = 0x7f140101;
    public static final int Base_Widget_Material3_CardView = 0x7f140102;
    public static final int Base_Widget_Material3_Chip = 0x7f140103;
    public static final int Base_Widget_Material3_CollapsingToolbar = 0x7f140104;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0x7f140105;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0x7f140106;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 0x7f140107;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0x7f140108;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0x7f140109;
    public static final int Base_Widget_Material3_FloatingActionButton = 0x7f14010a;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 0x7f14010b;
    public static final int Base_Widget_Material3_FloatingActionButton_Small = 0x7f14010c;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid = 0x7f14010d;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0x7f14010e;
    public static final int Base_Widget_Material3_Snackbar = 0x7f14010f;
    public static final int Base_Widget_Material3_TabLayout = 0x7f140110;
    public static final int Base_Widget_Material3_TabLayout_OnSurface = 0x7f140111;
    public static final int Base_Widget_Material3_TabLayout_Secondary = 0x7f140112;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f140113;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f140114;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f140115;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f140116;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f140117;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f140118;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f140119;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f14011a;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f14011b;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f14011c;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f14011d;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f14011e;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f14011f;
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f140120;
    /**
     * Another adjacent pair where the orders cross: BottomNavigationView is declared first because
     * 'V' (86) sorts before '_', yet it holds 0x7f140123, one above the 0x7f140122 of
     * BottomNavigation_TextAppearance.
     */
    public static final int BottomNavigationView = 0x7f140123;
    public static final int BottomNavigation_TextAppearance = 0x7f140122;
    public static final int BottomSheet = 0x7f140124;
    public static final int BottomSheetDialogTheme = 0x7f140125;
    public static final int CardView = 0x7f140126;
    public static final int CardView_Dark = 0x7f140127;
    public static final int CardView_Light = 0x7f140128;
    /**
     * From DeletedDeviceVC at 0x129 through GreyMsg16sp at 0x131, the values rise by one per line.
     * No name in this stretch contains a character that would make the two orders disagree.
     */
    public static final int DeletedDeviceVC = 0x7f140129;
    public static final int DialogAnimation = 0x7f14012a;
    public static final int DialogStyle = 0x7f14012b;
    public static final int DialogWindowTheme = 0x7f14012c;
    public static final int EdgeToEdgeFloatingDialogTheme = 0x7f14012d;
    public static final int EdgeToEdgeFloatingDialogWindowTheme = 0x7f14012e;
    public static final int FloatingDialogTheme = 0x7f14012f;
    public static final int FloatingDialogWindowTheme = 0x7f140130;
    public static final int GreyMsg16sp = 0x7f140131;
    public static final int MaterialAlertDialog_Material3 = 0x7f140132;
    public static final int MaterialAlertDialog_Material3_Animation = 0x7f140133;
    public static final int MaterialAlertDialog_Material3_Body_Text = 0x7f140134;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 0x7f140135;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 0x7f140136;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 0x7f140137;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 0x7f140138;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 0x7f140139;
    public static final int MaterialAlertDialog_Material3_Title_Text = 0x7f14013a;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 0x7f14013b;
    public static final int MaterialAlertDialog_MaterialComponents = 0x7f14013c;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f14013d;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f14013e;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f14013f;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140140;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f140141;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140142;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f140143;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140144;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f140145;
    /**
     * The Platform_ names take the 14 consecutive values 0x146 through 0x153, and in this stretch
     * declaration order and value order agree line by line.
     */
    public static final int Platform_AppCompat = 0x7f140146;
    public static final int Platform_AppCompat_Light = 0x7f140147;
    public static final int Platform_MaterialComponents = 0x7f140148;
    public static final int Platform_MaterialComponents_Dialog = 0x7f140149;
    public static final int Platform_MaterialComponents_Light = 0x7f14014a;
    public static final int Platform_MaterialComponents_Light_Dialog = 0x7f14014b;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f14014c;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f14014d;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f14014e;
    public static final int Platform_V21_AppCompat = 0x7f14014f;
    public static final int Platform_V21_AppCompat_Light = 0x7f140150;
    public static final int Platform_V25_AppCompat = 0x7f140151;
    public static final int Platform_V25_AppCompat_Light = 0x7f140152;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f140153;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is declared before the Search_DropDown names
     * because 'V' sorts before '_', but it holds 0x162, above all five of their values, 0x15d
     * through 0x161.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f140154;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f140155;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f140156;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f140157;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f140158;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f140159;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f14015a;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f14015b;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f14015c;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f140162;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f14015d;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f14015e;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f14015f;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f140160;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f140161;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f140163;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f140164;
    /**
     * ShapeAppearanceOverlay_ names come before ShapeAppearance_ names for the same reason as the
     * ThemeOverlay split ('O' before '_'). The overlays hold 0x190 through 0x1a2, and the 43
     * ShapeAppearance_ fields below them hold 0x165 through 0x18f.
     */
    public static final int ShapeAppearanceOverlay_Material3_Button = 0x7f140190;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 0x7f140191;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 0x7f140192;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 0x7f140193;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 0x7f140194;
    public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 0x7f140195;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 0x7f140196;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 0x7f140197;
    public static final int ShapeAppearanceOverlay_Material3_SearchBar = 0x7f140198;
    public static final int ShapeAppearanceOverlay_Material3_SearchView = 0x7f140199;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 0x7f14019a;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f14019b;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f14019c;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f14019d;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f14019e;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f14019f;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1401a0;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1401a1;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1401a2;
    /**
     * The ShapeAppearance_ run fills 0x165 through 0x18f with no gaps: 0x18f minus 0x165 is 42,
     * which gives 43 values for the 43 fields declared from here to
     * ShapeAppearance_MaterialComponents_Tooltip.
     */
    public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 0x7f140165;
    public static final int ShapeAppearance_M3_Comp_Badge_Shape = 0x7f140166;
    public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 0x7f140167;
    public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 0x7f140168;
    public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 0x7f140169;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 0x7f14016a;
    public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 0x7f14016b;
    public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 0x7f14016c;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 0x7f14016d;
    public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 0x7f14016e;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 0x7f14016f;
    public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 0x7f140170;
    public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 0x7f140171;
    public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 0x7f140172;
    public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 0x7f140173;
    public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 0x7f140174;
    public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 0x7f140175;
    public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 0x7f140176;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 0x7f140177;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 0x7f140178;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 0x7f140179;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 0x7f14017a;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 0x7f14017b;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 0x7f14017c;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 0x7f14017d;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 0x7f14017e;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 0x7f14017f;
    public static final int ShapeAppearance_Material3_Corner_Full = 0x7f140180;
    public static final int ShapeAppearance_Material3_Corner_Large = 0x7f140181;
    public static final int ShapeAppearance_Material3_Corner_Medium = 0x7f140182;
    public static final int ShapeAppearance_Material3_Corner_None = 0x7f140183;
    public static final int ShapeAppearance_Material3_Corner_Small = 0x7f140184;
    public static final int ShapeAppearance_Material3_LargeComponent = 0x7f140185;
    public static final int ShapeAppearance_Material3_MediumComponent = 0x7f140186;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 0x7f140187;
    public static final int ShapeAppearance_Material3_SmallComponent = 0x7f140188;
    public static final int ShapeAppearance_Material3_Tooltip = 0x7f140189;
    public static final int ShapeAppearance_MaterialComponents = 0x7f14018a;
    public static final int ShapeAppearance_MaterialComponents_Badge = 0x7f14018b;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f14018c;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f14018d;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f14018e;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f14018f;
    /**
     * TabLayoutStyle continues the count at 0x1a3, directly after the last ShapeAppearanceOverlay_
     * value 0x1a2. This shows the numbering runs across the out-of-order blocks without leaving a
     * gap between them.
     */
    public static final int TabLayoutStyle = 0x7f1401a3;
    public static final int TabSettingLayoutStyle = 0x7f1401a4;
    /**
     * The TextAppearance_ run continues upward without a break from 0x1a5 to 0x221, with
     * TextInputLayoutHintStyle taking 0x222 right after it.
     */
    public static final int TextAppearance_AppCompat = 0x7f1401a5;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f1401a6;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f1401a7;
    public static final int TextAppearance_AppCompat_Button = 0x7f1401a8;
    public static final int TextAppearance_AppCompat_Caption = 0x7f1401a9;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f1401aa;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f1401ab;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f1401ac;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f1401ad;
    public static final int TextAppearance_AppCompat_Headline = 0x7f1401ae;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f1401af;
    public static final int TextAppearance_AppCompat_Large = 0x7f1401b0;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f1401b1;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1401b2;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f1401b3;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1401b4;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1401b5;
    public static final int TextAppearance_AppCompat_Medium = 0x7f1401b6;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f1401b7;
    public static final int TextAppearance_AppCompat_Menu = 0x7f1401b8;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1401b9;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f1401ba;
    public static final int TextAppearance_AppCompat_Small = 0x7f1401bb;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f1401bc;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f1401bd;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1401be;
    public static final int TextAppearance_AppCompat_Title = 0x7f1401bf;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f1401c0;
    public static final int TextAppearance_AppCompat_Tooltip = 0x7f1401c1;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1401c2;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1401c3;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1401c4;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1401c5;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1401c6;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1401c7;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1401c8;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1401c9;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1401ca;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f1401cb;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1401cc;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1401cd;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1401ce;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1401cf;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1401d0;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1401d1;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1401d2;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1401d3;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1401d4;
    /**
     * The TextAppearance_Compat_Notification names take 0x1d5 through 0x1de in declaration order.
     * Each _Media variant sits right after the name it extends and takes the next number, because
     * a longer name that starts with its neighbour sorts after that neighbour.
     */
    public static final int TextAppearance_Compat_Notification = 0x7f1401d5;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f1401d6;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f1401d7;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1401d8;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f1401d9;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f1401da;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1401db;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f1401dc;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f1401dd;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f1401de;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1401df;
    public static final int TextAppearance_Design_Counter = 0x7f1401e0;
    public static final int TextAppearance_Design_Counter_Overflow = 0x7f1401e1;
    public static final int TextAppearance_Design_Error = 0x7f1401e2;
    public static final int TextAppearance_Design_HelperText = 0x7f1401e3;
    public static final int TextAppearance_Design_Hint = 0x7f1401e4;
    public static final int TextAppearance_Design_Placeholder = 0x7f1401e5;
    public static final int TextAppearance_Design_Prefix = 0x7f1401e6;
    public static final int TextAppearance_Design_Snackbar_Message = 0x7f1401e7;
    public static final int TextAppearance_Design_Suffix = 0x7f1401e8;
    public static final int TextAppearance_Design_Tab = 0x7f1401e9;
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 0x7f1401ea;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 0x7f1401eb;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 0x7f1401ec;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 0x7f1401ed;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 0x7f1401ee;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 0x7f1401ef;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 0x7f1401f0;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 0x7f1401f1;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 0x7f1401f2;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 0x7f1401f3;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 0x7f1401f4;
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 0x7f1401f5;
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 0x7f1401f6;
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 0x7f1401f7;
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 0x7f1401f8;
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 0x7f1401f9;
    public static final int TextAppearance_Material3_ActionBar_Title = 0x7f1401fa;
    public static final int TextAppearance_Material3_BodyLarge = 0x7f1401fb;
    public static final int TextAppearance_Material3_BodyMedium = 0x7f1401fc;
    public static final int TextAppearance_Material3_BodySmall = 0x7f1401fd;
    public static final int TextAppearance_Material3_DisplayLarge = 0x7f1401fe;
    public static final int TextAppearance_Material3_DisplayMedium = 0x7f1401ff;
    public static final int TextAppearance_Material3_DisplaySmall = 0x7f140200;
    public static final int TextAppearance_Material3_HeadlineLarge = 0x7f140201;
    public static final int TextAppearance_Material3_HeadlineMedium = 0x7f140202;
    public static final int TextAppearance_Material3_HeadlineSmall = 0x7f140203;
    public static final int TextAppearance_Material3_LabelLarge = 0x7f140204;
    public static final int TextAppearance_Material3_LabelMedium = 0x7f140205;
    public static final int TextAppearance_Material3_LabelSmall = 0x7f140206;
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 0x7f140207;
    public static final int TextAppearance_Material3_SearchBar = 0x7f140208;
    public static final int TextAppearance_Material3_SearchView = 0x7f140209;
    public static final int TextAppearance_Material3_SearchView_Prefix = 0x7f14020a;
    public static final int TextAppearance_Material3_TitleLarge = 0x7f14020b;
    public static final int TextAppearance_Material3_TitleMedium = 0x7f14020c;
    public static final int TextAppearance_Material3_TitleSmall = 0x7f14020d;
    public static final int TextAppearance_MaterialComponents_Badge = 0x7f14020e;
    public static final int TextAppearance_MaterialComponents_Body1 = 0x7f14020f;
    public static final int TextAppearance_MaterialComponents_Body2 = 0x7f140210;
    public static final int TextAppearance_MaterialComponents_Button = 0x7f140211;
    public static final int TextAppearance_MaterialComponents_Caption = 0x7f140212;
    public static final int TextAppearance_MaterialComponents_Chip = 0x7f140213;
    public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f140214;
    public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f140215;
    public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f140216;
    public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f140217;
    public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f140218;
    public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f140219;
    public static final int TextAppearance_MaterialComponents_Overline = 0x7f14021a;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f14021b;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f14021c;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 0x7f14021d;
    public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f14021e;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f14021f;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140220;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140221;
    public static final int TextInputLayoutHintStyle = 0x7f140222;
    /**
     * ThemeOverlay_ is declared ahead of Theme_ and holds the 114 values 0x28e through 0x2ff,
     * while the Theme_ fields below hold the lower 107 values 0x223 through 0x28d. So all of the
     * lowest-numbered theme ids sit in the second block of the file.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f14028e;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f14028f;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f140290;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f140291;
    public static final int ThemeOverlay_AppCompat_DayNight = 0x7f140292;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f140293;
    public static final int ThemeOverlay_AppCompat_Dialog = 0x7f140294;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140295;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f140296;
    public static final int ThemeOverlay_Design_TextInputEditText = 0x7f140297;
    public static final int ThemeOverlay_Material3 = 0x7f140298;
    public static final int ThemeOverlay_Material3_ActionBar = 0x7f140299;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 0x7f14029a;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 0x7f14029b;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f14029c;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 0x7f14029d;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f14029e;
    public static final int ThemeOverlay_Material3_BottomAppBar = 0x7f14029f;
    public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 0x7f1402a0;
    public static final int ThemeOverlay_Material3_BottomNavigationView = 0x7f1402a1;
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 0x7f1402a2;
    public static final int ThemeOverlay_Material3_Button = 0x7f1402a3;
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 0x7f1402a4;
    public static final int ThemeOverlay_Material3_Button_IconButton = 0x7f1402a5;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 0x7f1402a6;
    public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 0x7f1402a7;
    public static final int ThemeOverlay_Material3_Button_TextButton = 0x7f1402a8;
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 0x7f1402a9;
    public static final int ThemeOverlay_Material3_Button_TonalButton = 0x7f1402aa;
    public static final int ThemeOverlay_Material3_Chip = 0x7f1402ab;
    public static final int ThemeOverlay_Material3_Chip_Assist = 0x7f1402ac;
    public static final int ThemeOverlay_Material3_Dark = 0x7f1402ad;
    public static final int ThemeOverlay_Material3_Dark_ActionBar = 0x7f1402ae;
    public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 0x7f1402af;
    public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 0x7f1402b0;
    public static final int ThemeOverlay_Material3_Dialog = 0x7f1402b1;
    public static final int ThemeOverlay_Material3_Dialog_Alert = 0x7f1402b2;
    public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 0x7f1402b3;
    /**
     * Several ThemeOverlay_Material3 names differ only in their last word, such as Dark, DayNight
     * and Light. Their values are consecutive, 0x2b4 through 0x2b6, so a one-off slip when copying
     * a number gives a valid but different style rather than an error.
     */
    public static final int ThemeOverlay_Material3_DynamicColors_Dark = 0x7f1402b4;
    public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 0x7f1402b5;
    public static final int ThemeOverlay_Material3_DynamicColors_Light = 0x7f1402b6;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 0x7f1402b7;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 0x7f1402b8;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 0x7f1402b9;
    public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f1402ba;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 0x7f1402bb;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 0x7f1402bc;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 0x7f1402bd;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 0x7f1402be;
    public static final int ThemeOverlay_Material3_HarmonizedColors = 0x7f1402bf;
    public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 0x7f1402c0;
    public static final int ThemeOverlay_Material3_Light = 0x7f1402c1;
    public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 0x7f1402c2;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog = 0x7f1402c3;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 0x7f1402c4;
    public static final int ThemeOverlay_Material3_MaterialCalendar = 0x7f1402c5;
    public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 0x7f1402c6;
    public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 0x7f1402c7;
    public static final int ThemeOverlay_Material3_MaterialTimePicker = 0x7f1402c8;
    public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1402c9;
    public static final int ThemeOverlay_Material3_NavigationRailView = 0x7f1402ca;
    public static final int ThemeOverlay_Material3_NavigationView = 0x7f1402cb;
    public static final int ThemeOverlay_Material3_PersonalizedColors = 0x7f1402cc;
    public static final int ThemeOverlay_Material3_Search = 0x7f1402cd;
    public static final int ThemeOverlay_Material3_SideSheetDialog = 0x7f1402ce;
    public static final int ThemeOverlay_Material3_Snackbar = 0x7f1402cf;
    public static final int ThemeOverlay_Material3_TabLayout = 0x7f1402d0;
    public static final int ThemeOverlay_Material3_TextInputEditText = 0x7f1402d1;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 0x7f1402d2;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 0x7f1402d3;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 0x7f1402d4;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1402d5;
    public static final int ThemeOverlay_Material3_Toolbar_Surface = 0x7f1402d6;
    public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 0x7f1402d7;
    public static final int ThemeOverlay_MaterialComponents = 0x7f1402d8;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1402d9;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f1402da;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f1402db;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f1402dc;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1402dd;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1402de;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1402df;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1402e0;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f1402e1;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f1402e2;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f1402e3;
    public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1402e4;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1402e5;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f1402e6;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1402e7;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1402e8;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f1402e9;
    public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1402ea;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f1402eb;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f1402ec;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f1402ed;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f1402ee;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f1402ef;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f1402f0;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f1402f1;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f1402f2;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f1402f3;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f1402f4;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1402f5;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1402f6;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1402f7;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1402f8;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1402f9;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x7f1402fa;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x7f1402fb;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f1402fc;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 0x7f1402fd;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1402fe;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1402ff;
    /**
     * The Theme_ block takes 0x223 through 0x28d. Within it,
     * Theme_AppCompat_DayNight_DialogWhenLarge (0x22a) is declared before
     * Theme_AppCompat_DayNight_Dialog_Alert (0x228) because 'W' sorts before '_'.
     */
    public static final int Theme_AppCompat = 0x7f140223;
    public static final int Theme_AppCompat_CompactMenu = 0x7f140224;
    public static final int Theme_AppCompat_DayNight = 0x7f140225;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f140226;
    public static final int Theme_AppCompat_DayNight_Dialog = 0x7f140227;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f14022a;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f140228;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f140229;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f14022b;
    public static final int Theme_AppCompat_Dialog = 0x7f14022c;
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f14022f;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f14022d;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f14022e;
    public static final int Theme_AppCompat_Empty = 0x7f140230;
    public static final int Theme_AppCompat_Light = 0x7f140231;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f140232;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f140233;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f140236;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f140234;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140235;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f140237;
    /**
     * Theme_AppCompat_Light_NoActionBar_FullScreen (0x238) falls between
     * Theme_AppCompat_Light_NoActionBar (0x237) and Theme_AppCompat_NoActionBar (0x239) in both
     * orders, so here the file position and the value agree.
     */
    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f140238;
    public static final int Theme_AppCompat_NoActionBar = 0x7f140239;
    public static final int Theme_Design = 0x7f14023a;
    public static final int Theme_Design_BottomSheetDialog = 0x7f14023b;
    public static final int Theme_Design_Light = 0x7f14023c;
    public static final int Theme_Design_Light_BottomSheetDialog = 0x7f14023d;
    public static final int Theme_Design_Light_NoActionBar = 0x7f14023e;
    public static final int Theme_Design_NoActionBar = 0x7f14023f;
    public static final int Theme_Material3_Dark = 0x7f140240;
    public static final int Theme_Material3_Dark_BottomSheetDialog = 0x7f140241;
    public static final int Theme_Material3_Dark_Dialog = 0x7f140242;
    public static final int Theme_Material3_Dark_DialogWhenLarge = 0x7f140245;
    public static final int Theme_Material3_Dark_Dialog_Alert = 0x7f140243;
    public static final int Theme_Material3_Dark_Dialog_MinWidth = 0x7f140244;
    public static final int Theme_Material3_Dark_NoActionBar = 0x7f140246;
    public static final int Theme_Material3_Dark_SideSheetDialog = 0x7f140247;
    public static final int Theme_Material3_DayNight = 0x7f140248;
    public static final int Theme_Material3_DayNight_BottomSheetDialog = 0x7f140249;
    public static final int Theme_Material3_DayNight_Dialog = 0x7f14024a;
    public static final int Theme_Material3_DayNight_DialogWhenLarge = 0x7f14024d;
    public static final int Theme_Material3_DayNight_Dialog_Alert = 0x7f14024b;
    public static final int Theme_Material3_DayNight_Dialog_MinWidth = 0x7f14024c;
    public static final int Theme_Material3_DayNight_NoActionBar = 0x7f14024e;
    public static final int Theme_Material3_DayNight_SideSheetDialog = 0x7f14024f;
    public static final int Theme_Material3_DynamicColors_Dark = 0x7f140250;
    public static final int Theme_Material3_DynamicColors_Dark_NoActionBar = 0x7f140251;
    public static final int Theme_Material3_DynamicColors_DayNight = 0x7f140252;
    public static final int Theme_Material3_DynamicColors_DayNight_NoActionBar = 0x7f140253;
    public static final int Theme_Material3_DynamicColors_Light = 0x7f140254;
    public static final int Theme_Material3_DynamicColors_Light_NoActionBar = 0x7f140255;
    public static final int Theme_Material3_Light = 0x7f140256;
    public static final int Theme_Material3_Light_BottomSheetDialog = 0x7f140257;
    public static final int Theme_Material3_Light_Dialog = 0x7f140258;
    public static final int Theme_Material3_Light_DialogWhenLarge = 0x7f14025b;
    public static final int Theme_Material3_Light_Dialog_Alert = 0x7f140259;
    public static final int Theme_Material3_Light_Dialog_MinWidth = 0x7f14025a;
    public static final int Theme_Material3_Light_NoActionBar = 0x7f14025c;
    public static final int Theme_Material3_Light_SideSheetDialog = 0x7f14025d;
    public static final int Theme_MaterialComponents = 0x7f14025e;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f14025f;
    public static final int Theme_MaterialComponents_Bridge = 0x7f140260;
    public static final int Theme_MaterialComponents_CompactMenu = 0x7f140261;
    public static final int Theme_MaterialComponents_DayNight = 0x7f140262;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f140263;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f140264;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f140265;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f140266;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f140267;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f14026f;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f140268;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f140269;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f14026a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f14026b;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f14026c;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f14026d;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f14026e;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f140270;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f140271;
    public static final int Theme_MaterialComponents_Dialog = 0x7f140272;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f14027a;
    public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f140273;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f140274;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f140275;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f140276;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f140277;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f140278;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f140279;
    public static final int Theme_MaterialComponents_Light = 0x7f14027b;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f14027c;
    public static final int Theme_MaterialComponents_Light_Bridge = 0x7f14027d;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f14027e;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14027f;
    public static final int Theme_MaterialComponents_Light_Dialog = 0x7f140280;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f140288;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140281;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f140282;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140283;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f140284;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f140285;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140286;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f140287;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f140289;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f14028a;
    public static final int Theme_MaterialComponents_NoActionBar = 0x7f14028b;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f14028c;
    /**
     * Theme_PlayCore_Transparent holds 0x28d, the highest Theme_ value. The next number, 0x28e,
     * belongs to ThemeOverlay_AppCompat further up the file, not to the field on the following
     * line.
     */
    public static final int Theme_PlayCore_Transparent = 0x7f14028d;
    /**
     * The Widget_ run starts at 0x300, one past the last ThemeOverlay_ value 0x2ff. From here to
     * the end of the class the values climb, except where the character-order crossings noted
     * nearby swap a few of them.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f140300;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f140301;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f140302;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f140303;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f140304;
    public static final int Widget_AppCompat_ActionButton = 0x7f140305;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f140306;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f140307;
    public static final int Widget_AppCompat_ActionMode = 0x7f140308;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f140309;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f14030a;
    public static final int Widget_AppCompat_Button = 0x7f14030b;
    public static final int Widget_AppCompat_ButtonBar = 0x7f140311;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f140312;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f14030c;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f14030d;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f14030e;
    public static final int Widget_AppCompat_Button_Colored = 0x7f14030f;
    public static final int Widget_AppCompat_Button_Small = 0x7f140310;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f140313;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f140314;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f140315;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f140316;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f140317;
    public static final int Widget_AppCompat_EditText = 0x7f140318;
    public static final int Widget_AppCompat_ImageButton = 0x7f140319;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f14031a;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f14031b;
    /**
     * Three _Inverse variants of the Light action bar names each sit right after their base name
     * and take the next number, for example TabBar at 0x31d and TabBar_Inverse at 0x31e. That
     * holds because a name that extends another with _Inverse sorts directly after it.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f14031c;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f14031d;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f14031e;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f14031f;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f140320;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f140321;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f140322;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f140323;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f140324;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f140325;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f140326;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f140327;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f140328;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f140329;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f14032a;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f14032b;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f14032c;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f14032d;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f14032e;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f14032f;
    public static final int Widget_AppCompat_ListMenuView = 0x7f140330;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f140331;
    public static final int Widget_AppCompat_ListView = 0x7f140332;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f140333;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f140334;
    public static final int Widget_AppCompat_PopupMenu = 0x7f140335;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f140336;
    public static final int Widget_AppCompat_PopupWindow = 0x7f140337;
    public static final int Widget_AppCompat_ProgressBar = 0x7f140338;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f140339;
    public static final int Widget_AppCompat_RatingBar = 0x7f14033a;
    public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f14033b;
    public static final int Widget_AppCompat_RatingBar_Small = 0x7f14033c;
    public static final int Widget_AppCompat_SearchView = 0x7f14033d;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f14033e;
    public static final int Widget_AppCompat_SeekBar = 0x7f14033f;
    public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f140340;
    public static final int Widget_AppCompat_Spinner = 0x7f140341;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f140342;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f140343;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f140344;
    public static final int Widget_AppCompat_TextView = 0x7f140345;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f140346;
    public static final int Widget_AppCompat_Toolbar = 0x7f140347;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f140348;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f140349;
    public static final int Widget_Compat_NotificationActionText = 0x7f14034a;
    public static final int Widget_Design_AppBarLayout = 0x7f14034b;
    public static final int Widget_Design_BottomNavigationView = 0x7f14034c;
    public static final int Widget_Design_BottomSheet_Modal = 0x7f14034d;
    public static final int Widget_Design_CollapsingToolbar = 0x7f14034e;
    public static final int Widget_Design_FloatingActionButton = 0x7f14034f;
    public static final int Widget_Design_NavigationView = 0x7f140350;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f140351;
    public static final int Widget_Design_Snackbar = 0x7f140352;
    public static final int Widget_Design_TabLayout = 0x7f140353;
    public static final int Widget_Design_TextInputEditText = 0x7f140354;
    public static final int Widget_Design_TextInputLayout = 0x7f140355;
    public static final int Widget_Material3_ActionBar_Solid = 0x7f140356;
    public static final int Widget_Material3_ActionMode = 0x7f140357;
    public static final int Widget_Material3_AppBarLayout = 0x7f140358;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 0x7f140359;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 0x7f14035a;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 0x7f14035b;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 0x7f14035c;
    public static final int Widget_Material3_Badge = 0x7f14035d;
    public static final int Widget_Material3_Badge_AdjustToBounds = 0x7f14035e;
    public static final int Widget_Material3_BottomAppBar = 0x7f14035f;
    public static final int Widget_Material3_BottomAppBar_Button_Navigation = 0x7f140360;
    public static final int Widget_Material3_BottomAppBar_Legacy = 0x7f140361;
    /**
     * Widget_Material3_BottomNavigationView (0x363) and its ActiveIndicator variant (0x364) are
     * declared before Widget_Material3_BottomNavigation_Badge, which holds the lower 0x362,
     * because 'V' sorts before '_'.
     */
    public static final int Widget_Material3_BottomNavigationView = 0x7f140363;
    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 0x7f140364;
    public static final int Widget_Material3_BottomNavigation_Badge = 0x7f140362;
    public static final int Widget_Material3_BottomSheet = 0x7f140365;
    public static final int Widget_Material3_BottomSheet_DragHandle = 0x7f140366;
    public static final int Widget_Material3_BottomSheet_Modal = 0x7f140367;
    public static final int Widget_Material3_Button = 0x7f140368;
    public static final int Widget_Material3_Button_ElevatedButton = 0x7f140369;
    public static final int Widget_Material3_Button_ElevatedButton_Icon = 0x7f14036a;
    public static final int Widget_Material3_Button_Icon = 0x7f14036b;
    public static final int Widget_Material3_Button_IconButton = 0x7f14036c;
    public static final int Widget_Material3_Button_IconButton_Filled = 0x7f14036d;
    public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 0x7f14036e;
    public static final int Widget_Material3_Button_IconButton_Outlined = 0x7f14036f;
    public static final int Widget_Material3_Button_OutlinedButton = 0x7f140370;
    public static final int Widget_Material3_Button_OutlinedButton_Icon = 0x7f140371;
    public static final int Widget_Material3_Button_TextButton = 0x7f140372;
    public static final int Widget_Material3_Button_TextButton_Dialog = 0x7f140373;
    public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 0x7f140374;
    public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 0x7f140375;
    public static final int Widget_Material3_Button_TextButton_Icon = 0x7f140376;
    public static final int Widget_Material3_Button_TextButton_Snackbar = 0x7f140377;
    public static final int Widget_Material3_Button_TonalButton = 0x7f140378;
    public static final int Widget_Material3_Button_TonalButton_Icon = 0x7f140379;
    public static final int Widget_Material3_Button_UnelevatedButton = 0x7f14037a;
    public static final int Widget_Material3_CardView_Elevated = 0x7f14037b;
    public static final int Widget_Material3_CardView_Filled = 0x7f14037c;
    public static final int Widget_Material3_CardView_Outlined = 0x7f14037d;
    public static final int Widget_Material3_CheckedTextView = 0x7f14037e;
    /**
     * Widget_Material3_ChipGroup comes before the Chip_ variants because 'G' (71) sorts before
     * '_', but it takes 0x389, above the ten Chip_ values 0x37f through 0x388 declared below it.
     */
    public static final int Widget_Material3_ChipGroup = 0x7f140389;
    public static final int Widget_Material3_Chip_Assist = 0x7f14037f;
    public static final int Widget_Material3_Chip_Assist_Elevated = 0x7f140380;
    public static final int Widget_Material3_Chip_Filter = 0x7f140381;
    public static final int Widget_Material3_Chip_Filter_Elevated = 0x7f140382;
    public static final int Widget_Material3_Chip_Input = 0x7f140383;
    public static final int Widget_Material3_Chip_Input_Elevated = 0x7f140384;
    public static final int Widget_Material3_Chip_Input_Icon = 0x7f140385;
    public static final int Widget_Material3_Chip_Input_Icon_Elevated = 0x7f140386;
    public static final int Widget_Material3_Chip_Suggestion = 0x7f140387;
    public static final int Widget_Material3_Chip_Suggestion_Elevated = 0x7f140388;
    public static final int Widget_Material3_CircularProgressIndicator = 0x7f14038a;
    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 0x7f14038b;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy = 0x7f14038c;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_ExtraSmall = 0x7f14038d;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_Medium = 0x7f14038e;
    public static final int Widget_Material3_CircularProgressIndicator_Legacy_Small = 0x7f14038f;
    public static final int Widget_Material3_CircularProgressIndicator_Medium = 0x7f140390;
    public static final int Widget_Material3_CircularProgressIndicator_Small = 0x7f140391;
    public static final int Widget_Material3_CollapsingToolbar = 0x7f140392;
    public static final int Widget_Material3_CollapsingToolbar_Large = 0x7f140393;
    public static final int Widget_Material3_CollapsingToolbar_Medium = 0x7f140394;
    public static final int Widget_Material3_CompoundButton_CheckBox = 0x7f140395;
    public static final int Widget_Material3_CompoundButton_MaterialSwitch = 0x7f140396;
    public static final int Widget_Material3_CompoundButton_RadioButton = 0x7f140397;
    public static final int Widget_Material3_CompoundButton_Switch = 0x7f140398;
    public static final int Widget_Material3_DrawerLayout = 0x7f140399;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 0x7f14039a;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 0x7f14039b;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 0x7f14039c;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 0x7f14039d;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 0x7f14039e;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 0x7f14039f;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 0x7f1403a0;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 0x7f1403a1;
    public static final int Widget_Material3_FloatingActionButton_Large_Primary = 0x7f1403a2;
    public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 0x7f1403a3;
    public static final int Widget_Material3_FloatingActionButton_Large_Surface = 0x7f1403a4;
    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 0x7f1403a5;
    public static final int Widget_Material3_FloatingActionButton_Primary = 0x7f1403a6;
    public static final int Widget_Material3_FloatingActionButton_Secondary = 0x7f1403a7;
    public static final int Widget_Material3_FloatingActionButton_Small_Primary = 0x7f1403a8;
    public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 0x7f1403a9;
    public static final int Widget_Material3_FloatingActionButton_Small_Surface = 0x7f1403aa;
    public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 0x7f1403ab;
    public static final int Widget_Material3_FloatingActionButton_Surface = 0x7f1403ac;
    public static final int Widget_Material3_FloatingActionButton_Tertiary = 0x7f1403ad;
    public static final int Widget_Material3_Light_ActionBar_Solid = 0x7f1403ae;
    public static final int Widget_Material3_LinearProgressIndicator = 0x7f1403af;
    public static final int Widget_Material3_LinearProgressIndicator_Legacy = 0x7f1403b0;
    public static final int Widget_Material3_MaterialButtonToggleGroup = 0x7f1403b1;
    public static final int Widget_Material3_MaterialCalendar = 0x7f1403b2;
    public static final int Widget_Material3_MaterialCalendar_Day = 0x7f1403b3;
    /**
     * DayOfWeekLabel (0x3b7) and DayTextView (0x3b8) are declared before Day_Invalid, Day_Selected
     * and Day_Today (0x3b4 to 0x3b6), because 'O' and 'T' sort before '_' while the values order
     * them the other way.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 0x7f1403b7;
    public static final int Widget_Material3_MaterialCalendar_DayTextView = 0x7f1403b8;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 0x7f1403b4;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected = 0x7f1403b5;
    public static final int Widget_Material3_MaterialCalendar_Day_Today = 0x7f1403b6;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen = 0x7f1403b9;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 0x7f1403ba;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 0x7f1403bb;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 0x7f1403bc;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f1403bd;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 0x7f1403be;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f1403bf;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 0x7f1403c0;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 0x7f1403c1;
    public static final int Widget_Material3_MaterialCalendar_Item = 0x7f1403c2;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 0x7f1403c3;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView = 0x7f1403c4;
    public static final int Widget_Material3_MaterialCalendar_Year = 0x7f1403c5;
    /**
     * Widget_Material3_MaterialCalendar_YearNavigationButton is declared before the Year_ variants
     * but holds 0x3c8, above their 0x3c6 and 0x3c7, for the same 'N' before '_' reason.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 0x7f1403c8;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected = 0x7f1403c6;
    public static final int Widget_Material3_MaterialCalendar_Year_Today = 0x7f1403c7;
    public static final int Widget_Material3_MaterialDivider = 0x7f1403c9;
    public static final int Widget_Material3_MaterialDivider_Heavy = 0x7f1403ca;
    public static final int Widget_Material3_MaterialTimePicker = 0x7f1403cb;
    public static final int Widget_Material3_MaterialTimePicker_Button = 0x7f1403cc;
    public static final int Widget_Material3_MaterialTimePicker_Clock = 0x7f1403cd;
    public static final int Widget_Material3_MaterialTimePicker_Display = 0x7f1403ce;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 0x7f1403cf;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 0x7f1403d0;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 0x7f1403d1;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 0x7f1403d2;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton = 0x7f1403d3;
    public static final int Widget_Material3_NavigationRailView = 0x7f1403d4;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 0x7f1403d5;
    public static final int Widget_Material3_NavigationRailView_Badge = 0x7f1403d6;
    public static final int Widget_Material3_NavigationView = 0x7f1403d7;
    public static final int Widget_Material3_PopupMenu = 0x7f1403d8;
    public static final int Widget_Material3_PopupMenu_ContextMenu = 0x7f1403d9;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow = 0x7f1403da;
    public static final int Widget_Material3_PopupMenu_Overflow = 0x7f1403db;
    /**
     * The SearchBar and SearchView entries (0x3de to 0x3e2) are declared before
     * Search_ActionButton_Overflow and Search_Toolbar_Button_Navigation, which hold the lower
     * 0x3dc and 0x3dd.
     */
    public static final int Widget_Material3_SearchBar = 0x7f1403de;
    public static final int Widget_Material3_SearchBar_Outlined = 0x7f1403df;
    public static final int Widget_Material3_SearchView = 0x7f1403e0;
    public static final int Widget_Material3_SearchView_Prefix = 0x7f1403e1;
    public static final int Widget_Material3_SearchView_Toolbar = 0x7f1403e2;
    public static final int Widget_Material3_Search_ActionButton_Overflow = 0x7f1403dc;
    public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 0x7f1403dd;
    public static final int Widget_Material3_SideSheet = 0x7f1403e3;
    public static final int Widget_Material3_SideSheet_Detached = 0x7f1403e4;
    public static final int Widget_Material3_SideSheet_Modal = 0x7f1403e5;
    public static final int Widget_Material3_SideSheet_Modal_Detached = 0x7f1403e6;
    public static final int Widget_Material3_Slider = 0x7f1403e7;
    public static final int Widget_Material3_Slider_Label = 0x7f1403e8;
    public static final int Widget_Material3_Slider_Legacy = 0x7f1403e9;
    public static final int Widget_Material3_Slider_Legacy_Label = 0x7f1403ea;
    public static final int Widget_Material3_Snackbar = 0x7f1403eb;
    public static final int Widget_Material3_Snackbar_FullWidth = 0x7f1403ec;
    public static final int Widget_Material3_Snackbar_TextView = 0x7f1403ed;
    public static final int Widget_Material3_TabLayout = 0x7f1403ee;
    public static final int Widget_Material3_TabLayout_OnSurface = 0x7f1403ef;
    public static final int Widget_Material3_TabLayout_Secondary = 0x7f1403f0;
    public static final int Widget_Material3_TextInputEditText_FilledBox = 0x7f1403f1;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 0x7f1403f2;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox = 0x7f1403f3;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 0x7f1403f4;
    public static final int Widget_Material3_TextInputLayout_FilledBox = 0x7f1403f5;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 0x7f1403f6;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f1403f7;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f1403f8;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox = 0x7f1403f9;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 0x7f1403fa;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f1403fb;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f1403fc;
    public static final int Widget_Material3_Toolbar = 0x7f1403fd;
    public static final int Widget_Material3_Toolbar_OnSurface = 0x7f1403fe;
    public static final int Widget_Material3_Toolbar_Surface = 0x7f1403ff;
    public static final int Widget_Material3_Tooltip = 0x7f140400;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f140401;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f140402;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f140403;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f140404;
    public static final int Widget_MaterialComponents_ActionMode = 0x7f140405;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f140406;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f140407;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f140408;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f140409;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f14040a;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f14040b;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f14040c;
    public static final int Widget_MaterialComponents_Badge = 0x7f14040d;
    public static final int Widget_MaterialComponents_BottomAppBar = 0x7f14040e;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f14040f;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f140410;
    public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f140411;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f140412;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f140413;
    public static final int Widget_MaterialComponents_BottomSheet = 0x7f140414;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f140415;
    public static final int Widget_MaterialComponents_Button = 0x7f140416;
    public static final int Widget_MaterialComponents_Button_Icon = 0x7f140417;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f140418;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f140419;
    public static final int Widget_MaterialComponents_Button_TextButton = 0x7f14041a;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f14041b;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f14041c;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f14041d;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f14041e;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f14041f;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f140420;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f140421;
    public static final int Widget_MaterialComponents_CardView = 0x7f140422;
    public static final int Widget_MaterialComponents_CheckedTextView = 0x7f140423;
    /**
     * Widget_MaterialComponents_ChipGroup repeats the Material3 pattern: it is declared ahead of
     * the four Chip_ fields but holds 0x428, one above their highest value 0x427.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 0x7f140428;
    public static final int Widget_MaterialComponents_Chip_Action = 0x7f140424;
    public static final int Widget_MaterialComponents_Chip_Choice = 0x7f140425;
    public static final int Widget_MaterialComponents_Chip_Entry = 0x7f140426;
    public static final int Widget_MaterialComponents_Chip_Filter = 0x7f140427;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f140429;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f14042a;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f14042b;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f14042c;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f14042d;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f14042e;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f14042f;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f140430;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f140431;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f140432;
    public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f140433;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f140434;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f140435;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f140436;
    public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f140437;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140438;
    /**
     * In the MaterialComponents calendar names the crossing repeats: DayOfWeekLabel 0x43c and
     * DayTextView 0x43d are declared before the Day_ variants, which hold 0x439 through 0x43b.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 0x7f14043c;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f14043d;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f140439;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f14043a;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f14043b;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f14043e;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f14043f;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f140440;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f140441;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f140442;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 0x7f140443;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f140444;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f140445;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f140446;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f140447;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f140448;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f140449;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f14044a;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f14044b;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f14044e;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f14044c;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f14044d;
    public static final int Widget_MaterialComponents_MaterialDivider = 0x7f14044f;
    public static final int Widget_MaterialComponents_NavigationRailView = 0x7f140450;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f140451;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f140452;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f140453;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f140454;
    public static final int Widget_MaterialComponents_NavigationView = 0x7f140455;
    public static final int Widget_MaterialComponents_PopupMenu = 0x7f140456;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f140457;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f140458;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f140459;
    public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f14045a;
    public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f14045b;
    public static final int Widget_MaterialComponents_Slider = 0x7f14045c;
    public static final int Widget_MaterialComponents_Snackbar = 0x7f14045d;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f14045e;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f14045f;
    public static final int Widget_MaterialComponents_TabLayout = 0x7f140460;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f140461;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f140462;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f140463;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f140464;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f140465;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f140466;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f140467;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f140468;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f140469;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f14046a;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f14046b;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f14046c;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f14046d;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f14046e;
    public static final int Widget_MaterialComponents_TextView = 0x7f14046f;
    public static final int Widget_MaterialComponents_TimePicker = 0x7f140470;
    public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f140471;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f140472;
    public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f140473;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 0x7f140474;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 0x7f140475;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f140476;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 0x7f140477;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f140478;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f140479;
    public static final int Widget_MaterialComponents_Toolbar = 0x7f14047a;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f14047b;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f14047c;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f14047d;
    public static final int Widget_MaterialComponents_Tooltip = 0x7f14047e;
    /**
     * Widget_Support_CoordinatorLayout holds 0x47f, the last value among the names that begin with
     * an uppercase letter. The lowercase names that follow continue from 0x480.
     */
    public static final int Widget_Support_CoordinatorLayout = 0x7f14047f;
    /**
     * Names that begin with a lowercase letter come after all the uppercase ones because 'b' (98)
     * sorts above both 'W' (87) and '_' (95). From here to the end, the values rise by one per
     * line, from 0x480 to 0x4cd.
     */
    public static final int blackRegular16spTheme = 0x7f140480;
    public static final int blackSubTitleTheme = 0x7f140481;
    public static final int blackTitleTheme = 0x7f140482;
    public static final int boldTitle16sp = 0x7f140483;
    public static final int checkBoxStyle = 0x7f140484;
    public static final int chipTextAppearance = 0x7f140485;
    public static final int chipTheme = 0x7f140486;
    public static final int controlQualityLightTextView = 0x7f140487;
    public static final int controlQualityTextView = 0x7f140488;
    public static final int controlTextLightView = 0x7f140489;
    public static final int controlTextView = 0x7f14048a;
    public static final int couchSubTitle = 0x7f14048b;
    public static final int couchTitle = 0x7f14048c;
    public static final int dateSub = 0x7f14048d;
    public static final int dateTitle = 0x7f14048e;
    public static final int defaultButton = 0x7f14048f;
    public static final int deviceListLoadingErrorTheme = 0x7f140490;
    public static final int dontDeleteButton = 0x7f140491;
    public static final int enableDisableButton = 0x7f140492;
    public static final int errorTextTheme = 0x7f140493;
    public static final int errorTheme = 0x7f140494;
    public static final int filterTextStyle = 0x7f140495;
    /**
     * In the Android convention a dot in a style name shows up as an underscore in its field name,
     * because a dot is not allowed in a Java identifier. So from a field name such as
     * full_screen_dialog alone, there is no way to tell whether each underscore stood for a dot or
     * for an underscore in the resource name.
     */
    public static final int full_screen_dialog = 0x7f140496;
    public static final int greenTxtTheme = 0x7f140497;
    public static final int grey16sp = 0x7f140498;
    public static final int imageTextTheme = 0x7f140499;
    public static final int liveCardTime = 0x7f14049a;
    public static final int liveEvents = 0x7f14049b;
    public static final int liveOfflineText = 0x7f14049c;
    public static final int negativeButton = 0x7f14049d;
    public static final int nunitoRegularHigh14sp = 0x7f14049e;
    public static final int nunitoRegularWhite14sp = 0x7f14049f;
    public static final int offlineErrorTheme = 0x7f1404a0;
    public static final int orangeUpdateStyle = 0x7f1404a1;
    public static final int radioBtn = 0x7f1404a2;
    public static final int radioLightBtn = 0x7f1404a3;
    public static final int radioLightBtnUnCheck = 0x7f1404a4;
    public static final int ratingNegativeButton = 0x7f1404a5;
    public static final int ratingPositiveButton = 0x7f1404a6;
    public static final int redBorder14sp = 0x7f1404a7;
    public static final int redHighLight11sp = 0x7f1404a8;
    public static final int redHighLight14sp = 0x7f1404a9;
    public static final int redTxtTheme = 0x7f1404aa;
    public static final int redUnSubTheme = 0x7f1404ab;
    public static final int regularBtnTheme = 0x7f1404ac;
    public static final int regularHigh14sp = 0x7f1404ad;
    public static final int regularHigh16sp = 0x7f1404ae;
    public static final int regularSub14sp = 0x7f1404af;
    public static final int regularTitle16sp = 0x7f1404b0;
    public static final int regularTxtTheme = 0x7f1404b1;
    public static final int semiBoldTitle16 = 0x7f1404b2;
    public static final int semiBoldTitle32 = 0x7f1404b3;
    public static final int sideMenuText = 0x7f1404b4;
    public static final int sleepPrivacy = 0x7f1404b5;
    public static final int smallTextView = 0x7f1404b6;
    public static final int snackBarTheme = 0x7f1404b7;
    public static final int snackbarStyle = 0x7f1404b8;
    public static final int splashStyle = 0x7f1404b9;
    public static final int stitle14sp = 0x7f1404ba;
    public static final int subTitleLoginTheme = 0x7f1404bb;
    public static final int subTitleTheme = 0x7f1404bc;
    public static final int tabLayoutTheme = 0x7f1404bd;
    public static final int tieHintRegular14sp = 0x7f1404be;
    public static final int tieTheme = 0x7f1404bf;
    public static final int tilTheme = 0x7f1404c0;
    public static final int tintTheme = 0x7f1404c1;
    public static final int title12sp = 0x7f1404c2;
    public static final int title12spBlue = 0x7f1404c3;
    public static final int title16sp = 0x7f1404c4;
    public static final int title32sp = 0x7f1404c5;
    public static final int titleHelloTheme = 0x7f1404c6;
    public static final int titleRegular14sp = 0x7f1404c7;
    public static final int titleTheme = 0x7f1404c8;
    public static final int toolBarTitle16sp = 0x7f1404c9;
    /**
     * video_slots_theme holds 0x4ca. Its position among the lowercase names matches its value,
     * because 'v' sorts after 't' and before 'w' and 'z'.
     */
    public static final int video_slots_theme = 0x7f1404ca;
    public static final int whiteButton = 0x7f1404cb;
    public static final int zoneBtnText = 0x7f1404cc;
    /**
     * The highest value, 0x4cd, is 1229 in decimal, so entry indices 0 through 1229 give 1230
     * possible values. That equals the number of fields declared in this class, which fits each
     * index in that range being used once.
     */
    public static final int zoomTextStyle = 0x7f1404cd;

    /**
     * The private constructor keeps code outside the class from creating an instance, and final
     * keeps it from being subclassed, so the constants are reached only through static references
     * such as R$style.AppTheme.
     */
    private R$style() {
    }
}
