// Stand-in for the ChinaPay auth plugin's com.chinapay.authplugin.util.Utils, which no registry
// here serves. No authentication runs here, so there is never a result: every getter answers "".
package com.chinapay.authplugin.util;

public class Utils {

    public static void setPackageName(String name) {
    }

    public static String getPayResult() {
        return "";
    }

    public static String getCerName() {
        return "";
    }

    public static String getCerType() {
        return "";
    }

    public static String getCerNo() {
        return "";
    }

    public static String getCardNo() {
        return "";
    }

    public static String getMobile() {
        return "";
    }
}
