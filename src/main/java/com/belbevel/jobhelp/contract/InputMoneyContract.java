/*
 * Pairs a Presenter that queries a scale and sends a PayBeforeBody with a View that receives the
 * ScaleBean, the PayBeforeBean, or error strings.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.PayBeforeBean;
import com.belbevel.jobhelp.http.response.ScaleBean;

public interface InputMoneyContract  {

    interface Presenter extends BaseContract.BasePresenter<InputMoneyContract.View> {

        void queryScale();

        void payBefore(PayBeforeBody body);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Scale failures go to showGetScaleError. The other failure callback is getJobDetailFail,
         * and this View has no progress callbacks.
         */
        void setScale(ScaleBean result);

        void  showGetScaleError(String error);

        void inputMoneySuccess(PayBeforeBean result);

        void getJobDetailFail(String error);
    }
}
