/*
 * Maps string names to consecutive integer identifiers in mutable public static fields, so code
 * refers to texts by name rather than by number.
 */
package com.quarilix.web;

public final class Strings {
    /**
     * The four entries without the sh prefix belong to the same sequence and start it at the
     * lowest value.
     */
    public static int ProxySettings_ErrorProxyServerNotReachable = 0x7f070000;
    public static int ProxySettings_ErrorProxyInternetNotReachable = 0x7f070001;
    public static int ProxySettings_EnablingProxySettings = 0x7f070002;
    public static int ProxySettings_ProxySettingsEnabled = 0x7f070003;
    /**
     * From here the values keep running without gaps; reusing one would make two names
     * indistinguishable.
     */
    public static int sh_test_string = 0x7f070004;  
    public static int sh_server_error_prompt = 0x7f070005;
    public static int sh_server_internet_error_prompt = 0x7f070006;
    public static int sh_read_error_page_fail_prompt = 0x7f070007;
    public static int sh_loading_prompt = 0x7f070008;
    public static int sh_confirm_dialog_prompt = 0x7f070009;
    public static int sh_setup_isSuccess = 0x7f07000a;
    public static int sh_query_inventory = 0x7f07000b;
    public static int sh_purchase_failure = 0x7f07000c;
    public static int sh_purchase_failure_verify = 0x7f07000d;
    public static int sh_consume_failure = 0x7f07000e;
    public static int sh_paysuccess_info = 0x7f07000f;
    public static int sh_mycard_pay = 0x7f070010;
    public static int sh_google_amount_payable = 0x7f070011;
    /**
     * Names stand as spelled: sh_paymeny_info and sh_paymeng_info are separate entries with
     * different values.
     */
    public static int sh_paymeny_info = 0x7f070012;
    public static int sh_googleplay_pay = 0x7f070013;
    public static int sh_paymeng_type = 0x7f070014;
    public static int sh_product_descript = 0x7f070015;
    public static int sh_product_name = 0x7f070016;
    public static int sh_paymeng_info = 0x7f070017;
    public static int sh_lack_parameter = 0x7f070018;
    public static int sh_sorry_parameter = 0x7f070019;
    public static int sh_googleplay_isStart = 0x7f07001a;
    public static int sh_upload_userinfo_resp = 0x7f07001b;
    public static int sh_upload_payinfo_other = 0x7f07001c;
}
