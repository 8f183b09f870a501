/*
 * Maps drawable names to consecutive integer identifiers in mutable public static fields, under a
 * high prefix that no other identifier class here shares.
 */
package com.quarilix.web;

public final class Drawables {
    /**
     * Ids also declares sh_btn_back with another value, so the enclosing class, not the field
     * name, decides which identifier is read.
     */
    public static int sh_btn_back = 0x7f020000;
    public static int sh_btn_back_bg = 0x7f020001;
    public static int sh_btn_back_hover = 0x7f020002;
    public static int sh_btn_bottom = 0x7f020003;
    public static int sh_btn_bottom_disabled = 0x7f020004;
    public static int sh_btn_bottom_pressed = 0x7f020005;
    /**
     * Base, background and hover variants are separate entries, each with its own value.
     */
    public static int sh_btn_close = 0x7f020006;
    public static int sh_btn_close_bg = 0x7f020007;
    public static int sh_btn_close_hover = 0x7f020008;
    public static int sh_btn_white_big = 0x7f020009;
    public static int sh_btn_white_big_down = 0x7f02000a;
    public static int sh_btn_white_big_up = 0x7f02000b;
    public static int sh_buttons_bottom = 0x7f02000c;
    public static int sh_confirm_dialog_bg2 = 0x7f02000d;
    public static int sh_def_btn_click = 0x7f02000e;
    public static int sh_ic_launcher = 0x7f02000f;
    public static int sh_icon_bg_shape_overlay = 0x7f020010;
    public static int sh_icon_load = 0x7f020011;
    public static int sh_icon_load2 = 0x7f020012;
    public static int sh_icon_loading_bg = 0x7f020013;
    public static int sh_nomore_bg = 0x7f020014;
    public static int sh_tb_background_bottom = 0x7f020015;
    public static int sh_topbackgroup = 0x7f020016;
    public static int sh_webview_outside_color = 0x7f020017;
    public static int sh_webview_radiu_bg = 0x7f020018;
}
