package com.belbevel.jobhelp.global;

import com.belbevel.jobhelp.bean.HomeCityBean;

import java.util.ArrayList;
import java.util.List;

public class GlobalVariable {

    public static int screenWidth;
    public static int screenHeight;

    /**
     * All cities, filled by the home tab the first time they arrive.
     */
    public static List<HomeCityBean.ResultObjectBean> cityList = new ArrayList<>();
}
