package com.belbevel.jobhelp.bean;

/**
 * A city in the picker. section is the group label the row is listed under, e.g. "热门城市".
 */
public class City {
    private String code;
    private String name;
    private String section;
    private String pinyin;

    public City(String code, String name, String section, String pinyin) {
        this.code = code;
        this.name = name;
        this.section = section;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }
}
