/*
 * Maps layout names to consecutive integer identifiers in mutable public static fields.
 */
package com.quarilix.web;

public final class Layouts {
    public static int sh_a_googleplay = 0x7f030000;
    public static int sh_a_mycardplay = 0x7f030001;
    public static int sh_bottom_btn = 0x7f030002;
    public static int sh_gamepay_dialog = 0x7f030003;
    public static int sh_games_webview = 0x7f030004;
    public static int sh_loading_layout = 0x7f030005;
    public static int sh_start_webview = 0x7f030006;
    public static int sh_system_dialog = 0x7f030007;
    public static int sh_web_progressbar = 0x7f030008;
    public static int sh_web_progressbar_middle = 0x7f030009;
    /**
     * Ids has a field of this name with a different value; the class decides which is read.
     */
    public static int sh_webview = 0x7f03000a;
}
