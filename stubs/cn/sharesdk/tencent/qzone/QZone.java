// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone, which no registry here serves; only its NAME is used.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
