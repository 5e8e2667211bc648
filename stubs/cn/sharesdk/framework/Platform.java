// Stand-in for ShareSDK's cn.sharesdk.framework.Platform, which no registry here serves.
// No sharing service exists here: share() logs what it was asked to share and reports onCancel
// to the listener.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Log.i(ShareSDK.TAG, "share to " + name + ": text=" + params.text + ", imagePath=" + params.imagePath);
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    public static class ShareParams {
        public String text;
        public String imagePath;
    }
}
