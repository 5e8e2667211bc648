/*
 * Holds one list entry as nine strings, each set to "" by the constructor so getters return ""
 * until a setter stores a value. Setters keep values as given, null included, with no parsing.
 * Rate, amount, progress and dates therefore stay text for the caller to convert.
 */
package com.melvatec.jinrong.bean;

/**
 * 债权列表 JavaBean类
 */
public class ZQLendBean {
    /**
     * Borrowtitle is the title text, read back unchanged by getBorrowtitle.
     */
    private String Borrowtitle;
    private String Transferamount;//总额
    private String Yearrate;//利率
    private String Id;//ID
    private String Supplusterms;//期限
    private String Repaymode;//还款方式
    /**
     * Transferprocess is stored as text, and nothing here limits it to any range or format.
     */
    private String Transferprocess;//转让进度
    /**
     * The date is kept as received; no date parsing or time zone handling happens in this class.
     */
    private String Latestrepaymentdate;//最近还款日
    /**
     * Creditstatus is plain text; nothing maps it to named states.
     */
    private String Creditstatus;//转让状态

    public ZQLendBean() {
        Borrowtitle = "";
        Transferamount = "";
        Yearrate = "";
        Id = "";
        Supplusterms = "";
        Repaymode = "";
        Transferprocess = "";
        Latestrepaymentdate = "";
        Creditstatus = "";
    }

    public String getBorrowtitle() {
        return Borrowtitle;
    }

    public void setBorrowtitle(String borrowtitle) {
        Borrowtitle = borrowtitle;
    }

    public String getTransferamount() {
        return Transferamount;
    }

    public void setTransferamount(String transferamount) {
        Transferamount = transferamount;
    }

    public String getYearrate() {
        return Yearrate;
    }

    public void setYearrate(String yearrate) {
        Yearrate = yearrate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSupplusterms() {
        return Supplusterms;
    }

    public void setSupplusterms(String supplusterms) {
        Supplusterms = supplusterms;
    }

    public String getRepaymode() {
        return Repaymode;
    }

    public void setRepaymode(String repaymode) {
        Repaymode = repaymode;
    }

    public String getTransferprocess() {
        return Transferprocess;
    }

    public void setTransferprocess(String transferprocess) {
        Transferprocess = transferprocess;
    }

    public String getLatestrepaymentdate() {
        return Latestrepaymentdate;
    }

    public void setLatestrepaymentdate(String latestrepaymentdate) {
        Latestrepaymentdate = latestrepaymentdate;
    }

    public String getCreditstatus() {
        return Creditstatus;
    }

    public void setCreditstatus(String creditstatus) {
        Creditstatus = creditstatus;
    }
}
