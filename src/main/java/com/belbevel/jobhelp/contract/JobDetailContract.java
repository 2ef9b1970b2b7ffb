/*
 * Pairs a Presenter that fetches job detail by job code and user code with a View that receives
 * the detail object, an error string, progress callbacks and a sign-up success signal.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.JobDetailBean;

public interface JobDetailContract {

    interface Presenter extends BaseContract.BasePresenter<JobDetailContract.View> {

        void getJobDetail(String jobCode,String userCode);
    }

    interface View extends BaseContract.BaseView {

        void showProgress();

        void hideProgress();

        void getJobDetailSuccess(JobDetailBean.ResultObjectBean result);

        void getJobDetailFail(String errorString);

        /**
         * Carries no data, unlike the detail callback.
         */
        void signUpSuccess();
    }
}
