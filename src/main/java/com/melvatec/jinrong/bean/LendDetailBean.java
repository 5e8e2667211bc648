/*
 * Holds the full detail of one listing as twenty strings, each set to "" by the constructor so
 * getters return "" until a setter stores something else. The first nine fields match LendBean's
 * first nine in name and order. It adds reward type, dates, repayment mode, remaining, limit and
 * usable amounts, status and description. Setters take values as given, null included, and nothing
 * converts or cross-checks them.
 */
package com.melvatec.jinrong.bean;

/**
 * 标的详情 JavaBean类
 */
public class LendDetailBean {

    private String Title;//标题
    private String Rate;//利率
    private String Jiangli;//奖励
    private String BorrowId;//ID
    private String Period;//期限
    private String DatalineType;//期限类型
    private String Finishpercent;
    private String Amount;//总额
    private String Password;//是否私有标
    private String Rewardtype;//奖励类型
    private String OneCheckDate;//发布日期
    /**
     * PeriodName is stored apart from Period and DatalineType; the three are set independently, so
     * nothing keeps them consistent with each other.
     */
    private String PeriodName;
    private String RepayMode;//还款方式
    private String Surplusmoney;//剩余金额
    /**
     * MoneyMax and Maxmoney are two separate fields with separate accessors. Setting one leaves
     * the other unchanged, so reading the one the data source did not fill yields the
     * constructor's "".
     */
    private String MoneyMax;
    /**
     * CanUsedMoney is text like the other amounts. Comparing it with Lendleast or Maxmoney needs
     * parsing by the caller, since this class does no arithmetic.
     */
    private String CanUsedMoney;
    private String Maxmoney;//最大投标金额
    private String Lendleast;//最小投标金额
    /**
     * BorrowStatus is plain text; nothing here limits it to a fixed set of values.
     */
    private String BorrowStatus;//标的状态
    private String Describe = "";

    public LendDetailBean() {
        Title = "";
        Rate = "";
        Jiangli = "";
        BorrowId = "";
        Period = "";
        DatalineType = "";
        Finishpercent = "";
        Amount = "";
        Password = "";
        Rewardtype = "";
        OneCheckDate = "";
        PeriodName = "";
        RepayMode = "";
        Surplusmoney = "";
        MoneyMax = "";
        CanUsedMoney = "";
        Maxmoney = "";
        Lendleast = "";
        BorrowStatus = "";
        Describe = "";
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

    public void setPassword(String password) {
        Password = password;
    }

    public String getPassword() {
        return Password;
    }

    public void setRewardtype(String rewardtype) {
        Rewardtype = rewardtype;
    }

    public String getRewardtype() {
        return Rewardtype;
    }

    public void setOneCheckDate(String oneCheckDate) {
        OneCheckDate = oneCheckDate;
    }

    public String getOneCheckDate() {
        return OneCheckDate;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setRepayMode(String repayMode) {
        RepayMode = repayMode;
    }

    public String getRepayMode() {
        return RepayMode;
    }

    public void setSurplusmoney(String surplusmoney) {
        Surplusmoney = surplusmoney;
    }

    public String getSurplusmoney() {
        return Surplusmoney;
    }

    public void setMoneyMax(String moneyMax) {
        MoneyMax = moneyMax;
    }

    public String getMoneyMax() {
        return MoneyMax;
    }

    public void setCanUsedMoney(String canUsedMoney) {
        CanUsedMoney = canUsedMoney;
    }

    public String getCanUsedMoney() {
        return CanUsedMoney;
    }

    public void setMaxmoney(String maxmoney) {
        Maxmoney = maxmoney;
    }

    public String getMaxmoney() {
        return Maxmoney;
    }

    public void setLendleast(String lendleast) {
        Lendleast = lendleast;
    }

    public String getLendleast() {
        return Lendleast;
    }

    public void setBorrowStatus(String borrowStatus) {
        BorrowStatus = borrowStatus;
    }

    public String getBorrowStatus() {
        return BorrowStatus;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getDescribe() {
        return Describe;
    }
}
