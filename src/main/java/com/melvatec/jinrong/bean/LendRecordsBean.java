/*
 * Holds one bid record as three strings: user, amount and time. Each starts as "" and is replaced
 * only through its setter, without parsing.
 */
package com.melvatec.jinrong.bean;

/**
 * 投标记录 JavaBean类
 */
public class LendRecordsBean {

    private String UserName;//用户
    /**
     * The amount is text, so sums over records need parsing first.
     */
    private String FactMoney;//投标金额
    private String LendDate;//投标时间

    public LendRecordsBean() {
        UserName = "";
        FactMoney = "";
        LendDate = "";
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getFactMoney() {
        return FactMoney;
    }

    public void setFactMoney(String factMoney) {
        FactMoney = factMoney;
    }

    public void setLendDate(String lendDate) {
        LendDate = lendDate;
    }

    public String getLendDate() {
        return LendDate;
    }
}
