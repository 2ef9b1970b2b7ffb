/*
 * Serializable holder of three private fields with no accessors or constructor logic, so outside
 * reflection nothing reads or sets them.
 */
package com.belbevel.jobhelp.http.response;

import java.io.Serializable;

public class HoneyActivityDTO implements Serializable {

    /**
     * 获得蜜勺
     */

    private String giveHoney;

    /**
     * 赠送蜜勺
     */

    private String totalHoney;


    /**
     * 蜂蜜活动id
     */

    private Integer honeyActiveId;


}
