/*
 * Holds one announcement's title, contents, date and id. All four start as empty strings, so unset
 * fields read as "" rather than null.
 */
package com.melvatec.jinrong.bean;

/**
 * 公告列表数据实体类
 */
public class BulleBean {

    private String Title;
    private String Contents;
    private String Dates;
    private String Id;

    public BulleBean() {
        Title = "";
        Contents = "";
        Dates = "";
        Id = "";
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setContents(String Contents) {
        this.Contents = Contents;
    }

    public void setDates(String Dates) {
        this.Dates = Dates;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
