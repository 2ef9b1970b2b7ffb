/*
 * A City built with a fixed hot-city heading as its group label.
 */
package com.belbevel.jobhelp.bean;

public class HotCity extends City {

    /**
     * Only code, name and pinyin vary, and the label is the same for every instance.
     */
    public HotCity(String code, String name, String pinyin) {
        super(code, name, "热门城市",pinyin);
    }
}
