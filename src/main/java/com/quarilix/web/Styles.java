/*
 * Maps four style names to consecutive integer identifiers in mutable static fields.
 */
package com.quarilix.web;

public final class Styles {
    public static int AppBaseTheme = 0x7f080000;
    public static int AppTheme = 0x7f080001;
    public static int sh_MyDialog = 0x7f080002;
    public static int sh_tv_def_one = 0x7f080003;
}
