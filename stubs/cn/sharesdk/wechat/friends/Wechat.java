// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat, which no registry here serves; only its NAME is used.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
