// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ, which no registry here serves; only its NAME is used.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
