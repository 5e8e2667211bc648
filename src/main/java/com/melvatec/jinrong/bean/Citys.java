/*
 * A province or city entry with a name and a short value, both defaulting to empty strings.
 */
package com.melvatec.jinrong.bean;

/**
 * 省市数据实体类（assets/citys 下 region 的 name 与 short）
 */
public class Citys {

    private String name;
    private String short1;

    public Citys() {
        name = "";
        short1 = "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort1() {
        return short1;
    }

    public void setShort1(String short1) {
        this.short1 = short1;
    }
}
