/*
 * Response whose resultObject is a JSON array of type names, which Gson reads into a List of
 * Strings in array order.
 */
package com.belbevel.jobhelp.http.response;

import java.util.List;

public class PtimeTypeNameBean extends CommonResp {

    /**
     * resultObject : ["志愿者/公益活动","礼仪模特","市场推广","教育培训","会议服务","庆典活动","第三方执行","问卷调查","医药保健","展会执行","企业物料收发","产品体验员","公司文印","草根拍摄","微信/微商","资料整理/审核","发票/快递整理","数据录入"]
     */


    public List<String> resultObject;


}
