/*
 * Maps dimension names to consecutive integer identifiers held in mutable public static fields.
 */
package com.quarilix.web;

public final class Dimens {
    public static int sh_padding_small = 0x7f060000;
    public static int sh_padding_medium = 0x7f060001;
    public static int sh_padding_42 = 0x7f060002;
    public static int sh_padding_48 = 0x7f060003;
    public static int sh_padding_58 = 0x7f060004;
    /**
     * The number in a name is not its value: sh_padding_80 comes before sh_padding_70, and the
     * values simply count upward in declaration order.
     */
    public static int sh_padding_80 = 0x7f060005;
    public static int sh_padding_70 = 0x7f060006;
    public static int sh_padding_60 = 0x7f060007;
    public static int sh_padding_large = 0x7f060008;
    public static int sh_main_textsize = 0x7f060009;
    public static int sh_main_textsize_hit = 0x7f06000a;
    public static int sh_image_left = 0x7f06000b;
    public static int sh_tabhost_size = 0x7f06000c;
    public static int sh_screenw = 0x7f06000d;
    public static int sh_screenh = 0x7f06000e;
    public static int sh_padding_100 = 0x7f06000f;
}
