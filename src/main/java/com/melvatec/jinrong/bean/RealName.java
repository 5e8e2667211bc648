/*
 * Holds a name and card number as strings, both starting as "" and stored unchecked by their
 * setters.
 */
package com.melvatec.jinrong.bean;

/**
 * 实名认证 JavaBean类
 */
public class RealName {

    private String RealName;
    private String CardNo;

    public RealName() {
        RealName = "";
        CardNo = "";
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }
}
