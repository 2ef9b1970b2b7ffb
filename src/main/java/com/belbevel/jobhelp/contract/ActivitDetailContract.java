/*
 * Pairs a Presenter with a View. getActivitDetail takes an activity code and a user code, and its
 * outcome reaches the View as a detail object or an error string.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.ActivitDetailBean;

public interface ActivitDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getActivitDetail(String activityCode,String userCode);
    }

    interface View extends BaseContract.BaseView {

        /**
         * Progress callbacks sit alongside the success and failure callbacks.
         */
        void showProgress();
        void hideProgress();
        void getActivitDetailSuccess(ActivitDetailBean.ResultObjectBean result);
        void getActivitDetailFail(String errorString);
    }
}
