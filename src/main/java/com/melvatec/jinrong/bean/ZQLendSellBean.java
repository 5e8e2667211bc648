/*
 * Holds one entry of the sale list as fourteen strings, each "" after construction. Each is
 * replaced only through its setter, with no parsing or checks. Amounts, fee, rate and end time all
 * stay text, so any arithmetic or date handling is left to the code that reads them.
 */
package com.melvatec.jinrong.bean;

/**
 * 债权出售列表 JavaBean类
 */
public class ZQLendSellBean {
    private String Creditorid;
    private String Transferamount;
    private String Id;
    private String Borrowtitle;
    /**
     * Facttransferamount is stored apart from Transferamount and Transferfee. No method computes
     * one from the others, so the three can disagree.
     */
    private String Facttransferamount;
    private String Yearrate;
    private String Supplusterms;
    /**
     * Enddate and EndTimeStr are two independent strings; setting one does not update the other.
     */
    private String Enddate;
    private String EndTimeStr;
    private String Transferfee;
    private String Username;
    /**
     * Several ids coexist (Creditorid, Id, Bidid and Borrowid), each with its own accessors and
     * none derived from another.
     */
    private String Bidid;
    /**
     * Endtype is plain text; nothing here limits it to a set of values.
     */
    private String Endtype;
    private String Borrowid;

    public ZQLendSellBean(){
        Creditorid = "";
        Transferamount = "";
        Id = "";
        Borrowtitle = "";
        Facttransferamount = "";
        Yearrate = "";
        Supplusterms = "";
        Enddate = "";
        EndTimeStr = "";
        Transferfee = "";
        Username = "";
        Bidid = "";
        Endtype = "";
        Borrowid = "";
    }

    public String getEndtype() {
        return Endtype;
    }

    public void setEndtype(String endtype) {
        Endtype = endtype;
    }

    public String getBorrowid() {
        return Borrowid;
    }

    public void setBorrowid(String borrowid) {
        Borrowid = borrowid;
    }

    public String getCreditorid() {
        return Creditorid;
    }

    public void setCreditorid(String creditorid) {
        Creditorid = creditorid;
    }

    public String getTransferamount() {
        return Transferamount;
    }

    public void setTransferamount(String transferamount) {
        Transferamount = transferamount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBorrowtitle() {
        return Borrowtitle;
    }

    public void setBorrowtitle(String borrowtitle) {
        Borrowtitle = borrowtitle;
    }

    public String getFacttransferamount() {
        return Facttransferamount;
    }

    public void setFacttransferamount(String facttransferamount) {
        Facttransferamount = facttransferamount;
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

    public String getEnddate() {
        return Enddate;
    }

    public void setEnddate(String enddate) {
        Enddate = enddate;
    }

    public String getEndTimeStr() {
        return EndTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        EndTimeStr = endTimeStr;
    }

    public String getTransferfee() {
        return Transferfee;
    }

    public void setTransferfee(String transferfee) {
        Transferfee = transferfee;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getBidid() {
        return Bidid;
    }

    public void setBidid(String bidid) {
        Bidid = bidid;
    }
}
