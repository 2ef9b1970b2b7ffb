/*
 * Describes one list item. Its type field takes one of the four TYPE_ constants, it has text,
 * time, resource and image fields, and it holds a list of the same class for nested items.
 */
package com.belbevel.jobhelp.bean;

import java.util.ArrayList;

public class CommonBean {
    public  static final int TYPE_TITLE=0;
    public  static final int TYPE_AUDIO=1;
    public  static final int TYPE_TWO=2;
    public  static final int TYPE_BOOK=3;

    public int type;
    public String time;
    public String date;
    public String title;//标题
    public String content;//内容
    public String url;//资源url
    public String img;//图片

    public String resource_type;
    /**
     * Entries of this list are CommonBean objects themselves, so items can nest to any depth.
     */
    public ArrayList<CommonBean> list;
}
