/*
 * Pairs a Presenter with three payment steps (payBefore, payHoney and payBack) with a View that
 * has a success callback for each, a shared requestFail and progress callbacks.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.pay.PayBeforeBody;
import com.belbevel.jobhelp.http.response.PayBeforeBean;

public interface JobPayContract {

    interface Presenter extends BaseContract.BasePresenter<JobPayContract.View> {

        /**
         * The ids are boxed Integers, so callers can pass null.
         */
        void payBack(Integer honeyFlowId, Integer prepareFlowId);

        /**
         * Password, flow ids, user and coupon all go in one call.
         */
        void payHoney(String payPassword, Integer honeyFlowId, Integer prepareFlowId, String userCode, Integer couponId);

        /**
         * Only this step returns data to the View, as a PayBeforeBean.
         */
        void payBefore(PayBeforeBody body);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        void payBeforeSuccess(PayBeforeBean result);

        void payBackSuccess();

        void payHoneySuccess();

        void requestFail(String error);
    }
}
