// Stand-in for the ChinaPay auth plugin's com.chinapay.authplugin.util.Utils, which no registry
// here serves. No authentication runs here, so the results stay "" unless something in this
// package sets them.
package com.chinapay.authplugin.util;

public class Utils {
    static String packageName = "";
    static String payResult = "";
    static String cerName = "";
    static String cerType = "";
    static String cerNo = "";
    static String cardNo = "";
    static String mobile = "";

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static String getPayResult() {
        return payResult;
    }

    public static String getCerName() {
        return cerName;
    }

    public static String getCerType() {
        return cerType;
    }

    public static String getCerNo() {
        return cerNo;
    }

    public static String getCardNo() {
        return cardNo;
    }

    public static String getMobile() {
        return mobile;
    }
}
