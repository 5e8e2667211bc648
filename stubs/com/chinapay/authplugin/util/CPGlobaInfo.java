// Stand-in for the ChinaPay auth plugin's com.chinapay.authplugin.util.CPGlobaInfo, which no
// registry here serves. init() resets the last authentication result kept in Utils.
package com.chinapay.authplugin.util;

public class CPGlobaInfo {

    public static void init() {
        Utils.payResult = "";
        Utils.cerName = "";
        Utils.cerType = "";
        Utils.cerNo = "";
        Utils.cardNo = "";
        Utils.mobile = "";
    }
}
