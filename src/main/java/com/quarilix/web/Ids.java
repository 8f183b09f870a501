package com.quarilix.web;

/**
 * Maps view names to integer identifiers in mutable public static fields; values are unique within
 * the class and use a prefix of their own.
 */
public final class Ids {
    public static int sh_pay_ll = 0x7f090000;
    /**
     * Same field name as in Drawables but a different value, so qualify it with the class.
     */
    public static int sh_btn_back = 0x7f090001;
    public static int sh_btn_close = 0x7f090002;
    public static int sh_pb_fl = 0x7f090003;
    public static int sh_pb_top = 0x7f090004;
    public static int sh_tv_two = 0x7f090005;
    public static int sh_tv_three = 0x7f090006;
    public static int sh_tv_four = 0x7f090007;
    public static int sh_tv_googlepay = 0x7f090008;
    public static int sh_pay_ll_mycard = 0x7f090009;
    public static int sh_btn_back_mycard = 0x7f09000a;
    public static int sh_tv_two_mycard = 0x7f09000b;
    public static int sh_tv_three_mycard = 0x7f09000c;
    public static int sh_tv_four_mycard = 0x7f09000d;
    public static int sh_tv_mycardpay = 0x7f09000e;
    public static int sh_btn_ensure = 0x7f09000f;
    public static int sh_btn_cancel = 0x7f090010;
    public static int sh_bt_google_pay = 0x7f090011;
    public static int sh_bt_mycard_pay = 0x7f090012;
    public static int sh_vf_pay = 0x7f090013;
    /**
     * Declared before sh_Layoutlayout_top yet one higher in value; declaration order is
     * irrelevant, and only the uniqueness of the values matters.
     */
    public static int sh_left_textView = 0x7f090015;
    public static int sh_Layoutlayout_top = 0x7f090014;
    public static int sh_ViewFlipper = 0x7f090016;
    public static int sh_tv_dialog_title = 0x7f090017;
    public static int sh_tv_notice_title = 0x7f090018;
    public static int sh_tv_notice_content = 0x7f090019;
    public static int sh_webview = 0x7f09001a;
}
