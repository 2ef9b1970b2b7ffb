package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.CommonResp;

public interface SetPayPWDConrtract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void modifySuccess(CommonResp msg);

        void modifyFail(String msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes the user code and the password. Results come back as a full CommonResp or a failure
         * message.
         */
        void setPayPassword(String userCode, String payPassword);
    }

}
