// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare, which no registry here serves.
// No sharing service exists here: show() logs what it was asked to share and keeps the text in
// lastSharedText (for tests).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    /** The text of the last show() call, for tests. */
    public static volatile String lastSharedText;

    private String platform;
    private String text;
    private String title;
    private String titleUrl;
    private String imageUrl;
    private String url;
    private String site;
    private String siteUrl;
    private boolean silent;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void show(Context context) {
        lastSharedText = text;
        Log.i("OnekeyShare", "share to " + platform + ": text=" + text + ", title=" + title
                + ", titleUrl=" + titleUrl + ", imageUrl=" + imageUrl + ", url=" + url
                + ", site=" + site + ", siteUrl=" + siteUrl + ", silent=" + silent);
    }
}
