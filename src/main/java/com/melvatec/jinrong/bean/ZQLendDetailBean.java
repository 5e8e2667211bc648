/*
 * Holds one repayment plan row (term number, date and a status text) as strings that start as ""
 * and are set unchecked.
 */
package com.melvatec.jinrong.bean;

/**
 * 债权详情数据实体类
 */
public class ZQLendDetailBean {

    private String Months; //   还款期数
    private String AlsoTime;//   还款日期
    private String Temp1;//   状态


    public ZQLendDetailBean() {
        Months = "";
        AlsoTime = "";
        Temp1 = "";
    }

    public String getMonths() {
        return Months;
    }

    public void setMonths(String months) {
        Months = months;
    }

    public String getAlsoTime() {
        return AlsoTime;
    }

    public void setAlsoTime(String alsoTime) {
        AlsoTime = alsoTime;
    }

    /**
     * Returns Temp1 exactly as stored; nothing maps it to named states.
     */
    public String getTemp1() {
        return Temp1;
    }

    public void setTemp1(String temp1) {
        Temp1 = temp1;
    }
}
