/*
 * Lists named integer identifiers, numbered consecutively from one shared base, so each name maps
 * to a distinct value.
 */
package com.quarilix.web;

public final class Colors {
    /**
     * These fields are not final, so any code can reassign them at runtime and every reader sees
     * the change.
     */
    public static int sh_select_back = 0x7f050000;
    public static int sh_main_small_titie = 0x7f050001;
    public static int sh_main_big_titie = 0x7f050002;
    public static int sh_text_gray = 0x7f050003;
    public static int sh_transparent = 0x7f050004;
    public static int sh_gray = 0x7f050005;
    public static int sh_clblack = 0x7f050006;
    public static int sh_clMoney = 0x7f050007;
    public static int sh_clred = 0x7f050008;
    public static int sh_color1 = 0x7f050009;
    public static int sh_clarity = 0x7f05000a;
    public static int sh_listview_divider = 0x7f05000b;
    public static int sh_blue = 0x7f05000c;
    public static int sh_image_bg_color = 0x7f05000d;
    public static int sh_translucent_background = 0x7f05000e;
    public static int sh_gray_default = 0x7f05000f;
    /**
     * Hex digits in these names are only part of the name; the field holds the next identifier in
     * sequence, not a color value.
     */
    public static int sh_google_btn_b9b9b9 = 0x7f050010;
    public static int sh_google_six = 0x7f050011;
    public static int sh_google_4b4b4b = 0x7f050012;
    public static int sh_google_ff503f = 0x7f050013;
    public static int sh_google_00BB5E = 0x7f050014;
    public static int sh_google_btn_b2cb39 = 0x7f050015;
}
