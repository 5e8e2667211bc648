/*
 * Reports whether the running Android version is at least the given API level.
 */
package com.melvatec.jinrong.utils;

import android.os.Build;

public class APIUtil {
    public static boolean isSupport(int SDK_INT) {
        return Build.VERSION.SDK_INT >= SDK_INT;
    }
}
