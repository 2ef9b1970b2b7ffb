/*
 * Pairs a cash-out screen with a presenter that sends one typed RefundBody.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.requestbody.pay.RefundBody;

public interface PushCashContract {

    interface View extends BaseContract.BaseView {
        void setRefundSuccessResult();

        /**
         * The only failure path, and it carries a message string.
         */
        void getRefundDetailFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void refund(RefundBody params);
    }

}
