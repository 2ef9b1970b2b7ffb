/*
 * A City built with a fixed located-city heading as its group label, varying only in code, name
 * and pinyin.
 */
package com.belbevel.jobhelp.bean;

public class LocatedCity extends City {
    public LocatedCity(String code, String name, String pinyin) {
        super(code,name, "定位城市",pinyin);
    }

}
