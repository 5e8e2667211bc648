// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK, which no registry here serves.
// There is no sharing service on this machine: the stand-in only logs.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
    static final String TAG = "ShareSDK";

    public static void initSDK(Context context) {
        Log.i(TAG, "initSDK");
    }

    public static void stopSDK(Context context) {
        Log.i(TAG, "stopSDK");
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
