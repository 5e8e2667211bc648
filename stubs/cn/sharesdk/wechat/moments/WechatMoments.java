// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments, which no registry here serves; only its NAME is used.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
