/*
 * Holds one list entry received as text. Every field is a String, and the constructor sets each to
 * "", so a getter returns "" until its setter stores another value. Setters keep whatever they are
 * given, null included, without trimming, parsing or checking. Numeric fields such as rate and
 * amount therefore stay text that the caller has to parse.
 */
package com.melvatec.jinrong.bean;

/**
 * 标的列表 JavaBean类
 */
public class LendBean {

    private String Title;//标题
    private String Rate;//利率
    private String Jiangli;//奖励
    private String BorrowId;//ID
    private String Period;//期限
    private String DatalineType;//期限类型
    /**
     * Finishpercent is kept as text, and nothing here parses it or limits it to any range.
     */
    private String Finishpercent;
    private String Amount;//总额
    private String Password;//是否私有标
    private String Status = "";
    private String YfbTime = "";
    private String Onechecktime = "";

    public LendBean() {
        Title = "";
        Rate = "";
        Jiangli = "";
        BorrowId = "";
        Period = "";
        DatalineType = "";
        Finishpercent = "";
        Amount = "";
        Password = "";
        Status = "";
        YfbTime = "";
        Onechecktime = "";
    }

    /**
     * Returns the raw text with no boolean conversion, so callers compare the string themselves.
     */
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPeriod() {

        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public String getDatalineType() {
        return DatalineType;
    }

    public void setDatalineType(String datalineType) {
        DatalineType = datalineType;
    }

    public String getFinishpercent() {
        return Finishpercent;
    }

    public void setFinishpercent(String finishpercent) {
        Finishpercent = finishpercent;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getJiangli() {
        return Jiangli;
    }

    public void setJiangli(String jiangli) {
        Jiangli = jiangli;
    }

    public String getBorrowId() {
        return BorrowId;
    }

    public void setBorrowId(String borrowId) {
        BorrowId = borrowId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Reads the Status field written by setStatus. There is no getStatus, so this is the only read
     * path for that field.
     */
    public String getListstatus() {
        return Status;
    }

    public void setYfbTime(String yfbTime) {
        YfbTime = yfbTime;

    }

    public String getYfbTime() {

        return YfbTime;
    }

    public void setOnechecktime(String onechecktime) {
        Onechecktime = onechecktime;
    }

    public String getOnechecktime() {

        return Onechecktime;
    }
}
