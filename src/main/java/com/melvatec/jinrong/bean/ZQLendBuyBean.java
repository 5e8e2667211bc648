/*
 * Holds one purchase record as fourteen strings, each "" after construction so getters return ""
 * until set. Several identifiers live side by side (Creditorid, Tid, id and Borrowid). Each has
 * its own accessors and none is derived from another. Amounts, rate and dates are stored as given
 * with no parsing.
 */
package com.melvatec.jinrong.bean;

/**
 * 债权购买记录 JavaBean类
 */
public class ZQLendBuyBean {
    private String Creditorid;//转让ID
    private String Factmoney;//购买金额
    private String Tid;
    private String Borrowtitle;//标题
    private String Waitmoney;
    private String Yearrate;//利率
    private String Supplusterms;//期限
    private String Lenddate;//购买时期
    /**
     * isCanZR holds text, not a boolean, so callers compare the string; a fresh bean holds "".
     */
    private String isCanZR;
    private String Borrowid;
    private String Earnmoney;
    private String Incometime;
    private String Incomemoney;
    private String id;

    public ZQLendBuyBean(){
        Creditorid = "";
        Factmoney = "";
        Tid = "";
        Borrowtitle = "";
        Waitmoney = "";
        Yearrate = "";
        Supplusterms = "";
        Lenddate = "";
        isCanZR = "";
        Borrowid = "";
        Earnmoney = "";
        Incometime = "";
        Incomemoney = "";
        id = "";
    }

    public String getIncometime() {
        return Incometime;
    }

    public void setIncometime(String incometime) {
        Incometime = incometime;
    }

    public String getIncomemoney() {
        return Incomemoney;
    }

    public void setIncomemoney(String incomemoney) {
        Incomemoney = incomemoney;
    }

    public String getEarnmoney() {
        return Earnmoney;
    }

    public void setEarnmoney(String earnmoney) {
        Earnmoney = earnmoney;
    }

    /**
     * Reads the Borrowid field. The accessor pair is named BorrowIds, but it stores a single
     * string.
     */
    public String getBorrowIds() {
        return Borrowid;
    }

    public void setBorrowIds(String borrowIds) {
        this.Borrowid = borrowIds;
    }

    public String getCreditorid() {
        return Creditorid;
    }

    public void setCreditorid(String creditorid) {
        Creditorid = creditorid;
    }

    public String getFactmoney() {
        return Factmoney;
    }

    public void setFactmoney(String factmoney) {
        Factmoney = factmoney;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getBorrowtitle() {
        return Borrowtitle;
    }

    public void setBorrowtitle(String borrowtitle) {
        Borrowtitle = borrowtitle;
    }

    public String getWaitmoney() {
        return Waitmoney;
    }

    public void setWaitmoney(String waitmoney) {
        Waitmoney = waitmoney;
    }

    public String getYearrate() {
        return Yearrate;
    }

    public void setYearrate(String yearrate) {
        Yearrate = yearrate;
    }

    public String getSupplusterms() {
        return Supplusterms;
    }

    public void setSupplusterms(String supplusterms) {
        Supplusterms = supplusterms;
    }

    public String getLenddate() {
        return Lenddate;
    }

    public void setLenddate(String lenddate) {
        Lenddate = lenddate;
    }

    public String getIsCanZR() {

        return isCanZR;
    }

    /**
     * The parameter shadows the field, so this.isCanZR is required for the assignment to reach the
     * field.
     */
    public void setIsCanZR(String isCanZR) {
        this.isCanZR = isCanZR;
    }

    public String getId() {
        return id;
    }

    /**
     * The parameter shadows the field, so this.id is required; a bare id = id would leave the
     * field unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }
}
