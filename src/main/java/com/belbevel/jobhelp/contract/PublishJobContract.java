/*
 * Pairs a job-publishing screen with a presenter that pulls a job by code, queries job types,
 * saves a draft and publishes. Saving and publishing share one bean type with the pulled job.
 */
package com.belbevel.jobhelp.contract;

import com.belbevel.jobhelp.base.BaseContract;
import com.belbevel.jobhelp.http.response.JobPreviewSuccessBean;
import com.belbevel.jobhelp.http.response.PullJobInfoBean;

import java.util.List;

public interface PublishJobContract {

    interface View extends BaseContract.BaseView {
        void showProgress();

        void hideProgress();

        void pullJobInfoSuccess(PullJobInfoBean.ResultObjectBean jobDetail);

        void requestFail(String msg);

        void queryPubJobTypeSuccess(List<String> jobTypes);

        void getCityInfoSuccess(List<String> cityNames);

        /**
         * Receives a JobPreviewSuccessBean rather than the edited bean.
         */
        void publishSuccess(JobPreviewSuccessBean msg);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void pullJobInfo(String jobCode);

        void queryPubJobType();

        /**
         * Takes the same PullJobInfoBean.ResultObjectBean that pullJobInfoSuccess delivers, so a
         * pulled job can be edited and passed back unchanged in type.
         */
        void saveJobInfo(PullJobInfoBean.ResultObjectBean params);

        void publishJobInfo(PullJobInfoBean.ResultObjectBean params);
    }


}
