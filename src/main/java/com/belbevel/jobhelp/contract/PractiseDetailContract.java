package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.PractiseDetailBean;

public interface PractiseDetailContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void getPractiseDetailSuccess(PractiseDetailBean.ResultObjectBean practiseDetail);

        void getJobDetailFail(String msg);

        void signUpSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<PractiseDetailContract.View> {
        /**
         * The user code is needed alongside the practise's code. Success delivers only the
         * ResultObjectBean of PractiseDetailBean.
         */
        void getPractiseDetail(String userCode, String fieldCode);
    }

}
