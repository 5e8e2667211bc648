// Stand-in for the ChinaPay auth plugin's com.chinapay.authplugin.util.CPGlobaInfo, which no
// registry here serves. init() resets the plugin's last authentication result; no authentication
// runs here, so there is none to reset.
package com.chinapay.authplugin.util;

public class CPGlobaInfo {

    public static void init() {
    }
}
