/*
 * Event codes for RxBusMassageBean; interface fields are implicitly public static final, and the
 * seven values 0 to 6 are distinct.
 */
package com.belbevel.jobhelp.http.rx;

public interface RxCode {

    int BindWechatSuccess = 0;
    int RegisterSuccess = 1;
    int AddHistoryWorksSuccess = 2;
    int Logout = 3;
    int Read_Message = 4;
    //更新兼职岗位列表
    int UP_DATE_JOB_LIST = 5;
    //微信支付成功
    int WXpaySuccess = 6;
}
