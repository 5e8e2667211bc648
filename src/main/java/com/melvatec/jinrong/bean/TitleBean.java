/*
 * Holds one banner entry (picture link, site link and name) as strings that start as "" and are
 * stored unchecked. Setters assign through this because each parameter shadows its field.
 */
package com.melvatec.jinrong.bean;

/**
 * 广告图列表数据实体类
 */
public class TitleBean {

    private String Linkpic;
    private String Website;
    private String Linkname;

    public TitleBean() {
        Linkpic = "";
        Website = "";
        Linkname = "";
    }

    public String getLinkpic() {
        return Linkpic;
    }

    public void setLinkpic(String Linkpic) {
        this.Linkpic = Linkpic;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }

    public String getLinkname() {
        return Linkname;
    }

    public void setLinkname(String Linkname) {
        this.Linkname = Linkname;
    }
}
