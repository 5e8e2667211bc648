/*
 * Holds the detail of one transfer as fifteen strings, each "" after construction and stored
 * unchecked by its setter. It repeats all nine ZQLendBean fields under the same names. It adds the
 * user name, remaining and usable amounts, borrow id, description and repayment plan. Nothing
 * links this object to a ZQLendBean instance, so values copied between them must be copied field
 * by field.
 */
package com.melvatec.jinrong.bean;

/**
 * 债权详情列表 JavaBean类
 */
public class ZQLendDetailListBean {

    private String Username;//用户名
    /**
     * Supplustransferamount and Transferamount are separate texts, and nothing here keeps the
     * first no larger than the second.
     */
    private String Supplustransferamount;
    /**
     * CanUsedMoney is an amount kept as text; comparing it with another amount requires parsing it
     * first.
     */
    private String CanUsedMoney;
    private String Borrowid;//借款ID
    private String Borrowdescribe;//标的描述
    /**
     * ReceiveInfoList is one String, not a list. Any rows it carries are not split or parsed here.
     */
    private String ReceiveInfoList;//回款计划
    private String Borrowtitle;//标题
    private String Transferamount;
    private String Yearrate;//利率
    private String Id;//ID
    private String Supplusterms;//期限
    private String Repaymode;//还款方式
    private String Transferprocess;//转让进度
    private String Latestrepaymentdate;//最近还款日
    private String Creditstatus;//转让状态

    public ZQLendDetailListBean() {
        Username = "";
        Supplustransferamount = "";
        CanUsedMoney = "";
        Borrowid = "";
        Borrowdescribe = "";
        ReceiveInfoList = "";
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

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getSupplustransferamount() {
        return Supplustransferamount;
    }

    public void setSupplustransferamount(String supplustransferamount) {
        Supplustransferamount = supplustransferamount;
    }

    public String getCanUsedMoney() {
        return CanUsedMoney;
    }

    public void setCanUsedMoney(String canUsedMoney) {
        CanUsedMoney = canUsedMoney;
    }

    public String getBorrowid() {
        return Borrowid;
    }

    public void setBorrowid(String borrowid) {
        Borrowid = borrowid;
    }

    public String getBorrowdescribe() {
        return Borrowdescribe;
    }

    public void setBorrowdescribe(String borrowdescribe) {
        Borrowdescribe = borrowdescribe;
    }

    public String getReceiveInfoList() {
        return ReceiveInfoList;
    }

    /**
     * Stores the whole plan text in one call, replacing any earlier value.
     */
    public void setReceiveInfoList(String receiveInfoList) {
        ReceiveInfoList = receiveInfoList;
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
